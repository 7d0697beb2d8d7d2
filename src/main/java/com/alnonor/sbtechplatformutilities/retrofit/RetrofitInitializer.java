/*
 * Each initialize call builds a new Retrofit for one base URL, while a single lazily created
 * OkHttpClient is shared by all of them, so connections and threads are reused across endpoints.
 * The getters turn that Retrofit into service proxies.
 */
package com.alnonor.sbtechplatformutilities.retrofit;

import com.alnonor.sbtechplatformutilities.authservice.AuthService;
import com.alnonor.sbtechplatformutilities.geoverifierservice.GeoVerifierService;
import com.alnonor.sbtechplatformutilities.inboxservice.InboxService;
import com.alnonor.sbtechplatformutilities.jackpot.JackpotService;
import com.alnonor.sbtechplatformutilities.loginservice.CaptchaService;
import com.alnonor.sbtechplatformutilities.loginservice.LoginServiceV1;
import com.alnonor.sbtechplatformutilities.loginservice.LoginServiceV2;
import com.alnonor.sbtechplatformutilities.sportsdataservice.SportsDataService;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the platform services for one base URL (which must end with "/"). All share one
 * OkHttpClient; replies are parsed with Gson and returned as RxJava 2 types.
 */
public class RetrofitInitializer {

    /**
     * Built on first use inside the synchronized getter and kept afterwards; nothing here resets
     * it.
     */
    private static OkHttpClient okHttpClient;

    private final Retrofit retrofit;

    private RetrofitInitializer(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    /**
     * baseUrl throws IllegalArgumentException for a URL Retrofit cannot use, such as one whose
     * path does not end in a slash; the RxJava 2 adapter sets no scheduler, which is why the
     * operations add subscribeOn themselves.
     */
    public static RetrofitInitializer initialize(String baseUrl) {
        return new RetrofitInitializer(new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build());
    }

    /**
     * Synchronized on the class so two threads calling initialize at once cannot each build a
     * client.
     */
    private static synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder().build();
        }
        return okHttpClient;
    }

    /**
     * Each getter calls retrofit.create, which returns a new proxy each time; callers can keep one
     * and reuse it.
     */
    public AuthService getAuthService() {
        return retrofit.create(AuthService.class);
    }

    public LoginServiceV1 getLoginServiceV1() {
        return retrofit.create(LoginServiceV1.class);
    }

    public LoginServiceV2 getLoginServiceV2() {
        return retrofit.create(LoginServiceV2.class);
    }

    public CaptchaService getCaptchaService() {
        return retrofit.create(CaptchaService.class);
    }

    public InboxService getInboxService() {
        return retrofit.create(InboxService.class);
    }

    public JackpotService getJackpotService() {
        return retrofit.create(JackpotService.class);
    }

    public GeoVerifierService getGeoVerifierService() {
        return retrofit.create(GeoVerifierService.class);
    }

    public SportsDataService getSportsDataService() {
        return retrofit.create(SportsDataService.class);
    }
}
