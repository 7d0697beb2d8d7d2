package com.alnonor.android.services;

import android.content.Context;
import android.location.LocationManager;

/**
 * Reads device settings.
 */
public class AndroidPreferencesUtils {

    /**
     * True when the device's location is switched on (GPS or network provider).
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager != null
                && (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }
}
