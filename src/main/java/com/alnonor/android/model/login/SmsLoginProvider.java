/*
 * Logs a user in with a phone number and a verification code. It reuses or fetches the session
 * token kept in the shared State, sends the phone number and code with it, stores the returned
 * login token in State, and exchanges that token through the ajax repository for the user info. It
 * does not implement LoginProvider and keeps no credentials.
 */
package com.alnonor.android.model.login;

import android.support.annotation.NonNull;

import com.alnonor.android.MainApplication;
import com.alnonor.android.api.repository.AjaxRepository;
import com.alnonor.android.entities.State;
import com.alnonor.android.entities.UserInfo;
import com.alnonor.android.model.appConfig.AppConfigModel;
import com.alnonor.sbtechplatformutilities.frameworkinterface.API;
import com.alnonor.sbtechplatformutilities.loginservice.serviceoperations.GetSessionTokenOperation;
import com.alnonor.sbtechplatformutilities.loginservice.serviceoperations.LoginWithVerificationCodeOperation;

import io.reactivex.Single;

import javax.inject.Inject;

public class SmsLoginProvider {

    @Inject
    API api;

    @Inject
    AjaxRepository ajaxRepository;

    @Inject
    AppConfigModel appConfigModel;

    @Inject
    State state;

    public SmsLoginProvider() {
        MainApplication.getComponent().inject(this);
    }

    public Single<UserInfo> login(@NonNull String phoneNumber, @NonNull String verificationCode) {

        String currentSessionToken = state.getSessionToken();

        // A token already in State is reused; otherwise one is fetched and saved to State when it
        // arrives, so later calls skip the fetch.
        Single<String> sessionToken = currentSessionToken == null
                ? api
                .executeOperation(new GetSessionTokenOperation())
                .doOnSuccess(token -> state.setSessionToken(token))
                : Single.just(currentSessionToken);

        // Any failed step ends the Single with that error; the login token is written to State
        // only after the verification-code login succeeds.
        return sessionToken
                .flatMap(token -> api.executeOperation(new LoginWithVerificationCodeOperation(token, phoneNumber, verificationCode)))
                .doOnSuccess(loginResponse -> state.setLoginToken(loginResponse.getToken()))
                .flatMap(loginResponse -> ajaxRepository.loginJwtToken(loginResponse.getToken()));
    }

}
