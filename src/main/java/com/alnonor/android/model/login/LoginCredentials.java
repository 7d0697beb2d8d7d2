/*
 * Supplies the account name and login data needed to sign in.
 */
package com.alnonor.android.model.login;

import com.alnonor.sbtechplatformutilities.loginservice.entities.LoginData;

public interface LoginCredentials {

    public String getAccountName();

    public LoginData getLoginData();
}
