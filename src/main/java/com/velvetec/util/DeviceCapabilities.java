/*
 * Answers version questions by comparing Build.VERSION.SDK_INT with fixed version codes, so each
 * result is constant on a given device. The two GNSS checks share one threshold. isLocationEnabled
 * is the one check that reads live state. VelveTecClient uses it and requiresRuntimePermissions
 * before starting a scan.
 */
package com.velvetec.util;

import android.content.Context;
import android.location.LocationManager;
import android.os.Build;

/**
 * Which platform APIs this device offers, by SDK level, and whether location is on.
 */
public class DeviceCapabilities {

    public static boolean supportsElapsedRealtimeNanos() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
    }

    public static boolean isLocationModeSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    /**
     * Since 5.1 getRunningAppProcesses lists only the caller's own processes.
     */
    public static boolean isProcessListRestricted() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1;
    }

    /**
     * Between 5.1 and 8.0 getRunningServices still lists other apps' processes.
     */
    public static boolean shouldUseRunningServices() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.O;
    }

    public static boolean requiresRuntimePermissions() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isGnssSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public static boolean isGnssCallbackSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public static boolean isLocationEnabled(Context context) {
        // A null context counts as location off; VelveTecClient then reports services as disabled.
        if (context == null) {
            return false;
        }
        // getSystemService may return null, which is also treated as location off.
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return false;
        }
        // From Android 9 the system's master location setting decides. Before that, one provider
        // is enough: GPS off and network on gives true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return lm.isLocationEnabled();
        }
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
