package com.alnonor.sbtechplatformutilities.loginservice.errors;

/**
 * The auth API could not be reached (a network failure).
 */
public class ConnectionException extends LoginApiException {

    public ConnectionException() {
        super();
    }
}
