/*
 * Stand-in for the OneSignal SDK's OSNotification (not served): the notification an open result
 * carries.
 */
package com.onesignal;

public class OSNotification {

    public OSNotificationPayload payload;

    OSNotification(OSNotificationPayload payload) {
        this.payload = payload;
    }
}
