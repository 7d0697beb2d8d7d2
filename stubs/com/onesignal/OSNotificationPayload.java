/*
 * Stand-in for the OneSignal SDK's OSNotificationPayload (not served): the custom data sent with a
 * notification (null when it has none).
 */
package com.onesignal;

import org.json.JSONObject;

public class OSNotificationPayload {

    public JSONObject additionalData;

    OSNotificationPayload(JSONObject additionalData) {
        this.additionalData = additionalData;
    }
}
