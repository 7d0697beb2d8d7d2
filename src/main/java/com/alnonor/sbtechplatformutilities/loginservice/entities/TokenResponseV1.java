/*
 * Gson model holding the single token string read from the JSON key token; the constructor also
 * lets code build one directly.
 */
package com.alnonor.sbtechplatformutilities.loginservice.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.alnonor.sbtechplatformutilities.base.BaseResponseObject;

public class TokenResponseV1 extends BaseResponseObject {

    @SerializedName("token")
    @Expose
    private String token;

    public TokenResponseV1(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

}
