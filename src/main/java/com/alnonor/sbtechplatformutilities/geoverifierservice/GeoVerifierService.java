/*
 * Declares the Retrofit calls to the geo-verifier service, each returning an RxJava Single that
 * emits one parsed response or an error. Callers pass the complete Authorization header value, so
 * the operations add the token prefix themselves.
 */
package com.alnonor.sbtechplatformutilities.geoverifierservice;

import com.alnonor.sbtechplatformutilities.geoverifierservice.model.CustomerLocationResponse;
import com.alnonor.sbtechplatformutilities.geoverifierservice.model.GeoLicenceResponse;
import com.alnonor.sbtechplatformutilities.geoverifierservice.model.GeoVerificationRequestBody;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface GeoVerifierService {

    @GET("/GeoVerifier/GetLicense")
    Single<GeoLicenceResponse> getLicence(@Header("Authorization") String token);

    /**
     * The request body object is serialized by the converter of the Retrofit instance that builds
     * this interface.
     */
    @POST("/GeoVerifier/CheckCustomerLocation")
    Single<CustomerLocationResponse> checkCustomerLocation(@Header("Authorization") String token,
                                                           @Body GeoVerificationRequestBody requestBody);
}
