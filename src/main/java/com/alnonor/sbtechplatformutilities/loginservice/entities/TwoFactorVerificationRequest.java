/*
 * Body of the second-step login calls in both API versions, which Gson serializes as firstStepData
 * and verificationCode. The constructor marks both as non-null but does not check them at runtime.
 */
package com.alnonor.sbtechplatformutilities.loginservice.entities;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class TwoFactorVerificationRequest {

    @SerializedName("firstStepData")
    private String firstStepData;

    @SerializedName("verificationCode")
    private String verificationCode;

    public TwoFactorVerificationRequest(@NonNull String firstStepData, @NonNull String verificationCode) {
        this.firstStepData = firstStepData;
        this.verificationCode = verificationCode;
    }
}
