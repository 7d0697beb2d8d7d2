package com.velvetec.util;

/**
 * Logger of the network parts; messages are MessageFormat patterns, written through VelveTecLogger.
 */
public class LibraryLogger {

    public static void info(String message, Object... args) {
        VelveTecLogger.info(message, args);
    }

    public static void warning(String message, Object... args) {
        VelveTecLogger.warning(message, args);
    }

    public static void exception(String message, Object... args) {
        VelveTecLogger.exception(message, args);
    }

    public static void critical(String message) {
        VelveTecLogger.critical(message);
    }
}
