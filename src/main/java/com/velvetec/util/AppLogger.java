package com.velvetec.util;

/**
 * Logger of the location parts; writes through VelveTecLogger.
 */
public class AppLogger {

    public static void info(String message) {
        VelveTecLogger.info(message);
    }

    public static void warning(String message) {
        VelveTecLogger.warning(message);
    }

    public static void error(String message) {
        VelveTecLogger.error(message);
    }
}
