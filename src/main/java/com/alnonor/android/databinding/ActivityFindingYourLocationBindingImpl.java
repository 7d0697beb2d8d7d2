/*
 * Fills in the binding for the finding-your-location screen: it collects the layout's views into
 * seven slots, then on each rebind writes two translated strings into the title and description.
 * Bit 0x1 of mDirtyFlags means the translation service changed and bit 0x2 means everything was
 * invalidated. Setters set bits and request a rebind, and executeBindings takes and clears the
 * bits under the lock before updating views. The dirty flags start at -1 and invalidateAll leaves
 * 0x2, so the first rebind always sets both texts.
 */
package com.alnonor.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.alnonor.android.R;
import com.alnonor.android.services.translations.TranslationService;

public class ActivityFindingYourLocationBindingImpl extends ActivityFindingYourLocationBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.wave_container, 3);
        sViewsWithIds.put(R.id.wave_view, 4);
        sViewsWithIds.put(R.id.iv_world, 5);
        sViewsWithIds.put(R.id.guideline, 6);
    }

    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set so a pending binding is reported before the constructor runs
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityFindingYourLocationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven is the slot count: the root at 0, the two bound texts at 1 and 2, and the four IDs
        // above at 3 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityFindingYourLocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.support.constraint.Guideline) bindings[6]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.FrameLayout) bindings[3]
                , (com.alnonor.android.customViews.RippleWaveView) bindings[4]
        );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the binding tags used while mapping, so a view is not mapped twice.
        this.mboundView0.setTag(null);
        this.tvDescription.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; bit 0x2 alone already makes executeBindings rebuild both
            // texts.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable ID 6 is the translation service, the same ID passed to notifyPropertyChanged;
        // any other ID is reported as not set.
        if (6 == variableId) {
            setTranslationService((com.alnonor.android.services.translations.TranslationService) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTranslationService(@Nullable TranslationService TranslationService) {
        this.mTranslationService = TranslationService;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding before the views rebind.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched (the local field count is 0), so nothing triggers a
        // rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change made during binding sets a new bit
        // and gets its own rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDatabindingAdaptersTextViewAndroidTextTvDescriptionAndroidStringFindingYourLocationScreenDescriptionTextTvTitleAndroidStringFindingYourLocationScreenTitleText = null;
        java.lang.String androidStringFindingYourLocationScreenDescriptionTextTvTitleAndroidStringFindingYourLocationScreenTitleText = null;
        com.alnonor.android.services.translations.TranslationService translationService = mTranslationService;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null service both strings stay null and the title and description are
            // cleared.
            if (translationService != null) {
                androidxDatabindingViewDatabindingAdaptersTextViewAndroidTextTvDescriptionAndroidStringFindingYourLocationScreenDescriptionTextTvTitleAndroidStringFindingYourLocationScreenTitleText = translationService.getString("findingYourLocationScreen_descriptionText");
                androidStringFindingYourLocationScreenDescriptionTextTvTitleAndroidStringFindingYourLocationScreenTitleText = translationService.getString("findingYourLocationScreen_titleText");
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvDescription, androidxDatabindingViewDatabindingAdaptersTextViewAndroidTextTvDescriptionAndroidStringFindingYourLocationScreenDescriptionTextTvTitleAndroidStringFindingYourLocationScreenTitleText);
            TextViewBindingAdapter.setText(this.tvTitle, androidStringFindingYourLocationScreenDescriptionTextTvTitleAndroidStringFindingYourLocationScreenTitleText);
        }
    }
}
