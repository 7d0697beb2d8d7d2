/*
 * Sets the contract a login method implements: it logs in from credentials and returns user info,
 * logs out, gives the fragment for its screen and name, and saves and returns credentials for
 * autologin.
 */
package com.alnonor.android.model.login;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.alnonor.android.api.errors.login.LoginException;
import com.alnonor.android.entities.UserInfo;

import io.reactivex.Single;

/**
 * Interface implemented by the login providers (username/password, NemID, Swedish BankID, etc.)
 */
public interface LoginProvider {

    Single<UserInfo> login(LoginCredentials credentials) throws LoginException;

    Single<Object> logout();

    Fragment getConfiguredUi(LoginException loginException);

    String getProviderName(Context context);

    LoginCredentials getSavedCredentials();

    void saveCredentials(LoginCredentials credentials);

}
