package com.velvetec.client;

/**
 * Receives every line VelveTecLogger writes.
 */
public interface VelveTecClientLogListener {

    enum LogLevel {
        INFO,
        WARNING,
        ERROR
    }

    void onLogUpdated(LogLevel level, String message);
}
