/*
 * Keeps one VelveTecClient per process behind a synchronized lazy singleton and sends every
 * geolocation request through it. requestGeolocation only reorders its arguments and delegates to
 * triggerGeolocation, which builds the client on the first call and then resets listeners, user
 * id, reason and license before each request, so each call replaces the previous call's listeners.
 * stopGeolocation and getVelveTecClient act on whatever client exists, which is null until the
 * first trigger.
 */
package com.alnonor.geocomplyhelper;

import android.content.Context;

import com.velvetec.client.VelveTecClient;
import com.velvetec.client.VelveTecClientDeviceConfigListener;
import com.velvetec.client.VelveTecClientException;
import com.velvetec.client.VelveTecClientListener;

/**
 * Process-wide holder for a single VelveTecClient. The client is created on the first trigger and
 * reused by every later call.
 */
public class VelveTecHelper {

    public static final String SESSION_START_REASON = "SessionStart";
    public static final String RECHECK_REASON = "SessionIntervalGeo";

    /**
     * Created on the first getInstance call; the synchronized method keeps concurrent first calls
     * from making two holders.
     */
    private static VelveTecHelper sInstance;
    /**
     * Stays null until the first triggerGeolocation, then is reused by every later call.
     */
    private VelveTecClient velveTecClient;

    public static synchronized VelveTecHelper getInstance() {
        if (sInstance == null) {
            sInstance = new VelveTecHelper();
        }
        return sInstance;
    }

    public void requestGeolocation(Context context, String userId, String license, String reason,
                                   VelveTecClientListener velveTecClientListener,
                                   VelveTecClientDeviceConfigListener deviceConfigListener)
            throws VelveTecClientException {
        // The two methods take license and userId in opposite orders, so this swap is deliberate;
        // keep it when changing either signature.
        triggerGeolocation(context, license, userId, reason, velveTecClientListener, deviceConfigListener);
    }

    public void stopGeolocation() {
        // Before any trigger there is no client, and stopping is a no-op.
        if (velveTecClient != null) {
            velveTecClient.stopUpdating();
        }
    }

    public boolean triggerGeolocation(Context context, String license, String userId, String reason,
                                      VelveTecClientListener velveTecClientListener,
                                      VelveTecClientDeviceConfigListener deviceConfigListener)
            throws VelveTecClientException {
        boolean isTriggerSuccessful = true;
        // Only the context from the first call reaches the client constructor; contexts passed
        // later are ignored.
        if (velveTecClient == null) {
            velveTecClient = new VelveTecClient(context);
        }
        // The setters run on every call so each request uses this call's listeners and identity,
        // not those of an earlier call.
        velveTecClient.setEventListener(velveTecClientListener);
        velveTecClient.setDeviceConfigEventListener(deviceConfigListener);
        velveTecClient.setUserId(userId);
        velveTecClient.setGeolocationReason(reason);
        velveTecClient.setLicense(license);
        velveTecClient.requestGeolocation();
        // Returns true whenever the method returns normally; a failure from the client shows up
        // only as a thrown VelveTecClientException.
        return isTriggerSuccessful;
    }

    public VelveTecClient getVelveTecClient() {
        return velveTecClient;
    }
}
