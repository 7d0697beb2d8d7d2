/*
 * Posts a geo token to the geo-verifier endpoint with a bearer-style JWT header and emits the
 * location result as a Single. The base URL comes from the inherited configuration's environment.
 * Any failure becomes a response object that carries only the error message, so subscribers always
 * get onSuccess and must check that message.
 */
package com.alnonor.sbtechplatformutilities.geoverifierservice.serviceoperations;

import com.alnonor.sbtechplatformutilities.base.BaseFrameworkOperation;
import com.alnonor.sbtechplatformutilities.frameworkinterface.FrameworkEntryPointType;
import com.alnonor.sbtechplatformutilities.geoverifierservice.model.CustomerLocationResponse;
import com.alnonor.sbtechplatformutilities.geoverifierservice.model.GeoVerificationRequestBody;
import com.alnonor.sbtechplatformutilities.retrofit.RetrofitInitializer;
import com.alnonor.sbtechplatformutilities.utils.Constants;

import io.reactivex.Single;

public class CheckCustomerLocationFrameworkOperation extends BaseFrameworkOperation<CustomerLocationResponse> {

    private String jwtToken;
    private String geoToken;


    /**
     * Argument order is geo token first, then JWT; swapping them sends the JWT as the body and the
     * geo token as the header.
     */
    public CheckCustomerLocationFrameworkOperation(String geoToken, String jwtToken) {
        this.geoToken = geoToken;
        this.jwtToken = jwtToken;
    }

    @Override
    protected FrameworkEntryPointType getEntryPointType() {
        return FrameworkEntryPointType.GeoVerifier;
    }

    @Override
    public Single<CustomerLocationResponse> execute() {
        // The geo token travels in the JSON body, while the JWT goes in the Authorization header.
        GeoVerificationRequestBody requestBody = new GeoVerificationRequestBody(geoToken);
        return RetrofitInitializer.initialize(configuration.getEnvironment().getGeoVerifierEndpoint())
                .getGeoVerifierService().checkCustomerLocation(Constants.AUTHORIZATION_TOKEN_PREFIX
                        + jwtToken, requestBody)
                .onErrorResumeNext(throwable -> {
                    // Network, HTTP-status and parsing errors all land here, and the message is
                    // the only detail that is kept.
                    CustomerLocationResponse response = new CustomerLocationResponse();
                    response.setErrorMessage(throwable.getMessage());
                    return Single.just(response);
                });
    }
}
