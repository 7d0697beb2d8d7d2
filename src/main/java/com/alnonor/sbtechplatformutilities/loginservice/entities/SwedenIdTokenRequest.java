/*
 * Request body for getTokenForSwedenID, which Gson serializes as a JSON object with a single pid
 * field.
 */
package com.alnonor.sbtechplatformutilities.loginservice.entities;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class SwedenIdTokenRequest {

    @SerializedName("pid")
    private String pid;

    public SwedenIdTokenRequest(@NonNull String pid) {
        this.pid = pid;
    }

}
