/*
 * Wraps AjaxApi calls for login, logout and NemID parameters into RxJava Singles delivered on the
 * Android main thread. Each request sends headers built from the config's HTTP credentials. The
 * three login calls share one transformer that adds a timeout and one retry, maps I/O failures to
 * a translated LoginException and parses the response into a UserInfo.
 */
package com.alnonor.android.api.repository;

import android.util.Log;

import com.alnonor.android.api.AjaxApi;
import com.alnonor.android.api.entities.NemidParameters;
import com.alnonor.android.api.errors.UserLogoutException;
import com.alnonor.android.api.errors.login.LoginException;
import com.alnonor.android.api.utils.AjaxHeaders;
import com.alnonor.android.api.utils.Constants;
import com.alnonor.android.api.utils.ResponseParser;
import com.alnonor.android.entities.State;
import com.alnonor.android.entities.UserInfo;
import com.alnonor.android.entities.config.local.AppConfig;
import com.alnonor.android.services.translations.TranslationService;

import io.reactivex.Single;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class AjaxRepository {

    private AjaxApi ajaxApi;
    private State state;
    private AppConfig appConfig;
    private final TranslationService translationService;

    public AjaxRepository(AjaxApi ajaxApi, State state, TranslationService translationService) {
        this.ajaxApi = ajaxApi;
        this.state = state;
        // Read from State once; if State later holds a different AppConfig object, this repository
        // keeps this one.
        appConfig = this.state.getAppConfig();
        this.translationService = translationService;
    }

    public Single<UserInfo> loginJwtToken(String ssoToken) {
        Log.d(getClass().getSimpleName(), "loginJwtToken...");
        return ajaxApi.loginJwtToken(getHeaders(), ssoToken)
                .compose(performAjaxLogin());
    }

    public Single<UserInfo> login2step(String code) {
        Log.d(getClass().getSimpleName(), "login2step...");
        return ajaxApi.login2step(getHeaders(), code)
                .compose(performAjaxLogin());
    }

    public Single<UserInfo> loginNemId(String challenge, String encResponse) {
        Log.d(getClass().getSimpleName(), "loginNemId...");
        return ajaxApi.loginNemId(getHeaders(), challenge, encResponse)
                .compose(performAjaxLogin());
    }

    public Single<NemidParameters> getNemidParameters() {
        Log.d(getClass().getSimpleName(), "getNemidParameters...");
        // Retries once, and only on HttpException; the parse in map runs after the retry, so parse
        // failures are not retried, and no timeout is applied here.
        return ajaxApi.getNemidParameters(getHeaders())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(1, error -> error instanceof HttpException)
                .map(body -> ResponseParser.parseNemidParameters(body.string()));
    }

    public Single<Object> logoutAjax(String logoutToken) {
        Log.d(getClass().getSimpleName(), "logout...");
        // A null or empty token fails at once with UserLogoutException, before any network call.
        if (logoutToken == null || logoutToken.isEmpty()) {
            return Single.error(new UserLogoutException("No token found"));
        }
        Map<String, String> headers = getHeaders();
        headers.put("X-JWToken", logoutToken);
        // The timeout sits after the parse step, so the request and the parsing share the
        // Constants.SERVER_TIMEOUT_SEC limit; doOnError only logs and the error still reaches the
        // subscriber.
        return ajaxApi.logout(headers)
                .observeOn(AndroidSchedulers.mainThread())
                .map(ResponseBody::string)
                .map(ResponseParser::parseLogoutResponse)
                .timeout(Constants.SERVER_TIMEOUT_SEC, TimeUnit.SECONDS)
                .doOnError(throwable -> Log.e(AjaxRepository.class.getSimpleName(), "logout error: " + throwable.getMessage()));
    }

    /**
     * Timeout comes before retry, so each of the up to two attempts gets its own time limit, and a
     * TimeoutException, not being an HttpException, is not retried. A TimeoutException is not an
     * IOException either, so it passes through unchanged; errors from the final parse are neither
     * retried nor converted.
     */
    private SingleTransformer<Object, UserInfo> performAjaxLogin() {
        return singleResponse -> {
            return singleResponse
                    .observeOn(AndroidSchedulers.mainThread())
                    .timeout(Constants.SERVER_TIMEOUT_SEC, TimeUnit.SECONDS)
                    .retry(1, error -> error instanceof HttpException)
                    .onErrorResumeNext(throwable -> {
                        if (throwable instanceof IOException) {
                            return Single.error(new LoginException(translationService.getString("loginScreen_connectionTimeOutError")));
                        }
                        return Single.error(throwable);
                    })
                    .map(response -> ResponseParser.parseAjaxLoginResponse(translationService, response, appConfig));
        };
    }

    /**
     * Creates a new AjaxHeaders on each call, holding only the HTTP credentials from the config.
     */
    private Map<String, String> getHeaders() {
        return new AjaxHeaders()
                .addHttpCredentials(appConfig.getCredsForHttpAuthentication())
                .getHeaders();
    }
}
