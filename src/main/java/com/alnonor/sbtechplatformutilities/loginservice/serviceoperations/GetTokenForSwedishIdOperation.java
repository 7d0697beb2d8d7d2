/*
 * Wraps the personal number in a SwedenIdTokenRequest, sends it with the prefixed session token to
 * the v2 login service, and returns its SwedenIdTokenResponse; network work runs on io and
 * delivery is on the main thread.
 */
package com.alnonor.sbtechplatformutilities.loginservice.serviceoperations;

import com.alnonor.sbtechplatformutilities.base.BaseFrameworkOperation;
import com.alnonor.sbtechplatformutilities.frameworkinterface.FrameworkEntryPointType;
import com.alnonor.sbtechplatformutilities.loginservice.ResponseParser;
import com.alnonor.sbtechplatformutilities.loginservice.entities.SwedenIdTokenRequest;
import com.alnonor.sbtechplatformutilities.loginservice.entities.SwedenIdTokenResponse;
import com.alnonor.sbtechplatformutilities.retrofit.RetrofitInitializer;
import com.alnonor.sbtechplatformutilities.utils.Constants;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * First BankID step: starts a pid login for the personal number. Only the v2 API has pid login,
 * so this always calls v2. Errors arrive as LoginApiException.
 */
public class GetTokenForSwedishIdOperation extends BaseFrameworkOperation<SwedenIdTokenResponse> {

    /**
     * Session token from GetSessionTokenOperation, sent after
     * Constants.AUTHORIZATION_TOKEN_PREFIX.
     */
    private String sessionToken;
    private String pid;

    /**
     * Both values are stored as given; nothing is checked before execute sends them.
     */
    public GetTokenForSwedishIdOperation(String sessionToken, String pid) {
        this.sessionToken = sessionToken;
        this.pid = pid;
    }

    @Override
    protected FrameworkEntryPointType getEntryPointType() {
        return FrameworkEntryPointType.Login;
    }

    @Override
    public Single<SwedenIdTokenResponse> execute() {
        // The configured LoginApiVersion is never read here; a new Retrofit is built on each
        // execute call, sharing the one OkHttpClient.
        return RetrofitInitializer.initialize(configuration.getEnvironment().getLoginEndpoint())
                .getLoginServiceV2()
                .getTokenForSwedenID(Constants.AUTHORIZATION_TOKEN_PREFIX + sessionToken, new SwedenIdTokenRequest(pid))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(throwable -> Single.error(ResponseParser.getDetailedApiLoginError(throwable)));
    }
}
