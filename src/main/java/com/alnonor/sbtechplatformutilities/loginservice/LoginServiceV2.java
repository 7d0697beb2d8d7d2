/*
 * Retrofit interface for version 2 of the auth API, returning RxJava Singles. Besides the token,
 * login, second-step and logout calls, it adds a two-call ID flow. getTokenForSwedenID posts an ID
 * and yields a requestId. loginSwedenID then puts that requestId in its path to fetch the login
 * result, so the two must be called in that order.
 */
package com.alnonor.sbtechplatformutilities.loginservice;

import com.alnonor.sbtechplatformutilities.loginservice.entities.BaseResponse;
import com.alnonor.sbtechplatformutilities.loginservice.entities.LoginRequest;
import com.alnonor.sbtechplatformutilities.loginservice.entities.LoginResponse;
import com.alnonor.sbtechplatformutilities.loginservice.entities.SwedenIdTokenRequest;
import com.alnonor.sbtechplatformutilities.loginservice.entities.SwedenIdTokenResponse;
import com.alnonor.sbtechplatformutilities.loginservice.entities.TokenResponseV2;
import com.alnonor.sbtechplatformutilities.loginservice.entities.TwoFactorVerificationRequest;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface LoginServiceV2 {

    @GET("auth/v2/getTokenBySiteId/{siteId}")
    Single<TokenResponseV2> getTokenBySiteId(@Path("siteId") long siteId);

    /**
     * Login takes a whole header map instead of one Authorization header, so the caller decides
     * every header that is sent.
     */
    @POST("auth/v2/login")
    Single<LoginResponse> login(@HeaderMap Map<String, String> headers,
                                @Body LoginRequest loginRequest);

    @POST("auth/v2/second-step-login")
    Single<LoginResponse> twoFactorVerification(@Header("Authorization") String verificationToken,
                                                @Body TwoFactorVerificationRequest tfvRequest);

    @POST("auth/v2/logout")
    Single<BaseResponse> logout(@Header("Authorization") String verificationToken);

    @POST("auth/v2/pid-login")
    Single<SwedenIdTokenResponse> getTokenForSwedenID(@Header("Authorization") String bearerToken,
                                                      @Body SwedenIdTokenRequest swedenIdTokenRequest);

    /**
     * Wrapped in Response so the caller sees the HTTP status and headers, not only the body. With
     * Retrofit's RxJava adapter, a non-2xx status then arrives as an emitted Response rather than
     * as an HttpException error.
     */
    @GET("auth/v2/pid-login-result/{requestId}")
    Single<Response<LoginResponse>> loginSwedenID(@Header("Authorization") String bearerToken,
                                                  @Path("requestId") String requestId);

}
