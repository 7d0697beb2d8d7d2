/*
 * Fills the code-expired screen's title, description and two buttons with strings from a
 * TranslationService, and uses a bitmask to decide when to refresh them. setTranslationService, or
 * setVariable with id 6, sets bit 0x1 and requests a rebind, and invalidateAll sets bit 0x4.
 * executeBindings copies and clears the mask under the object's lock, then fetches four strings by
 * key. The view model is stored and returned, but no binding step here reads it, and the content
 * layout is only exposed as a field.
 */
package com.alnonor.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.alnonor.android.R;
import com.alnonor.android.services.translations.TranslationService;
import com.alnonor.android.viewmodel.twoFactorVerification.CodeExpiredViewModel;

public class FragmentCodeExpiredBindingImpl extends FragmentCodeExpiredBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The content layout is found by id into slot 5, which the constructor casts to
        // ConstraintLayout; slots 0 to 4 hold the tagged views.
        sViewsWithIds.put(R.id.cl_content, 5);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public FragmentCodeExpiredBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The six slots hold the root, the four texts and buttons, and the content layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCodeExpiredBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the tags mapBindings used to locate these views; the content layout was found by
        // id and is skipped.
        this.mboundView0.setTag(null);
        this.smsCancelLogin.setTag(null);
        this.smsLabel.setTag(null);
        this.smsResendCode.setTag(null);
        this.smsTitle.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mask with 0x4, so the first pass sets the texts, to null
        // if no service has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is not a setter bit but lies inside the 0x5 mask, so a full invalidation
                // refreshes the texts.
                mDirtyFlags = 0x4L;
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
        // Ids 6 and 13 go to the two setters, and any other id returns false with the value
        // dropped; for a known id, a value of the wrong type throws ClassCastException at the
        // cast.
        if (6 == variableId) {
            setTranslationService((TranslationService) variable);
        }
        else if (13 == variableId) {
            setViewModel((CodeExpiredViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTranslationService(@Nullable TranslationService TranslationService) {
        this.mTranslationService = TranslationService;
        synchronized(this) {
            // Bit 0x1 lies inside the 0x5 mask, so the next pass fetches the strings again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable CodeExpiredViewModel ViewModel) {
        // Only the field changes here: no dirty bit, no notification and no rebind follow, so the
        // views are not affected.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }





    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and reset under one lock, so a bit set by a concurrent setter
            // survives to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // translationService
        com.alnonor.android.services.translations.TranslationService translationService = mTranslationService;
        // translationService.getString("twoFactorVerificationScreen_codeExpiredSecondaryButtonText")
        java.lang.String translationServiceGetStringTwoFactorVerificationScreenCodeExpiredSecondaryButtonText = null;
        // translationService != null
        boolean translationServiceJavaLangObjectNull = false;
        // translationService.getString("twoFactorVerificationScreen_codeExpiredPrimaryButtonText")
        java.lang.String translationServiceGetStringTwoFactorVerificationScreenCodeExpiredPrimaryButtonText = null;
        // translationService.getString("twoFactorVerificationScreen_codeExpiredTitleLabelText")
        java.lang.String translationServiceGetStringTwoFactorVerificationScreenCodeExpiredTitleLabelText = null;
        // translationService.getString("twoFactorVerificationScreen_codeExpiredDescriptionLabelText")
        java.lang.String translationServiceGetStringTwoFactorVerificationScreenCodeExpiredDescriptionLabelText = null;

        // Example: after invalidateAll the mask is 0x4, and 0x4 & 0x5 = 0x4 is nonzero, so the
        // strings are fetched; a mask of 0 skips all the work.
        if ((dirtyFlags & 0x5L) != 0) {



                // translationService != null
                translationServiceJavaLangObjectNull = (translationService) != (null);
            if ((dirtyFlags & 0x5L) != 0) {
                // A null service leaves all four strings null, and the views below are still set,
                // which blanks them.
                if (translationServiceJavaLangObjectNull) {

                        // translationService.getString("twoFactorVerificationScreen_codeExpiredSecondaryButtonText")
                        translationServiceGetStringTwoFactorVerificationScreenCodeExpiredSecondaryButtonText = translationService.getString("twoFactorVerificationScreen_codeExpiredSecondaryButtonText");
                        // translationService.getString("twoFactorVerificationScreen_codeExpiredPrimaryButtonText")
                        translationServiceGetStringTwoFactorVerificationScreenCodeExpiredPrimaryButtonText = translationService.getString("twoFactorVerificationScreen_codeExpiredPrimaryButtonText");
                        // translationService.getString("twoFactorVerificationScreen_codeExpiredTitleLabelText")
                        translationServiceGetStringTwoFactorVerificationScreenCodeExpiredTitleLabelText = translationService.getString("twoFactorVerificationScreen_codeExpiredTitleLabelText");
                        // translationService.getString("twoFactorVerificationScreen_codeExpiredDescriptionLabelText")
                        translationServiceGetStringTwoFactorVerificationScreenCodeExpiredDescriptionLabelText = translationService.getString("twoFactorVerificationScreen_codeExpiredDescriptionLabelText");
                }
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The cancel-login button takes the secondary button key and the resend button takes
            // the primary key.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.smsCancelLogin, translationServiceGetStringTwoFactorVerificationScreenCodeExpiredSecondaryButtonText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.smsLabel, translationServiceGetStringTwoFactorVerificationScreenCodeExpiredDescriptionLabelText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.smsResendCode, translationServiceGetStringTwoFactorVerificationScreenCodeExpiredPrimaryButtonText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.smsTitle, translationServiceGetStringTwoFactorVerificationScreenCodeExpiredTitleLabelText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): translationService
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
