/*
 * Runs Swedish BankID login across a switch to the BankID app and back. getTokenForSwedenBankID
 * requests a token, stores its requestId, creates a fresh loginSubject and launches BankID with an
 * autostart URL. When the screen resumes with a pending requestId, onResume completes the login
 * and forwards the result or error to loginSubject. onDestroy disposes a login still in progress.
 */
package com.alnonor.android.viewmodel.login;

import android.app.Application;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.alnonor.android.MainApplication;
import com.alnonor.android.entities.UserInfo;
import com.alnonor.android.model.login.LoginModel;
import com.alnonor.android.services.translations.TranslationService;
import com.alnonor.android.viewmodel.BaseViewModel;
import com.alnonor.sbtechplatformutilities.loginservice.entities.SwedenIdTokenResponse;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import javax.inject.Inject;

public class LoginSwedishIdViewModel extends BaseViewModel {

    private static final String BANK_ID_PACKAGE_NAME = "com.bankid.bus";

    @Inject
    LoginModel loginModel;

    @Inject
    TranslationService translationService;

    /**
     * Null until a token request succeeds and replaced on each success, so observers must
     * subscribe after the token arrives.
     */
    public Subject<UserInfo> loginSubject;

    private Disposable disposableLoginWithSwedishId;

    private String requestId;

    public LoginSwedishIdViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        MainApplication.getComponent().inject(this);
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        if (requestId != null) {
            // Casts the owner to Fragment, so this observer must be registered on a Fragment's
            // lifecycle.
            disposableLoginWithSwedishId = loginModel.loginWithSwedishId(((Fragment) owner).getActivity(), requestId)
                    .doOnEvent((userInfo, throwable) -> requestId = null)
                    .doOnSuccess(userInfo -> loginSubject.onNext(userInfo))
                    .doOnError(throwable -> loginSubject.onError(throwable))
                    .subscribe();
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        unsubscribeSwedishIdLogin();
    }

    public Single<SwedenIdTokenResponse> getTokenForSwedenBankID(Context context, String ssn) {
        return loginModel.getTokenForSwedishBankID(ssn)
                .doOnSuccess(swedishIdTokenResponse -> requestId = swedishIdTokenResponse.getRequestId())
                .doOnSuccess(swedishIdTokenResponse -> loginSubject = PublishSubject.create())
                .doOnSuccess(swedishIdTokenResponse -> {
                    // Embeds the autostart token from the response in the BankID URL scheme, with
                    // redirect set to null.
                    String bankIdUrl = "bankid:///?autostarttoken=" + swedishIdTokenResponse.getAutoStartToken() + "&redirect=null";
                    Intent startIntentBankID = new Intent("android.intent.action.VIEW", Uri.parse(bankIdUrl));
                    loginModel.openAppFor2StepLogin(context, BANK_ID_PACKAGE_NAME, startIntentBankID);
                });
    }

    public void unsubscribeSwedishIdLogin() {
        // Skips login attempts that never started or have already been disposed.
        if (disposableLoginWithSwedishId != null && !disposableLoginWithSwedishId.isDisposed()) {
            disposableLoginWithSwedishId.dispose();
        }
    }
}
