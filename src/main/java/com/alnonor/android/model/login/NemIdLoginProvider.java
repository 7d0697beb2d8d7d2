/*
 * Logs in through NemID by passing the signed message and challenge to AjaxRepository. It has
 * nothing to remember: getSavedCredentials always returns null, so autologin skips it, and
 * saveCredentials does nothing. Its dependencies are filled by component injection in the
 * constructor, not taken as arguments.
 */
package com.alnonor.android.model.login;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.alnonor.android.MainApplication;
import com.alnonor.android.api.errors.login.LoginException;
import com.alnonor.android.api.repository.AjaxRepository;
import com.alnonor.android.entities.UserInfo;
import com.alnonor.android.services.StorageService;
import com.alnonor.android.services.translations.TranslationService;
import com.alnonor.android.view.authorization.LoginNemidFragment;
import com.alnonor.sbtechplatformutilities.loginservice.entities.LoginData;

import io.reactivex.Single;

import javax.inject.Inject;

public class NemIdLoginProvider implements LoginProvider {

    @Inject
    AjaxRepository ajaxRepository;
    @Inject
    StorageService storageService;
    @Inject
    TranslationService translationService;

    /**
     * The context argument is not used; all fields are filled by the injection call.
     */
    public NemIdLoginProvider(Context context) {
        MainApplication.getComponent().inject(this);
    }

    @Override
    public Single<UserInfo> login(LoginCredentials credentials) {
        // Callers must pass NemIdLoginProvider.Credentials, because any other LoginCredentials
        // type fails this cast with ClassCastException.
        Credentials nemIdCredentials = (Credentials) credentials;
        return ajaxRepository.loginNemId(nemIdCredentials.getMessage(), nemIdCredentials.getChallenge());
    }

    @Override
    public Single<Object> logout() {
        // No server call is made; it succeeds at once, so the logout loop in LoginModel has
        // nothing to wait on here.
        return Single.just(new Object());
    }

    @Override
    public Fragment getConfiguredUi(LoginException loginException) {
        return new LoginNemidFragment();
    }

    @Override
    public String getProviderName(Context context) {
        return translationService.getString("loginScreen_nemIdLoginTitle");
    }

    @Override
    public Credentials getSavedCredentials() {
        return null;
    }

    @Override
    public void saveCredentials(LoginCredentials credentials) {
        // DO NOT SAVE DATA
    }

    /**
     * Holds the NemID message and challenge for one login. The account name is empty and the
     * LoginData is null, so the second-step screen gets null from this flow.
     */
    public static class Credentials implements LoginCredentials {

        private String message;
        private String challenge;

        public Credentials(String message, String challenge) {
            this.message = message;
            this.challenge = challenge;
        }

        public String getMessage() {
            return message;
        }

        public String getChallenge() {
            return challenge;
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
