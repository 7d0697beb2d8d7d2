/*
 * View model for the settings screen. It reports whether biometric login can be offered, reads and
 * writes the user's fingerprint preference through LoginModel, and exposes the app version string.
 * Its four dependencies are injected in onCreate, so none of its methods work before that.
 */
package com.alnonor.android.viewmodel;

import android.app.Application;
import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;

import com.alnonor.android.MainApplication;
import com.alnonor.android.model.appConfig.AppConfigModel;
import com.alnonor.android.model.login.FingerprintService;
import com.alnonor.android.model.login.LoginModel;
import com.alnonor.android.services.AppVersionService;

import javax.inject.Inject;

public class SettingsViewModel extends BaseViewModel {

    @Inject
    AppVersionService appVersionService;
    @Inject
    FingerprintService fingerprintService;
    @Inject
    AppConfigModel appConfigModel;
    @Inject
    LoginModel loginModel;

    public SettingsViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        MainApplication.getComponent().inject(this);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    /**
     * Returns true only when the CMS config enables biometric login and the device reports
     * fingerprint support; the && skips the device check when the config flag is off.
     */
    public boolean isShowFingerPrint() {
        return appConfigModel.getCmsConfig().getPlatformFeaturesConfiguration().isBiometricLoginEnabled() &&
                fingerprintService.isFingerprintAvailable();
    }

    public boolean isFingerPrintEnabled() {
        return loginModel.isFingerPrintEnabled(getApplication());
    }

    public void setFingerPrintEnabled(boolean isFingerprintEnabled) {
        loginModel.setFingerPrintEnabled(getApplication(), isFingerprintEnabled);
    }

    public String getVersionAndBuildNumber(){
        return appVersionService.getVersionAndBuildNumber(getApplication());
    }
}
