/*
 * Fills the too-many-attempts screen's title, description label and button with strings looked up
 * in a translation service. setTranslationService stores the service, sets dirty bit 0x1 and
 * requests a rebind. executeBindings snapshots and clears the bits under the lock. When bit 0x1 or
 * the full-refresh bit 0x4 is present, it sets all three texts together.
 */
package com.alnonor.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.alnonor.android.R;

public class FragmentTooManyAttemptsBindingImpl extends FragmentTooManyAttemptsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // cl_content is found by id into slot 4. Slots 0 to 3 hold the root and three tagged
        // views.
        sViewsWithIds.put(R.id.cl_content, 4);
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public FragmentTooManyAttemptsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the number of slots, 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentTooManyAttemptsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 becomes clContent, slot 3 the button, slot 2 smsLabel and slot 1 smsTitle. Zero
        // local fields are tracked.
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Slot 0 is the root. It is kept privately rather than as a public field, and its tag is
        // cleared along with the other three.
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.smsBackToSportsbook.setTag(null);
        this.smsLabel.setTag(null);
        this.smsTitle.setTag(null);
        setRootTag(root);
        // Sets 0x4 so the first pass fills all three texts even without a setter call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone satisfies the 0x5 mask, so any per-variable bits can be dropped.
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
        // Any id other than 6 or 13 returns false and changes nothing. The casts throw on a
        // mismatched type.
        if (6 == variableId) {
            setTranslationService((com.alnonor.android.services.translations.TranslationService) variable);
        }
        else if (13 == variableId) {
            setViewModel((com.alnonor.android.viewmodel.twoFactorVerification.TooManyAttemptsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTranslationService(@Nullable com.alnonor.android.services.translations.TranslationService TranslationService) {
        this.mTranslationService = TranslationService;
        synchronized(this) {
            // Bit 0x1 together with the full-refresh bit 0x4 forms the 0x5 mask that
            // executeBindings tests.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.alnonor.android.viewmodel.twoFactorVerification.TooManyAttemptsViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing inside the lock means a setter that runs mid-pass leaves its bit set for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alnonor.android.services.translations.TranslationService translationService = mTranslationService;
        java.lang.String translationServiceStringTwoFactorVerificationScreenTooManyAttemptsDescriptionLabelText = null;
        java.lang.String translationServiceStringTwoFactorVerificationScreenTooManyAttemptsTitleLabelText = null;
        java.lang.String translationServiceStringTwoFactorVerificationScreenTooManyAttemptsSecondaryButtonText = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null service leaves all three strings null, so the title, label and button
                // receive null text.
                if (translationService != null) {
                    // read translationService.getString("twoFactorVerificationScreen_tooManyAttemptsDescriptionLabelText")
                    translationServiceStringTwoFactorVerificationScreenTooManyAttemptsDescriptionLabelText = translationService.getString("twoFactorVerificationScreen_tooManyAttemptsDescriptionLabelText");
                    // read translationService.getString("twoFactorVerificationScreen_tooManyAttemptsTitleLabelText")
                    translationServiceStringTwoFactorVerificationScreenTooManyAttemptsTitleLabelText = translationService.getString("twoFactorVerificationScreen_tooManyAttemptsTitleLabelText");
                    // read translationService.getString("twoFactorVerificationScreen_tooManyAttemptsSecondaryButtonText")
                    translationServiceStringTwoFactorVerificationScreenTooManyAttemptsSecondaryButtonText = translationService.getString("twoFactorVerificationScreen_tooManyAttemptsSecondaryButtonText");
                }
        }
        // Example: right after construction dirtyFlags is 0x4, and 0x4 & 0x5 is nonzero, so all
        // three texts are set in the first pass.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.smsBackToSportsbook, translationServiceStringTwoFactorVerificationScreenTooManyAttemptsSecondaryButtonText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.smsLabel, translationServiceStringTwoFactorVerificationScreenTooManyAttemptsDescriptionLabelText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.smsTitle, translationServiceStringTwoFactorVerificationScreenTooManyAttemptsTitleLabelText);
        }
    }
    /**
     * Replaced by 0x4 in the constructor's invalidateAll call before any pass reads it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
