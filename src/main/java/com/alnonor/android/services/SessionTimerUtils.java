/*
 * Records when a session began, in two forms kept by StorageService: an uptime stamp written by
 * StorageService.saveTimeOfLogin and a wall-clock time in milliseconds. The wall-clock value comes
 * from the token payload's "iat" claim when it can be read, otherwise from the device clock at the
 * moment of the call. clearTimeOfLogin resets both stored values to 0.
 */
package com.alnonor.android.services;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionTimerUtils {

    public static void clearTimeOfLogin(Context context) {
        StorageService.clearTimeOfLogin(context);
        StorageService.clearTimeOfServer(context);
    }

    public static void saveTimeOfLogin(Context context, @Nullable String loggedInToken) throws JSONException {
        StorageService.saveTimeOfLogin(context);

        long timeOfLoginInMillis = System.currentTimeMillis();

        if (loggedInToken != null && !loggedInToken.isEmpty()) {

            // A token with no dot yields one segment and keeps the device time; otherwise the
            // second segment is taken as the Base64 payload.
            String[] array = loggedInToken.split("\\.");
            if (array.length >= 2) {

                String jsonString = array[1];

                if (jsonString != null && !jsonString.isEmpty()) {
                    jsonString = decodeJWT(jsonString);

                    if (!jsonString.isEmpty()) {
                        // A payload that is not JSON throws JSONException to the caller, after the
                        // uptime stamp is saved but before any server time is stored.
                        JSONObject jsonObj = new JSONObject(jsonString);
                        if (jsonObj.has("iat")) {
                            // iat is in seconds, so an iat of 1700 becomes 1700000 ms.
                            timeOfLoginInMillis = jsonObj.getLong("iat") * 1000;
                        }
                    }
                }
            }
        }

        StorageService.saveTimeOfServer(context, timeOfLoginInMillis);
    }

    private static String decodeJWT(String jwt) {
        byte[] data = Base64.decode(jwt, Base64.URL_SAFE);
        return new String(data, StandardCharsets.UTF_8);
    }
}
