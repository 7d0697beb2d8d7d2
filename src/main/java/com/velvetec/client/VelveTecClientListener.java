package com.velvetec.client;

/**
 * Receives the outcome of VelveTecClient.requestGeolocation: the engine's geo packet, or the error.
 */
public interface VelveTecClientListener {

    void onGeolocationAvailable(String geoPacket);

    void onGeolocationFailed(Error error, String message);
}
