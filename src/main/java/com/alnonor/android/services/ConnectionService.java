package com.alnonor.android.services;

import android.util.Log;

import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ConnectionService {

    /**
     * Each subscription starts its own connectivity probing on io and emits on the main thread
     * until disposed.
     */
    public Observable<Boolean> startConnectionListener() {
        return ReactiveNetwork.observeInternetConnectivity()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(isConnectedToInternet -> Log.d("ConnectionService", "Is internet available: " + isConnectedToInternet));
    }
}
