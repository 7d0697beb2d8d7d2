package com.alnonor.sbtechplatformutilities.authservice.serviceoperations;

import com.alnonor.sbtechplatformutilities.authservice.model.AuthenticationResponse;
import com.alnonor.sbtechplatformutilities.base.BaseFrameworkOperation;
import com.alnonor.sbtechplatformutilities.frameworkinterface.FrameworkEntryPointType;
import com.alnonor.sbtechplatformutilities.retrofit.RetrofitInitializer;

import io.reactivex.Single;

/**
 * Fetches the sports data API access token for the configured site from the login endpoint.
 * Failures reach onError; no scheduler is set.
 */
public class SportsDataAuthOperation extends BaseFrameworkOperation<AuthenticationResponse> {

    @Override
    protected FrameworkEntryPointType getEntryPointType() {
        return FrameworkEntryPointType.Authentication;
    }

    @Override
    public Single<AuthenticationResponse> execute() {
        return RetrofitInitializer.initialize(configuration.getEnvironment().getLoginEndpoint())
                .getAuthService()
                .getSportsDataAccessToken(configuration.getSiteId());
    }
}
