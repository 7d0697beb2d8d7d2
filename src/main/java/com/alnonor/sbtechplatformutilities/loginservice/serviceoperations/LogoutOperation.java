/*
 * Sends a logout for the given login token to the v2 or v1 login service as configured and passes
 * on the server's BaseResponse; the call runs on io and is delivered on the main thread.
 */
package com.alnonor.sbtechplatformutilities.loginservice.serviceoperations;

import com.alnonor.sbtechplatformutilities.base.BaseFrameworkOperation;
import com.alnonor.sbtechplatformutilities.frameworkinterface.FrameworkEntryPointType;
import com.alnonor.sbtechplatformutilities.frameworkinterface.LoginApiVersion;
import com.alnonor.sbtechplatformutilities.loginservice.ResponseParser;
import com.alnonor.sbtechplatformutilities.loginservice.entities.BaseResponse;
import com.alnonor.sbtechplatformutilities.retrofit.RetrofitInitializer;
import com.alnonor.sbtechplatformutilities.utils.Constants;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Ends the platform session of the login token. Errors arrive as LoginApiException.
 */
public class LogoutOperation extends BaseFrameworkOperation<BaseResponse> {

    /**
     * The login token, not the session token the login calls use; it goes after
     * Constants.AUTHORIZATION_TOKEN_PREFIX.
     */
    private String loginToken;

    public LogoutOperation(String loginToken) {
        this.loginToken = loginToken;
    }

    @Override
    protected FrameworkEntryPointType getEntryPointType() {
        return FrameworkEntryPointType.Login;
    }

    @Override
    public Single<BaseResponse> execute() {
        RetrofitInitializer retrofit = RetrofitInitializer.initialize(configuration.getEnvironment().getLoginEndpoint());
        // Any version other than V2 takes the v1 path.
        Single<BaseResponse> logout = configuration.getLoginApiVersion() == LoginApiVersion.V2
                ? retrofit.getLoginServiceV2().logout(Constants.AUTHORIZATION_TOKEN_PREFIX + loginToken)
                : retrofit.getLoginServiceV1().logout(Constants.AUTHORIZATION_TOKEN_PREFIX + loginToken);
        // A failed logout is mapped by ResponseParser after observeOn, so it too arrives on the
        // main thread.
        return logout
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(throwable -> Single.error(ResponseParser.getDetailedApiLoginError(throwable)));
    }
}
