/*
 * Sets up the Facebook SDK and registers its analytic and deep-link providers with the shared
 * services.
 */
package com.alnonor.android.featurefacebook;

import android.app.Application;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.alnonor.android.commondeeplink.DeepLinkService;
import com.alnonor.commonanalytic.AnalyticService;

public class FacebookInitializer {

    public static void init(Application application, String applicationId) {
        // The application id is set before sdkInitialize so that initialization runs with it, and
        // logging is activated only after the SDK is initialized.
        FacebookSdk.setApplicationId(applicationId);
        FacebookSdk.sdkInitialize(application);
        AppEventsLogger.activateApp(application);
        AnalyticService.addAnalyticProvider(new FacebookAnalyticService(application));
        DeepLinkService.addDeepLinkProvider(new FacebookDeepLinkService(application));
    }
}
