/*
 * Builds a LoginRequest from the player's LoginData and the app version, sends it to the v2 or v1
 * login service, and yields either the LoginResponse or an error. The second-step check runs
 * inside the chain, so that error reaches the same handler as server failures. The handler maps
 * each failure through ResponseParser and fetches a captcha only when the mapped error asks for
 * captchaValue. Since subscribeOn and observeOn come last, the login and any captcha fetch run on
 * io and all results are delivered on the main thread.
 */
package com.alnonor.sbtechplatformutilities.loginservice.serviceoperations;

import com.alnonor.sbtechplatformutilities.base.BaseFrameworkOperation;
import com.alnonor.sbtechplatformutilities.frameworkinterface.FrameworkEntryPointType;
import com.alnonor.sbtechplatformutilities.frameworkinterface.LoginApiVersion;
import com.alnonor.sbtechplatformutilities.loginservice.ResponseParser;
import com.alnonor.sbtechplatformutilities.loginservice.entities.AdditionalLoginData;
import com.alnonor.sbtechplatformutilities.loginservice.entities.CaptchaResponse;
import com.alnonor.sbtechplatformutilities.loginservice.entities.LoginData;
import com.alnonor.sbtechplatformutilities.loginservice.entities.LoginRequest;
import com.alnonor.sbtechplatformutilities.loginservice.entities.LoginResponse;
import com.alnonor.sbtechplatformutilities.loginservice.errors.LoginApiException;
import com.alnonor.sbtechplatformutilities.loginservice.errors.SecondStepAuthorizationApiException;
import com.alnonor.sbtechplatformutilities.retrofit.RetrofitInitializer;
import com.alnonor.sbtechplatformutilities.utils.Constants;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * Password login with the session token. A reply with a firstStepToken fails with
 * SecondStepAuthorizationApiException; other errors arrive as LoginApiException, and when the
 * server asks for a captcha its picture is fetched and attached to the error.
 */
public class LoginOperation extends BaseFrameworkOperation<LoginResponse> {

    /**
     * Session token from GetSessionTokenOperation, used for both the login and the captcha fetch.
     */
    private String sessionToken;
    private LoginData loginData;

    /**
     * Values are stored as given; a null loginData fails only when execute builds the
     * LoginRequest.
     */
    public LoginOperation(String sessionToken, LoginData loginData) {
        this.sessionToken = sessionToken;
        this.loginData = loginData;
    }

    @Override
    protected FrameworkEntryPointType getEntryPointType() {
        return FrameworkEntryPointType.Login;
    }

    @Override
    public Single<LoginResponse> execute() {
        RetrofitInitializer retrofit = RetrofitInitializer.initialize(configuration.getEnvironment().getLoginEndpoint());
        LoginRequest loginRequest = new LoginRequest(loginData, new AdditionalLoginData(configuration.getAppVersion()));
        // Read once so the login call and any captcha fetch use the same API version.
        boolean v2 = configuration.getLoginApiVersion() == LoginApiVersion.V2;

        Single<LoginResponse> login;
        if (v2) {
            // v2 takes the Authorization header through a map, v1 as a single header argument;
            // both send the prefix followed by the session token.
            Map<String, String> headers = new HashMap<>();
            headers.put("Authorization", Constants.AUTHORIZATION_TOKEN_PREFIX + sessionToken);
            login = retrofit.getLoginServiceV2().login(headers, loginRequest);
        } else {
            login = retrofit.getLoginServiceV1().login(Constants.AUTHORIZATION_TOKEN_PREFIX + sessionToken, loginRequest);
        }

        // A reply with a non-null firstStepToken is turned into an error before onErrorResumeNext,
        // so it is also passed to ResponseParser and the captcha check.
        return login
                .flatMap(response -> response.getFirstStepToken() != null
                        ? Single.<LoginResponse>error(new SecondStepAuthorizationApiException(response.getAuthType(), response.getFirstStepToken()))
                        : Single.just(response))
                .onErrorResumeNext(throwable -> {
                    LoginApiException error = ResponseParser.getDetailedApiLoginError(throwable);
                    // Example: an error whose required types are ["captchaValue"] goes on to the
                    // fetch; ["zip"] or an empty list is emitted at once with no image.
                    if (!error.isShowCaptcha()) {
                        return Single.error(error);
                    }
                    // doOnSuccess attaches the image before the flatMap re-emits the same error
                    // object, so this branch ends in that error whether or not the fetch
                    // succeeded.
                    Single<CaptchaResponse> captcha = v2
                            ? retrofit.getCaptchaService().getCaptchaImageV2(Constants.AUTHORIZATION_TOKEN_PREFIX + sessionToken)
                            : retrofit.getCaptchaService().getCaptchaImageV1(Constants.AUTHORIZATION_TOKEN_PREFIX + sessionToken);
                    // Without a picture the error still goes on, only with no image.
                    return captcha
                            .doOnSuccess(captchaResponse -> error.setCaptchaImage(captchaResponse.getImage()))
                            .onErrorReturnItem(new CaptchaResponse())
                            .flatMap(captchaResponse -> Single.<LoginResponse>error(error));
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
