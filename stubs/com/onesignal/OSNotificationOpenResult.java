/*
 * Stand-in for the OneSignal SDK's OSNotificationOpenResult (not served): what the opened-notification
 * handler receives.
 */
package com.onesignal;

public class OSNotificationOpenResult {

    public OSNotification notification;

    OSNotificationOpenResult(OSNotification notification) {
        this.notification = notification;
    }
}
