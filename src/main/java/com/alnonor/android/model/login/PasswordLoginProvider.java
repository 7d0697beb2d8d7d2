/*
 * Signs users in with a username, password and date of birth, and keeps those credentials in
 * encrypted storage between runs. login reuses the session token held in the shared State or
 * fetches one and stores it there, sends the login data with that token, stores the returned login
 * token in State, and then exchanges it through the ajax repository for the user info.
 * saveCredentials and getSavedCredentials write and read the same three storage keys. logout
 * blanks the stored password and then issues the logout call with the login token that login put
 * in State.
 */
package com.alnonor.android.model.login;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.alnonor.android.MainApplication;
import com.alnonor.android.api.errors.login.LoginException;
import com.alnonor.android.api.repository.AjaxRepository;
import com.alnonor.android.entities.State;
import com.alnonor.android.entities.UserInfo;
import com.alnonor.android.model.appConfig.AppConfigModel;
import com.alnonor.android.services.StorageService;
import com.alnonor.android.services.translations.TranslationService;
import com.alnonor.android.view.authorization.LoginPasswordFragment;
import com.alnonor.sbtechplatformutilities.frameworkinterface.API;
import com.alnonor.sbtechplatformutilities.loginservice.entities.LoginData;
import com.alnonor.sbtechplatformutilities.loginservice.serviceoperations.GetSessionTokenOperation;
import com.alnonor.sbtechplatformutilities.loginservice.serviceoperations.LoginOperation;
import com.alnonor.sbtechplatformutilities.loginservice.serviceoperations.LogoutOperation;

import io.reactivex.Single;

import javax.inject.Inject;

public class PasswordLoginProvider implements LoginProvider {
    private static final String TAG = "PasswordLoginProvider";

    /**
     * Keys under which the three credential parts are stored; saveCredentials,
     * getSavedCredentials, getConfiguredUi and logout must use the same names, or saved values are
     * not found again.
     */
    private static final String KEY_USERNAME = "username";
    private static final String KEY_PASSWORD = "password";
    private static final String KEY_DATE_OF_BIRTH = "dateOfBirth";

    @Inject
    API api;

    @Inject
    AjaxRepository ajaxRepository;

    @Inject
    StorageService storageService;

    @Inject
    AppConfigModel appConfigModel;

    @Inject
    State state;

    @Inject
    LoginModel loginModel;

    @Inject
    TranslationService translationService;

    private Context context;

    /**
     * Injection runs first so the fields are set before any other method can use them; the
     * application context is kept instead of the given one so the provider does not hold on to an
     * activity.
     */
    public PasswordLoginProvider(Context context) {
        MainApplication.getComponent().inject(this);
        this.context = context.getApplicationContext();
    }

    @Override
    public Single<UserInfo> login(LoginCredentials credentials) {


        // The cast requires a PasswordLoginProvider.Credentials; any other LoginCredentials type
        // throws ClassCastException.
        Credentials passwordCredentials = (Credentials) credentials;

        String currentSessionToken = state.getSessionToken();

        // A session token already in State is reused as is; only when State has none is a new one
        // fetched, and it is saved to State on success so later logins skip the fetch.
        Single<String> sessionToken = currentSessionToken == null
                ? api
                .executeOperation(new GetSessionTokenOperation())
                .doOnSuccess(token -> state.setSessionToken(token))
                : Single.just(currentSessionToken);

        // The steps run in order: the session token feeds the login call, and the returned token
        // is stored as the login token before being exchanged for user info. A failure at any step
        // ends the Single with that error and skips the later steps.
        return sessionToken
                .flatMap(token -> api.executeOperation(new LoginOperation(token, passwordCredentials.getLoginData())))
                .doOnSuccess(loginResponse -> state.setLoginToken(loginResponse.getToken()))
                .flatMap(loginResponse -> ajaxRepository.loginJwtToken(loginResponse.getToken()));
    }

    @Override
    public Single<Object> logout() {
        // The stored password is blanked at once, before the logout call's result is known, so it
        // stays cleared even if that call fails; the stored username and date of birth remain.
        storageService.saveEncryptedCredentials(context, KEY_PASSWORD, "");
        return api.executeOperation(new LogoutOperation(state.getLoginToken()))
                .map(response -> new Object());
    }


    @Override
    public Credentials getSavedCredentials() {
        String username = storageService.getEncryptedCredentials(context, KEY_USERNAME);
        String password = storageService.getEncryptedCredentials(context, KEY_PASSWORD);
        String dateOfBirth = storageService.getEncryptedCredentials(context, KEY_DATE_OF_BIRTH);

        // Without both a username and a password there is nothing to log in with, so null is
        // returned; an empty date of birth is still accepted. The three trailing empty strings
        // fill the remaining LoginData fields.
        if (username.isEmpty() || password.isEmpty()) return null;

        LoginData loginData = new LoginData(username, password, dateOfBirth, "", "", "");
        return new Credentials(loginData);
    }


    @Override
    public Fragment getConfiguredUi(LoginException e) {
        LoginPasswordFragment loginPasswordFragment = new LoginPasswordFragment();
        Bundle args = new Bundle();
        // Only the stored username is passed to prefill the form, together with the exception that
        // led to this UI being shown.
        args.putString("username", storageService.getEncryptedCredentials(context, KEY_USERNAME));
        args.putSerializable("exception", e);

        loginPasswordFragment.setArguments(args);

        return loginPasswordFragment;
    }

    @Override
    public String getProviderName(Context context) {
        return translationService.getString("loginScreen_credentialsLoginTitle");
    }

    @Override
    public void saveCredentials(LoginCredentials credentials) {

        Credentials passwordCredentials = (Credentials) credentials;

        String savedUsername = storageService.getEncryptedCredentials(context, KEY_USERNAME);
        storageService.saveEncryptedCredentials(context, KEY_USERNAME, passwordCredentials.getLoginData().getUsername());
        // The username is always saved. Password and date of birth are written only when
        // remember-me or fingerprint is on; otherwise an earlier saved password stays only for
        // the same username.
        if (loginModel.isRememberMeEnabled(context) || loginModel.isFingerPrintEnabled(context)) {
            storageService.saveEncryptedCredentials(context, KEY_PASSWORD, passwordCredentials.getLoginData().getPassword());
            storageService.saveEncryptedCredentials(context, KEY_DATE_OF_BIRTH, passwordCredentials.getLoginData().getDateOfBirth());
        } else if (!savedUsername.equals(passwordCredentials.getLoginData().getUsername())) {
            storageService.saveEncryptedCredentials(context, KEY_PASSWORD, "");
        }
    }

    /**
     * Wraps the LoginData used by this provider, and reports the username as the account name. The
     * constructor is package-private, so instances are built inside this package, as
     * getSavedCredentials does.
     */
    public static class Credentials implements LoginCredentials {

        private LoginData loginData;

        Credentials(LoginData loginData) {
            this.loginData = loginData;
        }

        @Override
        public LoginData getLoginData() {
            return loginData;
        }

        @Override
        public String getAccountName() {
            return loginData.getUsername();
        }
    }

}
