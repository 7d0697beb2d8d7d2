/*
 * Gson body of the login call, built once from LoginData and the device details; each value is
 * copied at construction, so later changes to the LoginData are not sent.
 */
package com.alnonor.sbtechplatformutilities.loginservice.entities;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the login call: the form values under the names the server lists in data.required,
 * plus the device details.
 */
public class LoginRequest {

    @SerializedName("username")
    private String username;

    @SerializedName("password")
    private String password;

    @SerializedName("dateOfBirth")
    private String dateOfBirth;

    @SerializedName("captchaValue")
    private String captchaValue;

    @SerializedName("zip")
    private String zip;

    @SerializedName("ssn")
    private String ssn;

    @SerializedName("additionalData")
    private AdditionalLoginData additionalData;

    /**
     * loginData must not be null; null values in it are left out by default Gson, so only the
     * fields that were set reach the server.
     */
    public LoginRequest(LoginData loginData, AdditionalLoginData additionalData) {
        this.username = loginData.getUsername();
        this.password = loginData.getPassword();
        this.dateOfBirth = loginData.getDateOfBirth();
        // LoginData's captcha is sent under the key captchaValue.
        this.captchaValue = loginData.getCaptcha();
        this.zip = loginData.getZip();
        this.ssn = loginData.getSsn();
        this.additionalData = additionalData;
    }
}
