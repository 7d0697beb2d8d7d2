package com.velvetec.client;

import java.util.Map;

/**
 * What the location parts need from the client: its event log, its diagnostics and the app's
 * listener.
 */
public interface ClientListener {

    Map<String, Map<String, Object>> getEventLog();

    VelveTecClientListener getListener();

    Map<String, String> getDiagnostics();
}
