/*
 * Fetches the geo-verifier licence with an authorization header built from the given token. It
 * emits a GeoLicenceResponse as a Single. Like the location check, it turns any error into a
 * response that holds only the error message, and it leaves threading to the subscriber.
 */
package com.alnonor.sbtechplatformutilities.geoverifierservice.serviceoperations;

import com.alnonor.sbtechplatformutilities.base.BaseFrameworkOperation;
import com.alnonor.sbtechplatformutilities.frameworkinterface.FrameworkEntryPointType;
import com.alnonor.sbtechplatformutilities.geoverifierservice.model.GeoLicenceResponse;
import com.alnonor.sbtechplatformutilities.retrofit.RetrofitInitializer;
import com.alnonor.sbtechplatformutilities.utils.Constants;

import io.reactivex.Single;

public class GetVelveTecLicenceFrameworkOperation extends BaseFrameworkOperation<GeoLicenceResponse> {

    private String authToken;

    public GetVelveTecLicenceFrameworkOperation(String authToken) {
        super();
        this.authToken = authToken;
    }

    @Override
    protected FrameworkEntryPointType getEntryPointType() {
        return FrameworkEntryPointType.GeoVerifier;
    }

    @Override
    public Single<GeoLicenceResponse> execute() {
        // A Retrofit client is built from the configured geo-verifier endpoint each time execute
        // is called.
        return RetrofitInitializer
                .initialize(configuration.getEnvironment().getGeoVerifierEndpoint())
                .getGeoVerifierService().getLicence(Constants.AUTHORIZATION_TOKEN_PREFIX + authToken)
                .onErrorResumeNext(throwable -> {
                    // Subscribers never get onError here, so an error message set on the response
                    // is the only failure signal.
                    GeoLicenceResponse response = new GeoLicenceResponse();
                    response.setErrorMessage(throwable.getMessage());
                    return Single.just(response);
                });
    }
}
