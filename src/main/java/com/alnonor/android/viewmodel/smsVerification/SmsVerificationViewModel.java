/*
 * Drives the SMS code login step. It checks connectivity, passes resend and verify requests to the
 * injected LoginModel, and sends some failures to other screens. All injected fields are set by
 * the application component in onCreate, so the other methods may be called only after it.
 * performLoginSms still hands errors on: it navigates as a side effect, then emits the original
 * error to the subscriber.
 */
package com.alnonor.android.viewmodel.smsVerification;

import android.app.Application;
import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

import com.alnonor.android.MainApplication;
import com.alnonor.android.R;
import com.alnonor.android.api.errors.login.CodeExpiredException;
import com.alnonor.android.api.errors.login.LoginException;
import com.alnonor.android.api.errors.login.TermsAndConditionDeclineException;
import com.alnonor.android.entities.State;
import com.alnonor.android.entities.UserInfo;
import com.alnonor.android.model.appConfig.AppConfigModel;
import com.alnonor.android.model.login.LoginModel;
import com.alnonor.android.services.velvetec.VelveTecService;
import com.alnonor.android.utils.navigation.SmsVerificationFragmentNavigator;
import com.alnonor.android.view.LoginActivity;
import com.alnonor.android.viewmodel.BaseViewModel;
import com.alnonor.sbtechplatformutilities.loginservice.entities.LoginData;

import io.reactivex.Single;

import javax.inject.Inject;

public class SmsVerificationViewModel extends BaseViewModel {
    @Inject SmsVerificationFragmentNavigator navigator;
    @Inject LoginModel loginModel;
    @Inject State state;
    @Inject AppConfigModel appConfigModel;
    @Inject VelveTecService velveTecService;

    public SmsVerificationViewModel(@NonNull Application application) {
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

    public void openCodeExpiredFragment(AppCompatActivity appCompatActivity) {
        navigator.openCodeExpiredFragment(appCompatActivity);
    }

    public Single<UserInfo> resendCode(AppCompatActivity appCompatActivity, LoginData loginData) {
        // With no connection this fails at once with a LoginException holding the localized
        // no-internet text, and the login model is never called.
        if (!state.isInternetAvailable()) {
            return Single.error(new LoginException(
                    getApplication().getString(R.string.error_no_internet)));
        }
        // A resend repeats the credential login with the given LoginData.
        return loginModel.loginWithCredentials(appCompatActivity, loginData);
    }

    public Single<UserInfo> performLoginSms(AppCompatActivity activity, String firstStepData,
                                            String verificationCode) {
        if (!state.isInternetAvailable()) {
            return Single.error(new LoginException(
                    getApplication().getString(R.string.error_no_internet)));
        }

        // onErrorResumeNext serves here only for side effects on the error path; successful
        // results pass through untouched.
        return loginModel.loginWithSms(activity, firstStepData, verificationCode)
                .onErrorResumeNext(throwable -> {

                    // The branches are checked in order and at most one navigates; any other error
                    // triggers no navigation.
                    if (throwable instanceof CodeExpiredException) {
                        openCodeExpiredFragment(activity);
                    } else if (throwable instanceof TermsAndConditionDeclineException) {
                        LoginActivity.openLoginActivity(activity,
                                (LoginException) throwable);
                    } else if (throwable.getMessage() != null
                            && throwable.getMessage().contains(activity.getString(R.string.error_login_unknown))) {
                        // Reached when the error message contains the localized unknown-login
                        // text; the null check before it keeps contains from running on a missing
                        // message.
                        LoginActivity.openLoginActivity(activity,
                                (LoginException) throwable);
                    }
                    // The same throwable is re-emitted in every branch, so subscribers still see
                    // the failure after any navigation.
                    return Single.error(throwable);
                });
    }
}
