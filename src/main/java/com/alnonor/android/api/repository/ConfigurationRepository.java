/*
 * Fetches server configuration, CMS config and translations, delivering results on the Android
 * main thread. getServerConfig returns an Observable for an environment and the config's site id,
 * while the other two are Singles that read the body as a string, parse it and log success or
 * failure. Those two Singles send headers with the configured HTTP credentials and take their
 * endpoints from AppConfig.
 */
package com.alnonor.android.api.repository;

import android.util.Log;

import com.alnonor.android.api.AjaxApi;
import com.alnonor.android.api.ConfigurationApi;
import com.alnonor.android.api.utils.AjaxHeaders;
import com.alnonor.android.api.utils.ResponseParser;
import com.alnonor.android.entities.config.ServerConfig;
import com.alnonor.android.entities.config.local.AppConfig;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;

import okhttp3.ResponseBody;

public class ConfigurationRepository {

    private static final String TAG = ConfigurationRepository.class.getSimpleName();

    private ConfigurationApi configurationApi;
    private AjaxApi ajaxApi;
    private AppConfig appConfig;

    public ConfigurationRepository(AppConfig appConfig, ConfigurationApi configurationApi, AjaxApi ajaxApi) {
        this.configurationApi = configurationApi;
        this.ajaxApi = ajaxApi;
        this.appConfig = appConfig;
    }

    /**
     * Passes the given env with the config's site id and adds no headers, parsing or logging of
     * the result.
     */
    public Observable<ServerConfig> getServerConfig(String env) {
        Log.d(TAG, "getCmsConfig...");
        return configurationApi.getServerConfig(env, appConfig.getSiteId())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<String> getCmsConfig() {
        Log.d(getClass().getSimpleName(), "getCmsConfig...");
        // The endpoint is read from appConfig on every call; a parse error from ResponseParser
        // fails the Single and is logged by doOnError before it reaches the subscriber.
        return ajaxApi.getCmsConfig(appConfig.getCmsEndpoint(), getHeaders())
                .observeOn(AndroidSchedulers.mainThread())
                .map(ResponseBody::string)
                .map(ResponseParser::parseCmsConfigResponse)
                .doOnError(throwable -> Log.e(TAG, "getCmsConfig error: " + throwable.getMessage()))
                .doOnSuccess(cmsConfig -> Log.d(TAG, "getCmsConfig success"));
    }

    private Map<String, String> getHeaders() {
        return new AjaxHeaders()
                .addHttpCredentials(appConfig.getCredsForHttpAuthentication())
                .getHeaders();
    }

    public Single<String> getTranslations() {
        Log.d(getClass().getSimpleName(), "getTranslations...");
        // Same pipeline as getCmsConfig, but with the translations endpoint and parser.
        return ajaxApi.getTranslations(appConfig.getTranslationsEndpoint(), getHeaders())
                .observeOn(AndroidSchedulers.mainThread())
                .map(ResponseBody::string)
                .map(ResponseParser::parseTranslationsResponse)
                .doOnError(throwable -> Log.e(TAG, "getTranslations error: " + throwable.getMessage()))
                .doOnSuccess(translations -> Log.d(TAG, "getTranslations success"));
    }
}
