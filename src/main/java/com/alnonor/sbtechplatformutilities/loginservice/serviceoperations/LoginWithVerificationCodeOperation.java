/*
 * Pairs the first step's token with the player's code in a TwoFactorVerificationRequest, sends it
 * to the v2 or v1 login service as configured, and returns the final LoginResponse; the call runs
 * on io and is delivered on the main thread.
 */
package com.alnonor.sbtechplatformutilities.loginservice.serviceoperations;

import com.alnonor.sbtechplatformutilities.base.BaseFrameworkOperation;
import com.alnonor.sbtechplatformutilities.frameworkinterface.FrameworkEntryPointType;
import com.alnonor.sbtechplatformutilities.frameworkinterface.LoginApiVersion;
import com.alnonor.sbtechplatformutilities.loginservice.ResponseParser;
import com.alnonor.sbtechplatformutilities.loginservice.entities.LoginResponse;
import com.alnonor.sbtechplatformutilities.loginservice.entities.TwoFactorVerificationRequest;
import com.alnonor.sbtechplatformutilities.retrofit.RetrofitInitializer;
import com.alnonor.sbtechplatformutilities.utils.Constants;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Second login step: the first step's token and the code the player entered, with the session
 * token as Authorization. Errors arrive as LoginApiException.
 */
public class LoginWithVerificationCodeOperation extends BaseFrameworkOperation<LoginResponse> {

    private String sessionToken;
    /**
     * Taken from SecondStepAuthorizationApiException.getFirstStepToken after LoginOperation fails
     * with that error.
     */
    private String firstStepToken;
    /**
     * Sent as entered; no format is checked here.
     */
    private String verificationCode;

    public LoginWithVerificationCodeOperation(String sessionToken, String firstStepToken, String verificationCode) {
        this.sessionToken = sessionToken;
        this.firstStepToken = firstStepToken;
        this.verificationCode = verificationCode;
    }

    @Override
    protected FrameworkEntryPointType getEntryPointType() {
        return FrameworkEntryPointType.Login;
    }

    @Override
    public Single<LoginResponse> execute() {
        RetrofitInitializer retrofit = RetrofitInitializer.initialize(configuration.getEnvironment().getLoginEndpoint());
        TwoFactorVerificationRequest request = new TwoFactorVerificationRequest(firstStepToken, verificationCode);
        // Both versions take the same request and prefixed session token; only the service
        // interface differs, and any version other than V2 uses v1.
        Single<LoginResponse> login = configuration.getLoginApiVersion() == LoginApiVersion.V2
                ? retrofit.getLoginServiceV2().twoFactorVerification(Constants.AUTHORIZATION_TOKEN_PREFIX + sessionToken, request)
                : retrofit.getLoginServiceV1().twoFactorVerification(Constants.AUTHORIZATION_TOKEN_PREFIX + sessionToken, request);
        // Errors are mapped after observeOn, so both the response and a mapped error reach the
        // subscriber on the main thread.
        return login
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(throwable -> Single.error(ResponseParser.getDetailedApiLoginError(throwable)));
    }
}
