/*
 * Handles taps on OneSignal notifications by reading an optional "deeplink" entry from the
 * notification's additional data and passing the open on to the push service, with the link when
 * present and without it otherwise.
 */
package com.alnonor.android.featureonesignal;

import android.app.Application;
import android.util.Log;

import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;
import com.alnonor.android.commonpush.PushService;

import org.json.JSONObject;

class OneSignalNotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {

    static final String KEY_DEEPLINK = "deeplink";

    private Application appContext;

    OneSignalNotificationOpenedHandler(Application application) {
        this.appContext = application;
    }

    @Override
    public void notificationOpened(OSNotificationOpenResult result) {
        JSONObject payload = result.notification.payload.additionalData;
        String deeplink = null;
        if (payload != null) {
            // A null fallback keeps an absent key apart from an empty value, so only a missing key
            // takes the no-link path; an empty string is still passed on as a link.
            deeplink = payload.optString(KEY_DEEPLINK, null);
            if (deeplink != null) {
                Log.i("OneSignal", "Received deeplink: " + deeplink);
            }
        }

        if (deeplink == null) {
            PushService.sendPushToPlatform(appContext);
        } else {
            PushService.sendPushToPlatform(appContext, deeplink);
        }
    }
}
