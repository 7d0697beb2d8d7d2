/*
 * Retrofit interface that fetches a captcha image from two endpoint versions. Each call sends the
 * given verification token as the Authorization header and emits one CaptchaResponse.
 */
package com.alnonor.sbtechplatformutilities.loginservice;

import com.alnonor.sbtechplatformutilities.loginservice.entities.CaptchaResponse;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Header;

public interface CaptchaService {

    @GET("auth/captcha/v1/api/captcha/image")
    Single<CaptchaResponse> getCaptchaImageV1(@Header("Authorization") String verificationToken);

    @GET("auth/captcha/v2/captcha/image")
    Single<CaptchaResponse> getCaptchaImageV2(@Header("Authorization") String verificationToken);

}
