package com.alnonor.android.services;

import android.util.Log;

import android.net.Uri;

import com.alnonor.android.entities.config.local.AppConfig;
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork;
import com.github.pwittchen.reactivenetwork.library.rx2.internet.observing.InternetObservingSettings;
import com.github.pwittchen.reactivenetwork.library.rx2.internet.observing.strategy.SocketInternetObservingStrategy;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ConnectionService {

    /**
     * Each subscription starts its own connectivity probing on io and emits on the main thread
     * until disposed. When the site's base URL is set by the alnonor.baseUrl system property, the
     * probe connects to that server instead of the library's default host.
     */
    public Observable<Boolean> startConnectionListener() {
        String baseUrl = System.getProperty(AppConfig.BASE_URL_PROPERTY);
        Uri probe = baseUrl == null ? null : Uri.parse(baseUrl);
        Observable<Boolean> connectivity = probe == null
                ? ReactiveNetwork.observeInternetConnectivity()
                : ReactiveNetwork.observeInternetConnectivity(InternetObservingSettings.builder()
                        .strategy(new SocketInternetObservingStrategy())
                        .host(probe.getHost())
                        .port(probe.getPort() != -1 ? probe.getPort() : "https".equals(probe.getScheme()) ? 443 : 80)
                        .build());
        return connectivity
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(isConnectedToInternet -> Log.d("ConnectionService", "Is internet available: " + isConnectedToInternet));
    }
}
