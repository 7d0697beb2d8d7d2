/*
 * Builds the login-endpoint services, asks the v2 or v1 login service for a token by the
 * configured site id, and reduces either reply to its token string; the call runs on the io
 * scheduler and is delivered on the Android main thread.
 */
package com.alnonor.sbtechplatformutilities.loginservice.serviceoperations;

import com.alnonor.sbtechplatformutilities.base.BaseFrameworkOperation;
import com.alnonor.sbtechplatformutilities.frameworkinterface.FrameworkEntryPointType;
import com.alnonor.sbtechplatformutilities.frameworkinterface.LoginApiVersion;
import com.alnonor.sbtechplatformutilities.loginservice.ResponseParser;
import com.alnonor.sbtechplatformutilities.retrofit.RetrofitInitializer;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Fetches the session (verification) token for the configured site; the login calls send it as
 * their Authorization. Errors arrive as LoginApiException.
 */
public class GetSessionTokenOperation extends BaseFrameworkOperation<String> {

    @Override
    protected FrameworkEntryPointType getEntryPointType() {
        return FrameworkEntryPointType.Login;
    }

    @Override
    public Single<String> execute() {
        RetrofitInitializer retrofit = RetrofitInitializer.initialize(configuration.getEnvironment().getLoginEndpoint());
        // Any version other than V2 takes the v1 path; both map their reply to the same String.
        Single<String> token = configuration.getLoginApiVersion() == LoginApiVersion.V2
                ? retrofit.getLoginServiceV2().getTokenBySiteId(configuration.getSiteId()).map(response -> response.getToken())
                : retrofit.getLoginServiceV1().getTokenBySiteId(configuration.getSiteId()).map(response -> response.getToken());
        // The error mapping sits after observeOn, so a mapped failure also reaches the subscriber
        // on the main thread.
        return token
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(throwable -> Single.error(ResponseParser.getDetailedApiLoginError(throwable)));
    }
}
