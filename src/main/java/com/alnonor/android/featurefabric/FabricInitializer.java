package com.alnonor.android.featurefabric;

import android.app.Application;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

/**
 * Starts Fabric with the Crashlytics kit when crash reporting is enabled.
 */
public class FabricInitializer {

    public static void init(Application application, boolean crashlyticsEnabled) {
        if (crashlyticsEnabled) {
            Fabric.with(application, new Crashlytics());
        }
    }
}
