/*
 * Asks the v2 login service, with the prefixed session token, for the outcome of the BankID login
 * named by requestId, and returns its LoginResponse; network work runs on io and delivery is on
 * the main thread.
 */
package com.alnonor.sbtechplatformutilities.loginservice.serviceoperations;

import com.alnonor.sbtechplatformutilities.base.BaseFrameworkOperation;
import com.alnonor.sbtechplatformutilities.frameworkinterface.FrameworkEntryPointType;
import com.alnonor.sbtechplatformutilities.loginservice.ResponseParser;
import com.alnonor.sbtechplatformutilities.loginservice.entities.LoginResponse;
import com.alnonor.sbtechplatformutilities.retrofit.RetrofitInitializer;
import com.alnonor.sbtechplatformutilities.utils.Constants;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;

/**
 * Second BankID step: the result of the pid login started for requestId (v2 only). A non-2xx
 * reply is turned into an HttpException, so it is mapped like the other login errors.
 */
public class LoginSwedishIdOperation extends BaseFrameworkOperation<LoginResponse> {

    /**
     * requestId is passed to the service unchanged; the configured LoginApiVersion is not read.
     */
    private String sessionToken;
    private String requestId;

    public LoginSwedishIdOperation(String sessionToken, String requestId) {
        this.sessionToken = sessionToken;
        this.requestId = requestId;
    }

    @Override
    protected FrameworkEntryPointType getEntryPointType() {
        return FrameworkEntryPointType.Login;
    }

    @Override
    public Single<LoginResponse> execute() {
        // loginSwedenID yields the raw Retrofit Response, so its status is checked here:
        // isSuccessful covers 200 to 299, and a 401, for example, becomes an HttpException
        // carrying that Response and its error body.
        return RetrofitInitializer.initialize(configuration.getEnvironment().getLoginEndpoint())
                .getLoginServiceV2()
                .loginSwedenID(Constants.AUTHORIZATION_TOKEN_PREFIX + sessionToken, requestId)
                .flatMap(response -> response.isSuccessful()
                        ? Single.just(response.body())
                        : Single.<LoginResponse>error(new HttpException(response)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(throwable -> Single.error(ResponseParser.getDetailedApiLoginError(throwable)));
    }
}
