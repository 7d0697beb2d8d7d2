/*
 * Declares the Retrofit calls to the site's page methods for balances, user details, open bets,
 * translations, CMS and server config, logout, and the password, two-step, JWT and NemId logins.
 * Each returns an RxJava Single and takes caller-built headers; relative paths resolve against the
 * Retrofit base URL.
 */
package com.alnonor.android.api;

import com.alnonor.android.api.entities.response.BalanceResponse;
import com.alnonor.android.entities.config.ServerConfig;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface AjaxApi {

    /**
     * The query flag is part of the fixed path, so every balance request sends
     * updateCommunicationChannels=true.
     */
    @GET("methods/userinfo.ashx/getFullUserInfo?updateCommunicationChannels=true")
    Single<BalanceResponse> getBalances(@HeaderMap Map<String, String> headers);

    @GET
    Single<ResponseBody> getTranslations(@Url String endpoint, @HeaderMap Map<String, String> headers);

    @GET
    Single<ResponseBody> getCmsConfig(@Url String url, @HeaderMap Map<String, String> headers);

    /**
     * Authenticates with a single X-Auth-Token header instead of a header map.
     */
    @GET
    Single<ServerConfig> getServerConfig(@Header("X-Auth-Token") String token, @Url String endpoint);

    /**
     * Form-encoded POST sending the username twice, as __userName and userName; the response stays
     * an untyped Object.
     */
    @FormUrlEncoded
    @POST("pagemethods.aspx/Login")
    Single<Object> login(
            @HeaderMap Map<String, String> headers,
            @Field("__userName") String hiddenUserName,
            @Field("userName") String username,
            @Field("password") String password);

    @FormUrlEncoded
    @POST("pagemethods.aspx/LoginTwoStep")
    Single<Object> login2step(
            @HeaderMap Map<String, String> headers,
            @Field("twoStepToken") String token);

    @FormUrlEncoded
    @POST("methods/asyncwebmethods.ashx/JwtTokenLogin")
    Single<Object> loginJwtToken(
            @HeaderMap Map<String, String> headers,
            @Field("token") String token);

    @GET("pagemethods.aspx/Logout?")
    Single<ResponseBody> logout(@HeaderMap Map<String, String> headers);

    @GET("methods/userinfo.ashx/getUserInfo")
    Single<ResponseBody> getPersonalDetails(@HeaderMap Map<String, String> headers);

    @GET("methods/userinfo.ashx/getUserOpenBetsData")
    Single<List<Integer>> getOpenBets(@HeaderMap Map<String, String> headers);

    @GET("methods/registrationcontroller.ashx/GetDanishNemIdParameters?")
    Single<ResponseBody> getNemidParameters(@HeaderMap Map<String, String> headers);

    @FormUrlEncoded
    @POST("pagemethods.aspx/DanishNemIdLogin")
    Single<Object> loginNemId(
            @HeaderMap Map<String, String> headers,
            @Field("messageContent") String messageContent,
            @Field("challenge") String challenge);

}
