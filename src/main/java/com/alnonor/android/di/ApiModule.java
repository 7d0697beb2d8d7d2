/*
 * Wires the app's HTTP stack for Dagger: one OkHttpClient, three Retrofit services built on it,
 * and repositories built from those services and State. A request from a repository goes through
 * its Retrofit service into the shared client. In the client it passes three logging interceptors
 * and then the host selection interceptor. Base URLs are read from State's app config when each
 * service is first built. Every provider is @Singleton, so each type is built once per component
 * and shared.
 */
package com.alnonor.android.di;

import android.util.Log;

import com.alnonor.android.api.AjaxApi;
import com.alnonor.android.api.ConfigurationApi;
import com.alnonor.android.api.DownloadApi;
import com.alnonor.android.api.repository.AjaxRepository;
import com.alnonor.android.api.repository.ConfigurationRepository;
import com.alnonor.android.api.repository.DownloadRepository;
import com.alnonor.android.api.repository.JackpotRepository;
import com.alnonor.android.api.repository.JavaScriptRepository;
import com.alnonor.android.api.repository.UserRepository;
import com.alnonor.android.api.utils.HostSelectionInterceptor;
import com.alnonor.android.api.utils.WebViewCookieHandler;
import com.alnonor.android.entities.State;
import com.alnonor.android.services.translations.TranslationService;
import com.alnonor.sbtechplatformutilities.frameworkinterface.API;
import com.alnonor.sbtechplatformutilities.retrofit.RetrofitInitializer;

import dagger.Module;
import dagger.Provides;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class ApiModule {

    @Provides
    @Singleton
    JavaScriptRepository provideJavaScriptRepository() {
        return new JavaScriptRepository();
    }

    /**
     * Exposes API.getInstance() for injection, so JackpotRepository receives it as a constructor
     * argument.
     */
    @Provides
    @Singleton
    API provideApi() {
        return API.getInstance();
    }

    //region REPOSITORIES
    @Provides
    @Singleton
    AjaxRepository provideAjaxRepository(AjaxApi ajaxApi, State state, TranslationService translationService) {
        return new AjaxRepository(ajaxApi, state, translationService);
    }

    @Provides
    @Singleton
    UserRepository provideUserRepository(AjaxApi ajaxApi, JavaScriptRepository javaScriptRepository, State state) {
        // Reads getAppConfig() once, at first provision, and hands that object to the repository
        // rather than State itself.
        return new UserRepository(ajaxApi, javaScriptRepository, state.getAppConfig());
    }

    @Provides
    @Singleton
    ConfigurationRepository provideConfigurationRepository(State state, ConfigurationApi configurationApi, AjaxApi ajaxApi) {
        // As with UserRepository, only the app config from State reaches this repository, read
        // once when it is first provided.
        return new ConfigurationRepository(state.getAppConfig(), configurationApi, ajaxApi);
    }

    @Provides
    @Singleton
    JackpotRepository provideJackpotRepository(API api, State state) {
        return new JackpotRepository(api, state);
    }

    @Provides
    @Singleton
    DownloadRepository provideDownloadRepository(DownloadApi downloadApi) {
        return new DownloadRepository(downloadApi);
    }

    /**
     * The single client shared by all three Retrofit services, so they share its interceptors,
     * timeouts and cookie jar.
     */
    @Provides
    @Singleton
    OkHttpClient providesOkHttpClient(HostSelectionInterceptor hostSelectionInterceptor) {

        // Each interceptor gets its own level: the body one ends up at BODY
        // when debug logging is enabled for the tag and at BASIC otherwise,
        // while the other two use BASIC and HEADERS.
        final HttpLoggingInterceptor loggingInterceptorHeaders = new HttpLoggingInterceptor(
                message -> Log.d(RetrofitInitializer.class.getSimpleName(), message));

        // All three interceptors log through Log.d under the tag taken from RetrofitInitializer's
        // simple name, so one logcat filter on that tag shows every line.
        loggingInterceptorHeaders.setLevel(HttpLoggingInterceptor.Level.BASIC);

        final HttpLoggingInterceptor loggingInterceptorEncoding = new HttpLoggingInterceptor(
                message -> Log.d(RetrofitInitializer.class.getSimpleName(), message));

        loggingInterceptorEncoding.setLevel(HttpLoggingInterceptor.Level.HEADERS);

        final HttpLoggingInterceptor loggingInterceptorBody = new HttpLoggingInterceptor(
                message -> Log.d(RetrofitInitializer.class.getSimpleName(), message));

        // Log.isLoggable is checked once, when the client is built; raising the tag's level later
        // does not switch this singleton client to BODY.
        loggingInterceptorBody.setLevel(
                Log.isLoggable(RetrofitInitializer.class.getSimpleName(), Log.DEBUG)
                        ? HttpLoggingInterceptor.Level.BODY
                        : HttpLoggingInterceptor.Level.BASIC);


        // OkHttp runs application interceptors in the order they are added, so the three loggers
        // see each request before hostSelectionInterceptor does. Responses pass back through them
        // in reverse order. The 60-second limits apply separately to connecting, to reads and to
        // writes.
        OkHttpClient client =  new OkHttpClient.Builder()

                .addInterceptor(loggingInterceptorEncoding)
                .addInterceptor(loggingInterceptorHeaders)
                .addInterceptor(loggingInterceptorBody)
                .addInterceptor(hostSelectionInterceptor)
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .cookieJar(new WebViewCookieHandler())
                .build();

        return client;
    }
    //endregion

    //region SERVICES
    @Provides
    @Singleton
    AjaxApi provideAjaxApi(State state, OkHttpClient builder) {
        // Retrofit rejects a base URL that does not end in a slash, so one is appended; a
        // configured base of host/api becomes host/api/. The call adapter subscribes each returned
        // Rx call on Schedulers.io() by default, keeping network work off the caller's thread.
        return new Retrofit.Builder()
                .baseUrl(state.getAppConfig().getBaseUrl() + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .client(builder)
                .build()
                .create(AjaxApi.class);
    }

    @Provides
    @Singleton
    ConfigurationApi provideConfigurationApiInterface(State state, OkHttpClient builder) {
        // Same setup as AjaxApi, but rooted at the configuration server from the app config and
        // still going through the shared client.
        return new Retrofit.Builder()
                .baseUrl(state.getAppConfig().getAppConfigurationServer() + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .client(builder)
                .build()
                .create(ConfigurationApi.class);
    }

    @Provides
    @Singleton
    DownloadApi provideDownloadApi(State state, OkHttpClient builder) {
        // Same base URL and client as AjaxApi, with a separate Retrofit instance for the
        // DownloadApi interface.
        return new Retrofit.Builder()
                .baseUrl(state.getAppConfig().getBaseUrl() + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .client(builder)
                .build()
                .create(DownloadApi.class);
    }
    //endregion

    @Provides
    @Singleton
    Scheduler provideScheduler() {
        // The same I/O scheduler the Retrofit call adapters subscribe on, offered for injection
        // elsewhere.
        return Schedulers.io();
    }

    @Provides
    @Singleton
    HostSelectionInterceptor providesHostSelectionInterceptor() {
        // One instance, also added to the shared OkHttpClient, so any state it keeps applies to
        // every request that client sends.
        return new HostSelectionInterceptor();
    }
}
