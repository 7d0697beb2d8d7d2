package com.alnonor.android.featureonesignal;

import android.app.Application;

import com.alnonor.android.commondeeplink.DeepLinkService;
import com.onesignal.OneSignal;

/**
 * Starts OneSignal with the handler that relaunches the app for an opened notification, and adds
 * the push extra as a deep-link source.
 */
public class OneSignalInitializer {

    public static void init(Application application) {
        OneSignal.startInit(application)
                .setNotificationOpenedHandler(new OneSignalNotificationOpenedHandler(application))
                .init();
        DeepLinkService.addDeepLinkProvider(new OneSignalDeepLinkService());
    }
}
