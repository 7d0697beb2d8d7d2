/*
 * Backs the username and password login screen. It exposes error fields for data binding, reads
 * feature toggles and endpoints from the CMS configuration, reads and stores the remember-me and
 * fingerprint preferences through LoginModel, and hands login off to it. onCreate must run first
 * because it injects every @Inject field that the other methods read.
 */
package com.alnonor.android.viewmodel.login;

import android.app.Application;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import com.alnonor.android.MainApplication;
import com.alnonor.android.entities.State;
import com.alnonor.android.entities.UserInfo;
import com.alnonor.android.entities.config.cms.Endpoint;
import com.alnonor.android.model.appConfig.AppConfigModel;
import com.alnonor.android.model.login.FingerprintService;
import com.alnonor.android.model.login.LoginModel;
import com.alnonor.android.services.AppVersionService;
import com.alnonor.android.services.translations.TranslationService;
import com.alnonor.android.viewmodel.BaseViewModel;
import com.alnonor.sbtechplatformutilities.loginservice.entities.LoginData;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class LoginPasswordViewModel extends BaseViewModel {

    @Inject
    AppConfigModel appConfigModel;

    @Inject
    AppVersionService appVersionService;

    @Inject
    FingerprintService fingerprintService;

    @Inject
    LoginModel loginModel;

    @Inject
    State state;

    @Inject
    TranslationService translationService;

    private CompositeDisposable disposables;

    /**
     * ObservableFields notify bound views on change; nothing in this class writes them, so callers
     * set them through the getters.
     */
    private final ObservableField<String> errorUsername = new ObservableField<>();
    private final ObservableField<String> errorPassword = new ObservableField<>();
    private final ObservableField<String> errorDateOfBirth = new ObservableField<>();
    private final ObservableField<String> errorZip = new ObservableField<>();
    private final ObservableField<String> errorSsn = new ObservableField<>();

    public LoginPasswordViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        MainApplication.getComponent().inject(this);
        disposables = new CompositeDisposable();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Assumes onCreate has run, since disposables is created there.
        disposables.clear();
    }

    public ObservableField<String> getErrorUsername() {
        return errorUsername;
    }

    public ObservableField<String> getErrorPassword() {
        return errorPassword;
    }

    public ObservableField<String> getErrorDateOfBirth() {
        return errorDateOfBirth;
    }

    public ObservableField<String> getErrorZip() {
        return errorZip;
    }

    public ObservableField<String> getErrorSsn() {
        return errorSsn;
    }

    /**
     * Reflects whether the option is offered by configuration, not whether the user has turned it
     * on (see isRememberMeEnabled).
     */
    public boolean isShowRememberMe() {
        return appConfigModel.getCmsConfig().getPlatformFeaturesConfiguration().isRememberMeEnabled();
    }

    /**
     * Both conditions are needed: the feature must be enabled in config and the device must report
     * fingerprint support.
     */
    public boolean isShowFingerPrint() {
        return appConfigModel.getCmsConfig().getPlatformFeaturesConfiguration().isBiometricLoginEnabled() &&
                fingerprintService.isFingerprintAvailable();
    }

    /**
     * The user's stored choice, read through the application context.
     */
    public boolean isRememberMeEnabled() {
        return loginModel.isRememberMeEnabled(getApplication());
    }

    public boolean isFingerPrintEnabled() {
        return loginModel.isFingerPrintEnabled(getApplication());
    }

    public boolean isDateOfBirthEnabled() {
        return appConfigModel.getCmsConfig().getPlatformFeaturesConfiguration().isDateOfBirthOnLoginEnabled();
    }

    public Endpoint getForgotPasswordEndpoint() {
        return appConfigModel.getCmsConfig().getGlobalEndPointsConfiguration().getForgotPassword();
    }

    public Endpoint getRegistrationEndpoint() {
        return appConfigModel.getCmsConfig().getGlobalEndPointsConfiguration().getRegistration();
    }

    public void setRememberMeEnabled(boolean isRememberMeEnabled) {
        loginModel.setRememberMeEnabled(getApplication(), isRememberMeEnabled);
    }

    public void setFingerPrintEnabled(boolean isFingerprintEnabled) {
        loginModel.setFingerPrintEnabled(getApplication(), isFingerprintEnabled);
    }

    public String getVersionAndBuildNumber() {
        return appVersionService.getVersionAndBuildNumber(getApplication());
    }

    /**
     * The disclaimer appears only when the translation for this key is non-empty; a null result
     * from getString would throw here.
     */
    public boolean shouldShowGamblingDisclaimer() {
        return !translationService.getString("gamblingDisclaimer_message").isEmpty();
    }

    /**
     * Returns the Single without subscribing; the caller subscribes and handles the result.
     */
    public Single<UserInfo> performLogin(Context context, LoginData loginData) {
        return loginModel.loginWithCredentials(context, loginData);
    }
}
