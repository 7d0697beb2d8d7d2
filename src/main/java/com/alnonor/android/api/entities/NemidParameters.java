/*
 * Carries the "Challenge" and "LoginParams" JSON values that ResponseParser.parseNemidParameters
 * yields in AjaxRepository.getNemidParameters.
 */
package com.alnonor.android.api.entities;

import com.google.gson.annotations.SerializedName;

public final class NemidParameters {

    @SerializedName("Challenge")
    private String challenge;

    @SerializedName("LoginParams")
    private String loginParams;

    public final String getChallenge() {
        return challenge;
    }

    public final String getLoginParams() {
        return loginParams;
    }

}
