/*
 * Logs users in through a Swedish ID flow made of two calls. getTokenForSwedishBankID sends a
 * phone number with the session token and returns the service's token response; login later takes
 * Credentials carrying a request id, sends it with the session token, stores the returned login
 * token in State and exchanges it for user info. Both calls obtain the session token through
 * getSessionToken, which caches it in State. Nothing is stored locally: saving credentials does
 * nothing, no saved credentials are returned, and logout completes without a network call.
 */
package com.alnonor.android.model.login;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.alnonor.android.MainApplication;
import com.alnonor.android.api.errors.login.LoginException;
import com.alnonor.android.api.repository.AjaxRepository;
import com.alnonor.android.entities.State;
import com.alnonor.android.entities.UserInfo;
import com.alnonor.android.services.translations.TranslationService;
import com.alnonor.android.view.authorization.LoginSwedishIdFragment;
import com.alnonor.sbtechplatformutilities.frameworkinterface.API;
import com.alnonor.sbtechplatformutilities.loginservice.entities.LoginData;
import com.alnonor.sbtechplatformutilities.loginservice.entities.SwedenIdTokenResponse;
import com.alnonor.sbtechplatformutilities.loginservice.serviceoperations.GetSessionTokenOperation;
import com.alnonor.sbtechplatformutilities.loginservice.serviceoperations.GetTokenForSwedishIdOperation;
import com.alnonor.sbtechplatformutilities.loginservice.serviceoperations.LoginSwedishIdOperation;

import io.reactivex.Single;

import javax.inject.Inject;

public class SwedishIdLoginProvider implements LoginProvider {

    @Inject
    API api;

    @Inject
    AjaxRepository ajaxRepository;

    @Inject
    State state;

    @Inject
    LoginModel loginModel;

    @Inject
    TranslationService translationService;


    public SwedishIdLoginProvider() {
        MainApplication.getComponent().inject(this);
    }

    /**
     * Package-private; the response is not stored here, so whatever login needs later has to be
     * carried by the caller.
     */
    Single<SwedenIdTokenResponse> getTokenForSwedishBankID(String phoneNumber) {
        return getSessionToken()
                .flatMap(token -> api.executeOperation(new GetTokenForSwedishIdOperation(token, phoneNumber)));
    }

    @Override
    public Single<UserInfo> login(LoginCredentials credentials) {


        // The cast requires SwedishIdLoginProvider.Credentials; other credential types throw
        // ClassCastException.
        Credentials swedishIdCredentials = (Credentials) credentials;

        return getSessionToken()
                .flatMap(token -> api.executeOperation(new LoginSwedishIdOperation(token, swedishIdCredentials.getRequestId())))
                .doOnSuccess(loginResponse -> state.setLoginToken(loginResponse.getToken()))
                .flatMap(loginResponse -> ajaxRepository.loginJwtToken(loginResponse.getToken()));
    }

    /**
     * There is nothing to undo locally, so the Single succeeds at once with a placeholder object.
     */
    @Override
    public Single<Object> logout() {
        return Single.just(new Object());
    }


    @Override
    public Fragment getConfiguredUi(LoginException e) {

        // The exception is not passed to the fragment, unlike the password UI, which receives it
        // in its arguments.
        LoginSwedishIdFragment loginSwedishIdFragment = new LoginSwedishIdFragment();

        return loginSwedishIdFragment;
    }

    @Override
    public String getProviderName(Context context) {
        return translationService.getString("loginScreen_swedishBankIdTitle");
    }

    /**
     * Reads State at call time: with no token stored, a new one is fetched and saved on success;
     * otherwise the stored one is wrapped in a Single without a network call.
     */
    private Single<String> getSessionToken() {
        String currentSessionToken = state.getSessionToken();
        return currentSessionToken == null
                ? api
                .executeOperation(new GetSessionTokenOperation())
                .doOnSuccess(token -> state.setSessionToken(token))
                : Single.just(currentSessionToken);
    }


    @Override
    public Credentials getSavedCredentials() {
        return null;
    }

    @Override
    public void saveCredentials(LoginCredentials credentials) {

    }

    /**
     * Carries only the request id; getAccountName gives an empty string and getLoginData gives
     * null, so code reading LoginData from LoginCredentials gets null for this type.
     */
    public static class Credentials implements LoginCredentials {

        private String requestId;

        public Credentials(String requestId) {
            this.requestId = requestId;
        }

        public String getRequestId() {
            return requestId;
        }

        @Override
        public String getAccountName() {
            return "";
        }

        @Override
        public LoginData getLoginData() {
            return null;
        }
    }
}
