/*
 * Gson-mapped body of the login and second-step calls. It adds to BaseResponse's status and
 * message a session token, a storable password, a first-step token and an auth type. Gson fills
 * the fields from the JSON names given, or the two constructors set them; only token and
 * storablePassword have setters.
 */
package com.alnonor.sbtechplatformutilities.loginservice.entities;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class LoginResponse extends BaseResponse {

    @SerializedName("token")
    private String token;

    @SerializedName("storablePassword")
    private String storablePassword;

    /**
     * May be absent from the JSON, in which case it stays null, as the annotation warns callers.
     */
    @SerializedName("firstStepToken")
    @Nullable
    private String firstStepToken;

    /**
     * Gson maps the auth_type string to AuthType by constant name (GA, SMS or Email). A missing or
     * unknown value leaves this field null.
     */
    @SerializedName("auth_type")
    private AuthType authType;

    public LoginResponse(String status, String message) {
        super(status, message);
    }

    public LoginResponse(String status, String message, String token, String storablePassword) {
        super(status, message);
        this.token = token;
        this.storablePassword = storablePassword;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getStorablePassword() {
        return storablePassword;
    }

    public void setStorablePassword(String storablePassword) {
        this.storablePassword = storablePassword;
    }

    public AuthType getAuthType() {
        return authType;
    }

    @Nullable
    public String getFirstStepToken() {
        return firstStepToken;
    }

    @Override
    public String toString() {
        return "LoginResponse{" +
                "token='" + token + '\'' +
                ", storablePassword='" + storablePassword + '\'' +
                ", firstStepToken='" + firstStepToken + '\'' +
                ", authType=" + authType +
                '}';
    }
}
