/*
 * Gson fills this reply to getTokenForSwedenID. Its requestId is the path value loginSwedenID
 * needs to fetch the login result. autoStartToken is only exposed through its getter. Both fields
 * stay null if the JSON lacks them.
 */
package com.alnonor.sbtechplatformutilities.loginservice.entities;

import com.google.gson.annotations.SerializedName;

public class SwedenIdTokenResponse {

    @SerializedName("requestId")
    private String requestId;

    @SerializedName("autoStartToken")
    private String autoStartToken;

    public String getRequestId() {
        return requestId;
    }

    public String getAutoStartToken() {
        return autoStartToken;
    }

    @Override
    public String toString() {
        return "SwedenIdTokenResponse{" +
                "requestId='" + requestId + '\'' +
                ", autoStartToken='" + autoStartToken + '\'' +
                '}';
    }
}
