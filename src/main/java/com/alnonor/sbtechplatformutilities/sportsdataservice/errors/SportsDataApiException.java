/*
 * An unchecked exception for sports data API failures, with or without a message.
 */
package com.alnonor.sbtechplatformutilities.sportsdataservice.errors;

public class SportsDataApiException extends RuntimeException {

    public SportsDataApiException(String message) {
        super(message);
    }

    public SportsDataApiException() {
    }
}
