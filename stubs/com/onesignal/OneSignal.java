/*
 * Stand-in for the OneSignal push SDK (com.onesignal:OneSignal), which is not served. Push is a
 * host service: this stand-in registers nothing with any server. It keeps the handler the app
 * gives at init, and a notification the host reports as opened reaches that handler.
 */
package com.onesignal;

import android.content.Context;

import org.json.JSONObject;

public class OneSignal {

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    private static NotificationOpenedHandler notificationOpenedHandler;

    public static Builder startInit(Context context) {
        return new Builder();
    }

    /**
     * The host's part: the user opened a push notification carrying this additional data (may be
     * null). It reaches the handler given at init; without one nothing happens.
     */
    public static void notificationOpened(JSONObject additionalData) {
        NotificationOpenedHandler handler = notificationOpenedHandler;
        if (handler != null) {
            handler.notificationOpened(new OSNotificationOpenResult(
                    new OSNotification(new OSNotificationPayload(additionalData))));
        }
    }

    public static class Builder {
        private NotificationOpenedHandler notificationOpenedHandler;

        Builder() {
        }

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            this.notificationOpenedHandler = handler;
            return this;
        }

        public void init() {
            OneSignal.notificationOpenedHandler = notificationOpenedHandler;
        }
    }
}
