/*
 * Retrofit interface for version 1 of the auth API: a site-scoped token fetch, password login, a
 * second login step and logout. Each call returns an RxJava Single that emits one parsed body or
 * fails with an error. Callers supply every token themselves; nothing here links one call's result
 * to the next.
 */
package com.alnonor.sbtechplatformutilities.loginservice;

import com.alnonor.sbtechplatformutilities.loginservice.entities.BaseResponse;
import com.alnonor.sbtechplatformutilities.loginservice.entities.LoginRequest;
import com.alnonor.sbtechplatformutilities.loginservice.entities.LoginResponse;
import com.alnonor.sbtechplatformutilities.loginservice.entities.TokenResponseV1;
import com.alnonor.sbtechplatformutilities.loginservice.entities.TwoFactorVerificationRequest;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface LoginServiceV1 {

    @GET("auth/v1/api/getTokenBySiteId/{siteId}")
    Single<TokenResponseV1> getTokenBySiteId(@Path("siteId") long siteId);

    @POST("auth/v1/api/login")
    Single<LoginResponse> login(@Header("Authorization") String verificationToken,
                                @Body LoginRequest loginRequest);

    /**
     * The second step takes the same single Authorization header as login. Its body carries the
     * first-step data together with the entered code.
     */
    @POST("auth/v1/api/second-step-login")
    Single<LoginResponse> twoFactorVerification(@Header("Authorization") String verificationToken,
                                                @Body TwoFactorVerificationRequest twoFactorVerificationRequest);

    @POST("auth/v1/api/logout")
    Single<BaseResponse> logout(@Header("Authorization") String authorizationToken);

}
