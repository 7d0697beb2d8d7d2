/*
 * Gson request body that carries the first-step data and the verification code under the JSON keys
 * firstStepData and verificationCode. Both constructor arguments are marked non-null, and there
 * are no setters.
 */
package com.alnonor.sbtechplatformutilities.loginservice.entities;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class SmsVerificationRequest {

	@SerializedName("verificationCode")
	private String verificationCode;

	@SerializedName("firstStepData")
	private String firstStepData;

	public SmsVerificationRequest(@NonNull String firstStepData,@NonNull String verificationCode) {
		this.firstStepData = firstStepData;
		this.verificationCode = verificationCode;
	}
}
