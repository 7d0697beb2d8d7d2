/*
 * Stand-in for reprint's AuthenticationResult (com.github.ajalt.reprint:core), which is not served:
 * one outcome of a fingerprint authentication.
 */
package com.github.ajalt.reprint.core;

public class AuthenticationResult {

    public enum Status {
        /** The fingerprint matched. */
        SUCCESS,
        /** The reading was not accepted, but the sensor keeps listening. */
        NONFATAL_FAILURE,
        /** Authentication stopped with an error; errorMessage says why. */
        FATAL_FAILURE
    }

    public final Status status;
    public final CharSequence errorMessage;

    public AuthenticationResult(Status status, CharSequence errorMessage) {
        this.status = status;
        this.errorMessage = errorMessage;
    }
}
