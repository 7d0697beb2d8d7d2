/*
 * Implements the two-factor verification binding. On construction it finds the layout's views,
 * places them in a 13-slot array, hands them to the base class and schedules a first rebind.
 * Setting the translation service sets a dirty bit and requests a rebind. Later, executeBindings
 * takes and clears the dirty bits under the instance lock. When the service bit or the
 * full-invalidate bit is set, it writes three translated strings into the paste text, the resend
 * button and the title. The view model is stored, but no view update here depends on it.
 */
package com.alnonor.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.alnonor.android.R;
import com.alnonor.android.services.translations.TranslationService;
import com.alnonor.android.viewmodel.twoFactorVerification.TwoFactorVerificationViewModel;

public class FragmentTwoFactorVerificationBindingImpl extends FragmentTwoFactorVerificationBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 to 3 are absent because
        // those views carry binding expressions and are located by their tags, not by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_header, 4);
        sViewsWithIds.put(R.id.sms_label, 5);
        sViewsWithIds.put(R.id.cl_input_content, 6);
        sViewsWithIds.put(R.id.sms_input_verification_code, 7);
        sViewsWithIds.put(R.id.sms_paste, 8);
        sViewsWithIds.put(R.id.sms_paste_code, 9);
        sViewsWithIds.put(R.id.sms_error, 10);
        sViewsWithIds.put(R.id.sms_progress_bar, 11);
        sViewsWithIds.put(R.id.keyboard_view, 12);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;

    public FragmentTwoFactorVerificationBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the total slot count: the four tagged views in slots 0 to 3 plus the nine
        // id-mapped ones in slots 4 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentTwoFactorVerificationBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable objects are watched, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[4]
            , (android.support.constraint.ConstraintLayout) bindings[6]
            , (com.alnonor.android.customViews.KeyboardCustomView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (com.alnonor.android.customViews.InputCodeView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.alnonor.android.customViews.NativeProgressBar) bindings[11]
            , (com.alnonor.android.customViews.CenterIconButton) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the tags that were used to locate the bound views during mapping, so they are not
        // read as binding tags again.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.smsResendCode.setTag(null);
        this.smsTitle.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Ensures the first pass writes the translated texts, even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit. executeBindings tests the mask 0x5, so this bit
                // alone makes it rewrite all three texts.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked, since it contains no child bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 is the same id that setTranslationService passes to notifyPropertyChanged. Unknown
        // ids return false so callers can tell the variable was not accepted.
        if (6 == variableId) {
            setTranslationService((TranslationService) variable);
        }
        else if (13 == variableId) {
            setViewModel((TwoFactorVerificationViewModel) variable);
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
            // Bit 0 (0x1) records a new service; together with the rebind request, it makes
            // executeBindings read the strings again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable TwoFactorVerificationViewModel ViewModel) {
        // Only stores the value: no dirty bit is set and no rebind is requested, so a new view
        // model by itself changes no text.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and resets the flags under the lock, so a setter that runs during binding sets
        // fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String translationServiceTwoFactorVerificationScreenButtonFromClipboardText = null;
        com.alnonor.android.services.translations.TranslationService translationService = mTranslationService;
        java.lang.String translationServiceTwoFactorVerificationScreenTitleLabelText = null;
        java.lang.String translationServiceTwoFactorVerificationScreenResendButtonText = null;

        // Mask 0x5 covers bit 0 (service changed) and bit 2 (invalidateAll). For example, flags
        // 0x4 give 0x4 & 0x5 = 0x4, so the strings are read; flags 0x0 skip the update. If the
        // service is null, the three strings stay null and are still written below.
        if ((dirtyFlags & 0x5L) != 0) {



                if (translationService != null) {
                    // read translationService.twoFactorVerificationScreen_buttonFromClipboardText
                    translationServiceTwoFactorVerificationScreenButtonFromClipboardText = translationService.getString("twoFactorVerificationScreen_buttonFromClipboardText");
                    // read translationService.twoFactorVerificationScreen_titleLabelText
                    translationServiceTwoFactorVerificationScreenTitleLabelText = translationService.getString("twoFactorVerificationScreen_titleLabelText");
                    // read translationService.twoFactorVerificationScreen_resendButtonText
                    translationServiceTwoFactorVerificationScreenResendButtonText = translationService.getString("twoFactorVerificationScreen_resendButtonText");
                }
        }
        // Same mask as above, so the three views are touched only in passes where the strings were
        // recomputed.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, translationServiceTwoFactorVerificationScreenButtonFromClipboardText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.smsResendCode, translationServiceTwoFactorVerificationScreenResendButtonText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.smsTitle, translationServiceTwoFactorVerificationScreenTitleLabelText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): translationService
        flag 2 (0x4L): null
    flag mapping end*/
}
