/*
 * Backs the credential login screen. It exposes bindable error fields, reads feature switches and
 * endpoints from the CMS configuration in AppConfigModel, reads and writes the remember-me and
 * fingerprint preferences through LoginModel, and runs the credential login. onCreate must run
 * before the other methods, because it fills the injected fields they use. performLogin checks
 * State for connectivity first and fails immediately when offline, without calling LoginModel.
 */
package com.alnonor.android.viewmodel;

import android.app.Application;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import com.alnonor.android.MainApplication;
import com.alnonor.android.R;
import com.alnonor.android.api.errors.login.LoginException;
import com.alnonor.android.entities.State;
import com.alnonor.android.entities.UserInfo;
import com.alnonor.android.entities.config.cms.Endpoint;
import com.alnonor.android.model.appConfig.AppConfigModel;
import com.alnonor.android.model.login.FingerprintService;
import com.alnonor.android.model.login.LoginModel;
import com.alnonor.android.services.AppVersionService;
import com.alnonor.sbtechplatformutilities.loginservice.entities.LoginData;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class LoginPasswordViewModel extends BaseViewModel {

    @Inject
    LoginModel loginModel;
    @Inject
    FingerprintService fingerprintService;
    @Inject
    AppVersionService appVersionService;
    @Inject
    State state;
    @Inject
    AppConfigModel appConfigModel;

    /**
     * Final and created together with the view model, so data bindings can attach to them before
     * onCreate has run.
     */
    private final ObservableField<String> errorUsername = new ObservableField<>();
    private final ObservableField<String> errorPassword = new ObservableField<>();
    private final ObservableField<String> errorDateOfBirth = new ObservableField<>();
    private final ObservableField<String> errorZip = new ObservableField<>();
    private final ObservableField<String> errorSsn = new ObservableField<>();

    /**
     * Created in onCreate and cleared in onCleared.
     */
    private CompositeDisposable disposables;

    public LoginPasswordViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        // Fields are injected here, so every config, preference and login method below throws
        // NullPointerException if it is called before onCreate.
        MainApplication.getComponent().inject(this);
        this.disposables = new CompositeDisposable();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        this.disposables.clear();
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
     * CMS switch that decides whether the remember-me option appears at all, unlike
     * isRememberMeEnabled, which is the user's stored choice.
     */
    public boolean isShowRememberMe() {
        return appConfigModel.getCmsConfig().getPlatformFeaturesConfiguration().isRememberMeEnabled();
    }

    /**
     * Shown only when the CMS enables biometric login and the device reports a fingerprint reader.
     * The CMS check comes first and short-circuits the device query.
     */
    public boolean isShowFingerPrint() {
        return appConfigModel.getCmsConfig().getPlatformFeaturesConfiguration().isBiometricLoginEnabled()
                && fingerprintService.isFingerprintAvailable();
    }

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

    public void setRememberMeEnabled(boolean rememberMe) {
        loginModel.setRememberMeEnabled(getApplication(), rememberMe);
    }

    public void setFingerPrintEnabled(boolean fingerPrintEnabled) {
        loginModel.setFingerPrintEnabled(getApplication(), fingerPrintEnabled);
    }

    public String getVersionAndBuildNumber() {
        return appVersionService.getVersionAndBuildNumber(getApplication());
    }

    /**
     * Offline, this returns an already-failed Single carrying the localized no-internet message,
     * so subscribers handle it like any other login error and no request is sent. Online, it
     * delegates to loginWithCredentials.
     */
    public Single<UserInfo> performLogin(Context context, LoginData loginData) {
        if (!state.isInternetAvailable()) {
            return Single.error(new LoginException(getApplication().getString(R.string.error_no_internet)));
        }

        return loginModel.loginWithCredentials(context, loginData);
    }

}
