/*
 * Connects the location-error views to a TranslationService and keeps the disclaimer text in sync
 * with it. The constructor maps the view tree into five slots: the root ConstraintLayout and the
 * disclaimer view are found by tag, and the other three are found by id. A long bit set records
 * what has changed. Bit 1 means the service changed, and bit 2 means rebind everything. The
 * setters and invalidateAll set bits and request a rebind. executeBindings later takes and clears
 * the bits and sets the disclaimer from the service's "gamblingDisclaimer_message" string.
 */
package com.alnonor.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnonor.android.R;
import com.alnonor.android.services.translations.TranslationService;

public class ActivityLocationErrorBindingImpl extends ActivityLocationErrorBinding {

    /**
     * This layout has no included sub-layouts.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots 2, 3 and 4 of the bindings array. Slots 0 (root) and 1
        // (disclaimer) are not listed, so they are located by tag.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.iv_world, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_description, 4);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags;

    public ActivityLocationErrorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the total number of slots, 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityLocationErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 watched fields, since no observable objects are tracked. Slot 4 goes to
        // tvDescription and slot 3 to tvTitle, in the parent constructor's parameter order.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[1]);
        // Marks every bit dirty. invalidateAll on the last line then replaces this with 2.
        this.mDirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tags used to locate the root and disclaimer views once they are mapped.
        this.mboundView0.setTag(null);
        this.txtGamblingDisclaimer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so all earlier bits are replaced by the single
            // rebind-everything bit.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a binding pass is still owed.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 6 is the same id that setTranslationService passes to notifyPropertyChanged. Any other
        // id returns false.
        if (6 == variableId) {
            setTranslationService((TranslationService) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTranslationService(@Nullable TranslationService TranslationService) {
        this.mTranslationService = TranslationService;
        synchronized (this) {
            // Bit 1 records that the service changed. It is set under the same lock that
            // executeBindings uses to take the bits.
            this.mDirtyFlags |= 1;
        }
        // Notifies property listeners with id 6 before scheduling the rebind.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags;
        String str = null;
        synchronized (this) {
            // Takes a copy of the bits and clears them in one locked step. A change made while
            // bindings run sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TranslationService TranslationService = this.mTranslationService;
        // Mask 3 covers bit 1 (service changed) and bit 2 (rebind everything). For example, right
        // after construction the flags are 2, 2 & 3 = 2, and the text is set.
        long j = 3 & dirtyFlags;
        // A null service leaves str null, so the disclaimer text is cleared rather than left
        // stale.
        if (!(j == 0 || TranslationService == null)) {
            str = TranslationService.getString("gamblingDisclaimer_message");
        }
        if (j != 0) {
            TextViewBindingAdapter.setText(this.txtGamblingDisclaimer, str);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change is ever handled here.
        return false;
    }
}
