package com.velvetec.client;

/**
 * Thrown by VelveTecClient.requestGeolocation when a geolocation cannot be started.
 */
public class VelveTecClientException extends Exception {

    private final Error code;

    public VelveTecClientException(Error code, String message) {
        super(message);
        this.code = code;
    }

    public Error getCode() {
        return code;
    }
}
