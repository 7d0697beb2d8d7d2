/*
 * Binds the terms screen. The constructor maps five slots, clears the tags of the bound views and
 * schedules a rebind. setTranslationService and invalidateAll raise flags, and the next
 * executeBindings reads both strings from the service and writes them into the title TextView and
 * the accept button.
 */
package com.alnonor.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.alnonor.android.R;
import com.alnonor.android.services.translations.TranslationService;
import com.alnonor.android.view.tools.PlatformWebView;

/**
 * Sets the translated title and accept button text. The back button and the web view are found by
 * id and bind nothing.
 */
public class ActivityTermsAndConditionsBindingImpl extends ActivityTermsAndConditionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These views have an id but no expression: legal_back goes to slot 3 and legal_webview to
        // slot 4, so mapBindings finds them by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.legal_back, 3);
        sViewsWithIds.put(R.id.legal_webview, 4);
    }

    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ActivityTermsAndConditionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root layout, 1 the title, 2 the accept button, 3 the back button
        // and 4 the web view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityTermsAndConditionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , (PlatformWebView) bindings[4]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Only the bound views have their tags cleared; the back button and the web view were
        // found by id.
        this.legalAccept.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag with no variable behind it. It falls inside the 0x3 mask of
                // executeBindings, so a full invalidation also rereads both strings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6: translationService
        if (6 == variableId) {
            setTranslationService((TranslationService) variable);
        }
        else {
            // Other ids return false, meaning the variable is not on this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTranslationService(@Nullable TranslationService TranslationService) {
        this.mTranslationService = TranslationService;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock; a change that arrives after this
            // point raises them again for the next pass.
            mDirtyFlags = 0;
        }
        TranslationService translationService = mTranslationService;
        java.lang.String navigationItemTitle = null;
        java.lang.String acceptButton = null;

        // Mask 0x3 covers both flags. For example, the constructor leaves 0x2 and
        // setTranslationService adds 0x1, giving 0x3; either bit alone is enough to reread the
        // strings.
        if ((dirtyFlags & 0x3L) != 0) {

                // With no service, both texts stay null and the views are given null text.
                if (translationService != null) {
                    // read translationService.getString("termsAndConditionsScreen_navigationItemTitle")
                    navigationItemTitle = translationService.getString("termsAndConditionsScreen_navigationItemTitle");
                    // read translationService.getString("termsAndConditionsScreen_acceptButton")
                    acceptButton = translationService.getString("termsAndConditionsScreen_acceptButton");
                }
        }
        // Same mask, so the views are written only in a pass where the strings were just
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, navigationItemTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.legalAccept, acceptButton);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): translationService
        flag 1 (0x2L): null
    flag mapping end*/
}
