/*
 * Requests and checks the fine-location permission; the request goes through RxPermissions and
 * returns the user's answer as a Single.
 */
package com.alnonor.android.services;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Single;

public class PermissionUtils {

    public static Single<Boolean> requestLocationPermission(Activity activity) {
        // The cast requires a FragmentActivity; passing a plain Activity throws ClassCastException
        // here.
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) activity);
        return rxPermissions
                .request(Manifest.permission.ACCESS_FINE_LOCATION)
                .singleOrError();
    }

    public static boolean isLocationPermissionGranted(Context context) {
        // Only fine location counts; coarse location alone is reported as not granted.
        return ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }
}
