package com.velvetec.util;

import java.util.UUID;

/**
 * One random session id per process, sent with every Wi-Fi/cell lookup.
 */
public class SessionUtils {

    private static String sessionId;

    public static synchronized String getSessionId() {
        if (sessionId == null) {
            sessionId = UUID.randomUUID().toString();
        }
        return sessionId;
    }
}
