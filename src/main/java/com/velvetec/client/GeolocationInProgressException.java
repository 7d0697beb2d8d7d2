package com.velvetec.client;

/**
 * Thrown by VelveTecClient.requestGeolocation while an earlier geolocation is still running.
 */
public class GeolocationInProgressException extends VelveTecClientException {

    public GeolocationInProgressException() {
        super(Error.UNEXPECTED, "A geolocation is already in progress.");
    }
}
