/*
 * Binds the password-login screen's views to a LoginPasswordViewModel and a TranslationService
 * through an 8-bit dirty mask kept in mDirtyFlags. The variable setters, the five error
 * ObservableField callbacks and invalidateAll each raise a bit and ask for a rebind.
 * executeBindings then takes a snapshot of the mask, clears it, reads only the values whose bits
 * are set and pushes them to the views. Translated strings become hints, labels and button texts,
 * view-model flags drive visibility and switch states, and the error fields become layout error
 * messages. The constructor maps the views and ends with invalidateAll, so the first pass applies
 * everything.
 */
package com.alnonor.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.alnonor.android.R;
import com.alnonor.android.services.translations.TranslationService;
import com.alnonor.android.view.tools.BindingTools;
import com.alnonor.android.viewmodel.login.LoginPasswordViewModel;

public class FragmentLoginPasswordBindingImpl extends FragmentLoginPasswordBinding  {

    /**
     * This screen has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that no expression writes to their slots 18–24 in the bindings array.
     * Slots 0–17 hold the views whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.password_error, 18);
        sViewsWithIds.put(R.id.password_username, 19);
        sViewsWithIds.put(R.id.password_password, 20);
        sViewsWithIds.put(R.id.password_birth, 21);
        sViewsWithIds.put(R.id.password_zip, 22);
        sViewsWithIds.put(R.id.password_ssn, 23);
        sViewsWithIds.put(R.id.password_captcha_image, 24);
    }

    /**
     * mapBindings walks the root and fills a 25-slot array (indices 0–24), which the private
     * constructor casts into the typed view fields.
     */
    public FragmentLoginPasswordBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentLoginPasswordBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable local fields, ids 0–4, matching the five
        // updateRegistration calls in executeBindings. Each bindings index is cast to a fixed view
        // type, so a slot holding a different kind of view fails here with ClassCastException.
        super(bindingComponent, root, 5
            , (android.view.View) bindings[4]
            , (android.widget.EditText) bindings[21]
            , (android.support.design.widget.TextInputLayout) bindings[3]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.Switch) bindings[12]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[13]
            , (android.support.design.widget.TextInputEditText) bindings[20]
            , (android.support.design.widget.TextInputLayout) bindings[2]
            , (android.widget.Button) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Switch) bindings[10]
            , (android.support.design.widget.TextInputEditText) bindings[23]
            , (android.support.design.widget.TextInputLayout) bindings[6]
            , (android.support.design.widget.TextInputEditText) bindings[19]
            , (android.support.design.widget.TextInputLayout) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.support.design.widget.TextInputEditText) bindings[22]
            , (android.support.design.widget.TextInputLayout) bindings[5]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the tags on slots 0–17, which were used to locate them, before the root is tagged
        // with this binding and the first full pass is scheduled.
        this.overlayBirthdayView.setTag(null);
        this.passwordBirthdayLayout.setTag(null);
        this.passwordCaptchaDigits.setTag(null);
        this.passwordCaptchaLabel.setTag(null);
        this.passwordContent.setTag(null);
        this.passwordFingerprintLabel.setTag(null);
        this.passwordFingerprintSwitch.setTag(null);
        this.passwordForgot.setTag(null);
        this.passwordLogin.setTag(null);
        this.passwordPasswordLayout.setTag(null);
        this.passwordRegister.setTag(null);
        this.passwordRememberLabel.setTag(null);
        this.passwordRememberSwitch.setTag(null);
        this.passwordSsnLayout.setTag(null);
        this.passwordUsernameLayout.setTag(null);
        this.passwordVersion.setTag(null);
        this.passwordZipLayout.setTag(null);
        this.txtGamblingDisclaimer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the mask with bit 7 (0x80) alone. Every read and apply test in executeBindings
     * includes 0x80, so the next pass re-reads and re-applies every value, and any other bits set
     * before are covered. requestRebind schedules that pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set. executeBindings zeroes the mask at its start, so this
     * returns false once a pass has taken its snapshot, until a setter or callback raises a bit
     * again.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes by variable id: 6 goes to setTranslationService and 13 to setViewModel. Any other id
     * is ignored, and the false result tells the caller this layout has no such variable. An
     * object of the wrong type for 6 or 13 throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6: translationService, 13: viewModel
        if (6 == variableId) {
            setTranslationService((TranslationService) variable);
        }
        else if (13 == variableId) {
            setViewModel((LoginPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the service, raises bit 5 (0x20), notifies id 6 and requests a rebind. With only 0x20
     * set, the 0xa0 tests in executeBindings pass and the 13 translated strings are redone, while
     * the 0xdf and 0xc0 view-model blocks are skipped.
     */
    @Override
    public void setTranslationService(@Nullable TranslationService TranslationService) {
        this.mTranslationService = TranslationService;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Raises bit 6 (0x40). Because 0x40 is in 0xc0 and in each of the masks 0xc1, 0xc2, 0xc4, 0xc8
     * and 0xd0, a new view model refreshes the flags and version text and re-fetches and
     * re-registers all five error fields. A null model leaves every flag false and every text and
     * error null.
     */
    @Override
    public void setViewModel(@Nullable LoginPasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * Reached through the listeners that updateRegistration attaches. localFieldId is the slot
     * given there (0 date of birth, 1 zip, 2 ssn, 3 password, 4 username) and selects the handler.
     * A true result asks the base class for a rebind; an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelErrorDateOfBirth((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelErrorZip((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelErrorSsn((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelErrorPassword((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelErrorUsername((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-value notice that ObservableField sends when set, raises bit 0
     * (0x1) and returns true. Any other id returns false and leaves the mask alone.
     */
    private boolean onChangeViewModelErrorDateOfBirth(android.databinding.ObservableField<java.lang.String> ViewModelErrorDateOfBirth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the date-of-birth handler, raising bit 1 (0x2) so that only the zip error is
     * re-read and re-applied.
     */
    private boolean onChangeViewModelErrorZip(android.databinding.ObservableField<java.lang.String> ViewModelErrorZip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, with bit 2 (0x4) for the SSN error.
     */
    private boolean onChangeViewModelErrorSsn(android.databinding.ObservableField<java.lang.String> ViewModelErrorSsn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, with bit 3 (0x8) for the password error.
     */
    private boolean onChangeViewModelErrorPassword(android.databinding.ObservableField<java.lang.String> ViewModelErrorPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, with bit 4 (0x10) for the username error.
     */
    private boolean onChangeViewModelErrorUsername(android.databinding.ObservableField<java.lang.String> ViewModelErrorUsername, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * The mask is copied and zeroed under the same lock the setters use, so a bit raised while
     * this pass runs is kept for the next pass instead of being lost. Values are read into locals
     * first and applied afterwards in blocks that use the same masks, so a view is written only
     * when its source was read in this pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGetVersionAndBuildNumber = null;
        java.lang.String anomaly = null;
        boolean viewModelIsDateOfBirthEnabled = false;
        java.lang.String viewModelErrorDateOfBirthGet = null;
        java.lang.String viewModelErrorPasswordGet = null;
        boolean viewModelIsShowRememberMe = false;
        boolean viewModelIsFingerPrintEnabled = false;
        java.lang.String loginScreenRememberMeLabelTextTranslationServiceString = null;
        boolean viewModelRememberMeEnabled = false;
        java.lang.String loginScreenPasswordPlaceholderTextTranslationServiceString = null;
        java.lang.String viewModelErrorSsnGet = null;
        java.lang.String loginScreenFingerprintLoginTitle = null;
        com.alnonor.android.viewmodel.login.LoginPasswordViewModel viewModel = mViewModel;
        java.lang.String loginScreenUsernamePlaceholderTextTranslationServiceString = null;
        java.lang.String viewModelErrorUsernameGet = null;
        boolean viewModelIsShowFingerPrint = false;
        java.lang.String loginScreenZipPlaceholderTextTranslationServiceString = null;
        java.lang.String loginScreenLoginTitle = null;
        boolean viewModelShouldShowGamblingDisclaimer = false;
        com.alnonor.android.services.translations.TranslationService translationService = mTranslationService;
        java.lang.String gamblingDisclaimerDisclaimerText = null;
        java.lang.String loginScreenCaptchaPlaceholderTextTranslationServiceString = null;
        java.lang.String loginScreenForgetPasswordTitle = null;
        java.lang.String loginScreenDateOfBirthPlaceholderTextTranslationServiceString = null;
        java.lang.String viewModelErrorZipGet = null;
        java.lang.String loginScreenCreateAccountTitle = null;
        java.lang.String loginScreenCaptchaTitleTextTranslationServiceString = null;

        // 0xa0 is bit 7 or bit 5 (translationService). With a null service all 13 strings stay
        // null, and the apply block below writes those nulls as hints and texts.
        if ((dirtyFlags & 0xa0L) != 0) {



                if (translationService != null) {
                    // read translationService.getString("loginScreen_usernamePlaceholderText")
                    loginScreenUsernamePlaceholderTextTranslationServiceString = translationService.getString("loginScreen_usernamePlaceholderText");
                    // read translationService.getString("loginScreen_captchaPlaceholderText")
                    loginScreenCaptchaPlaceholderTextTranslationServiceString = translationService.getString("loginScreen_captchaPlaceholderText");
                    // read translationService.getString("loginScreen_title")
                    loginScreenLoginTitle = translationService.getString("loginScreen_title");
                    // read translationService.getString("gamblingDisclaimer_message")
                    gamblingDisclaimerDisclaimerText = translationService.getString("gamblingDisclaimer_message");
                    // read translationService.getString("loginScreen_rememberMeLabelText")
                    loginScreenRememberMeLabelTextTranslationServiceString = translationService.getString("loginScreen_rememberMeLabelText");
                    // read translationService.getString("loginScreen_forgetPasswordButtonText")
                    loginScreenForgetPasswordTitle = translationService.getString("loginScreen_forgetPasswordButtonText");
                    // read translationService.getString("loginScreen_createAccountButtonText")
                    loginScreenCreateAccountTitle = translationService.getString("loginScreen_createAccountButtonText");
                    // read translationService.getString("userScreen_appPreferenceFingerprintLoginTitle")
                    loginScreenFingerprintLoginTitle = translationService.getString("userScreen_appPreferenceFingerprintLoginTitle");
                    // read translationService.getString("loginScreen_passwordPlaceholderText")
                    loginScreenPasswordPlaceholderTextTranslationServiceString = translationService.getString("loginScreen_passwordPlaceholderText");
                    // read translationService.getString("loginScreen_zipPlaceholderText")
                    loginScreenZipPlaceholderTextTranslationServiceString = translationService.getString("loginScreen_zipPlaceholderText");
                    // read translationService.getString("loginScreen_dateOfBirthPlaceholderText")
                    loginScreenDateOfBirthPlaceholderTextTranslationServiceString = translationService.getString("loginScreen_dateOfBirthPlaceholderText");
                    // read translationService.getString("loginScreen_last4ssnPlaceholderText")
                    anomaly = translationService.getString("loginScreen_last4ssnPlaceholderText");
                    // read translationService.getString("loginScreen_captchaTitleText")
                    loginScreenCaptchaTitleTextTranslationServiceString = translationService.getString("loginScreen_captchaTitleText");
                }
        }

        // 0xdf is every bit except bit 5, so a change that touches only the translation service
        // (0x20) skips all view-model reads.
        if ((dirtyFlags & 0xdfL) != 0) {

                // The plain getters are read only for a new view model (0x40) or a full pass
                // (0x80). With a null model they keep their defaults: false for the flags and null
                // for the version text.
                if ((dirtyFlags & 0xc0L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getVersionAndBuildNumber()
                            viewModelGetVersionAndBuildNumber = viewModel.getVersionAndBuildNumber();
                            // read viewModel.isDateOfBirthEnabled()
                            viewModelIsDateOfBirthEnabled = viewModel.isDateOfBirthEnabled();
                            // read viewModel.isShowRememberMe()
                            viewModelIsShowRememberMe = viewModel.isShowRememberMe();
                            // read viewModel.isFingerPrintEnabled()
                            viewModelIsFingerPrintEnabled = viewModel.isFingerPrintEnabled();
                            // read viewModel.isRememberMeEnabled()
                            viewModelRememberMeEnabled = viewModel.isRememberMeEnabled();
                            // read viewModel.isShowFingerPrint()
                            viewModelIsShowFingerPrint = viewModel.isShowFingerPrint();
                            // read viewModel.shouldShowGamblingDisclaimer()
                            viewModelShouldShowGamblingDisclaimer = viewModel.shouldShowGamblingDisclaimer();
                        }
                }


                // read viewModel.getErrorDateOfBirth()
                android.databinding.ObservableField<java.lang.String> viewModelErrorDateOfBirth = null;
                // read viewModel.getErrorPassword()
                android.databinding.ObservableField<java.lang.String> viewModelErrorPassword = null;
                // read viewModel.getErrorSsn()
                android.databinding.ObservableField<java.lang.String> viewModelErrorSsn = null;
                // read viewModel.getErrorUsername()
                android.databinding.ObservableField<java.lang.String> viewModelErrorUsername = null;
                // read viewModel.getErrorZip()
                android.databinding.ObservableField<java.lang.String> viewModelErrorZip = null;
                // read viewModel.getErrorDateOfBirth().get()
                java.lang.String viewModelErrorDateOfBirthGetErrorDateOfBirthGet = null;
                // read viewModel.getErrorPassword().get()
                java.lang.String viewModelErrorPasswordGetErrorPasswordGet = null;
                // read viewModel.getErrorSsn().get()
                java.lang.String viewModelErrorSsnGetErrorSsnGet = null;
                // read viewModel.getErrorUsername().get()
                java.lang.String viewModelErrorUsernameGetErrorUsernameGet = null;
                // read viewModel.getErrorZip().get()
                java.lang.String viewModelErrorZipGetErrorZipGet = null;

                // 0xc1 is bit 0, 6 or 7. updateRegistration(0, …) ties the current field to local
                // slot 0 so that its later changes arrive in onFieldChange case 0. With a null
                // model the registration is given null and the error text stays null.
                if ((dirtyFlags & 0xc1L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getErrorDateOfBirth()
                            viewModelErrorDateOfBirth = viewModel.getErrorDateOfBirth();
                        }
                        updateRegistration(0, viewModelErrorDateOfBirth);
                        if (viewModelErrorDateOfBirth != null) {
                            // read viewModel.getErrorDateOfBirth().get()
                            viewModelErrorDateOfBirthGetErrorDateOfBirthGet = viewModelErrorDateOfBirth.get();
                        }
                }
                // Example: when only the zip error changes, dirtyFlags is 0x2. The 0xdf test
                // passes, 0xc0 and the other four error masks fail, and 0xc2 passes, so only
                // getErrorZip() is re-read and only the zip layout's error is rewritten.
                if ((dirtyFlags & 0xc2L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getErrorZip()
                            viewModelErrorZip = viewModel.getErrorZip();
                        }
                        updateRegistration(1, viewModelErrorZip);
                        if (viewModelErrorZip != null) {
                            // read viewModel.getErrorZip().get()
                            viewModelErrorZipGetErrorZipGet = viewModelErrorZip.get();
                        }
                }
                // Slot numbers here must match the cases in onFieldChange (2 ssn, 3 password, 4
                // username). Registering under another slot would send changes to the wrong
                // handler and dirty bit.
                if ((dirtyFlags & 0xc4L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getErrorSsn()
                            viewModelErrorSsn = viewModel.getErrorSsn();
                        }
                        updateRegistration(2, viewModelErrorSsn);
                        if (viewModelErrorSsn != null) {
                            // read viewModel.getErrorSsn().get()
                            viewModelErrorSsnGetErrorSsnGet = viewModelErrorSsn.get();
                        }
                }
                if ((dirtyFlags & 0xc8L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getErrorPassword()
                            viewModelErrorPassword = viewModel.getErrorPassword();
                        }
                        updateRegistration(3, viewModelErrorPassword);
                        if (viewModelErrorPassword != null) {
                            // read viewModel.getErrorPassword().get()
                            viewModelErrorPasswordGetErrorPasswordGet = viewModelErrorPassword.get();
                        }
                }
                if ((dirtyFlags & 0xd0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getErrorUsername()
                            viewModelErrorUsername = viewModel.getErrorUsername();
                        }
                        updateRegistration(4, viewModelErrorUsername);
                        if (viewModelErrorUsername != null) {
                            // read viewModel.getErrorUsername().get()
                            viewModelErrorUsernameGetErrorUsernameGet = viewModelErrorUsername.get();
                        }
                }
                // Copies the per-block results into the variables used by the apply blocks. A
                // field not read in this pass stays null here, but its apply block fails the same
                // mask test, so the null is never written.
                viewModelErrorDateOfBirthGet = viewModelErrorDateOfBirthGetErrorDateOfBirthGet;
                viewModelErrorPasswordGet = viewModelErrorPasswordGetErrorPasswordGet;
                viewModelErrorSsnGet = viewModelErrorSsnGetErrorSsnGet;
                viewModelErrorUsernameGet = viewModelErrorUsernameGetErrorUsernameGet;
                viewModelErrorZipGet = viewModelErrorZipGetErrorZipGet;
        }
        // The fingerprint label and switch share isShowFingerPrint and the remember label and
        // switch share isShowRememberMe. The switches' checked states come from separate getters
        // and are set through CompoundButtonBindingAdapter.
        if ((dirtyFlags & 0xc0L) != 0) {

            BindingTools.setVisibility(this.overlayBirthdayView, viewModelIsDateOfBirthEnabled);
            BindingTools.setVisibility(this.passwordBirthdayLayout, viewModelIsDateOfBirthEnabled);
            BindingTools.setVisibility(this.passwordFingerprintLabel, viewModelIsShowFingerPrint);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.passwordFingerprintSwitch, viewModelIsFingerPrintEnabled);
            BindingTools.setVisibility(this.passwordFingerprintSwitch, viewModelIsShowFingerPrint);
            BindingTools.setVisibility(this.passwordRememberLabel, viewModelIsShowRememberMe);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.passwordRememberSwitch, viewModelRememberMeEnabled);
            BindingTools.setVisibility(this.passwordRememberSwitch, viewModelIsShowRememberMe);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.passwordVersion, viewModelGetVersionAndBuildNumber);
            BindingTools.setVisibility(this.txtGamblingDisclaimer, viewModelShouldShowGamblingDisclaimer);
        }
        // Hints go on the TextInputLayouts and the captcha EditText, and labels and button texts
        // go through TextViewBindingAdapter. anomaly holds the string read for the last-4 SSN
        // placeholder key.
        if ((dirtyFlags & 0xa0L) != 0) {

            this.passwordBirthdayLayout.setHint(loginScreenDateOfBirthPlaceholderTextTranslationServiceString);
            this.passwordCaptchaDigits.setHint(loginScreenCaptchaPlaceholderTextTranslationServiceString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.passwordCaptchaLabel, loginScreenCaptchaTitleTextTranslationServiceString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.passwordFingerprintLabel, loginScreenFingerprintLoginTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.passwordForgot, loginScreenForgetPasswordTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.passwordLogin, loginScreenLoginTitle);
            this.passwordPasswordLayout.setHint(loginScreenPasswordPlaceholderTextTranslationServiceString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.passwordRegister, loginScreenCreateAccountTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.passwordRememberLabel, loginScreenRememberMeLabelTextTranslationServiceString);
            this.passwordSsnLayout.setHint(anomaly);
            this.passwordUsernameLayout.setHint(loginScreenUsernamePlaceholderTextTranslationServiceString);
            this.passwordZipLayout.setHint(loginScreenZipPlaceholderTextTranslationServiceString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtGamblingDisclaimer, gamblingDisclaimerDisclaimerText);
        }
        // Each error message is written only when its own bit, the view-model bit or the full-pass
        // bit is set. A null error string is passed to BindingTools.setErrorMessage as it is.
        if ((dirtyFlags & 0xc1L) != 0) {

            BindingTools.setErrorMessage(this.passwordBirthdayLayout, viewModelErrorDateOfBirthGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            BindingTools.setErrorMessage(this.passwordPasswordLayout, viewModelErrorPasswordGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            BindingTools.setErrorMessage(this.passwordSsnLayout, viewModelErrorSsnGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            BindingTools.setErrorMessage(this.passwordUsernameLayout, viewModelErrorUsernameGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            BindingTools.setErrorMessage(this.passwordZipLayout, viewModelErrorZipGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.errorDateOfBirth
        flag 1 (0x2L): viewModel.errorZip
        flag 2 (0x4L): viewModel.errorSsn
        flag 3 (0x8L): viewModel.errorPassword
        flag 4 (0x10L): viewModel.errorUsername
        flag 5 (0x20L): translationService
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
