package com.alnonor.sbtechplatformutilities.authservice.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.alnonor.sbtechplatformutilities.base.BaseResponseObject;

/**
 * Token reply of the auth service: the anonymous call fills jwt, the sports data call fills
 * apiAccessToken. Keys the server omits stay null.
 */
public class AuthenticationResponse extends BaseResponseObject {

    @SerializedName("jwt")
    @Expose
    private String jwt;

    @SerializedName("apiAccessToken")
    @Expose
    private String apiAccessToken;

    public String getJwt() {
        return jwt;
    }

    public String getApiAccessToken() {
        return apiAccessToken;
    }
}
