/*
 * Handles the SMS code step of a two-factor login by passing the entered code and device hash to
 * LoginModel. For some failures it switches screens before passing the error on to the caller.
 * Every injected field is set only when onCreate asks the application component to inject this
 * instance, so each public method needs onCreate to have run first. resendCode repeats the
 * credential login with the same LoginData and returns its Single unchanged.
 */
package com.alnonor.android.viewmodel.twoFactorVerification;

import android.app.Application;
import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

import com.alnonor.android.MainApplication;
import com.alnonor.android.api.errors.login.CodeExpiredException;
import com.alnonor.android.api.errors.login.LoginException;
import com.alnonor.android.api.errors.login.TermsAndConditionDeclineException;
import com.alnonor.android.entities.State;
import com.alnonor.android.entities.UserInfo;
import com.alnonor.android.model.appConfig.AppConfigModel;
import com.alnonor.android.model.login.LoginModel;
import com.alnonor.android.services.velvetec.VelveTecService;
import com.alnonor.android.services.translations.TranslationService;
import com.alnonor.android.utils.navigation.TwoFactorVerificationFragmentNavigator;
import com.alnonor.android.view.authorization.LoginActivity;
import com.alnonor.android.viewmodel.BaseViewModel;
import com.alnonor.sbtechplatformutilities.loginservice.entities.LoginData;

import io.reactivex.Single;

import javax.inject.Inject;

public class TwoFactorVerificationViewModel extends BaseViewModel {

    @Inject
    LoginModel loginModel;

    @Inject
    TwoFactorVerificationFragmentNavigator navigator;

    @Inject
    State state;

    @Inject
    AppConfigModel appConfigModel;

    @Inject
    VelveTecService velveTecService;

    @Inject
    TranslationService translationService;

    public TwoFactorVerificationViewModel(@NonNull Application application) {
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

    public void openCodeExpiredFragment(AppCompatActivity activity) {
        navigator.openCodeExpiredFragment(activity);
    }

    public Single<UserInfo> resendCode(AppCompatActivity activity, LoginData loginData) {

        return loginModel.loginWithCredentials(activity, loginData);
    }

    /**
     * Returns a Single that emits the logged-in user on success; failures go through the handler
     * below, which may navigate but never swallows the error.
     */
    public Single<UserInfo> performTwoFactorLogin(AppCompatActivity activity, String sms, String deviceHash) {
        return loginModel.loginWithSms(activity, sms, deviceHash)
                .onErrorResumeNext(throwable -> {

                    // The three checks are exclusive and tested in this order, so an expired-code
                    // error whose message also holds the translated text only opens the
                    // code-expired fragment.
                    if (throwable instanceof CodeExpiredException) {
                        openCodeExpiredFragment(activity);
                    }else if(throwable instanceof TermsAndConditionDeclineException){
                        // A declined terms-and-conditions error sends the user back to
                        // LoginActivity and hands it the exception.
                        LoginActivity.openLoginActivity(activity, (LoginException) throwable);
                    }
                    else if(throwable.getMessage() != null
                            && throwable.getMessage().contains(translationService.getString("loginScreen_unexpectedLoginError"))){

                        LoginActivity.openLoginActivity(activity, (LoginException) throwable);
                    }

                    // Every branch, including no match, re-emits the original throwable, so
                    // subscribers still get onError; for example, after a CodeExpiredException the
                    // fragment opens and the same exception then reaches the subscriber.
                    return Single.error(throwable);
                });
    }

}
