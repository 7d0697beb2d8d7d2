package com.velvetec.client;

/**
 * Error codes the client reports through VelveTecClientListener.onGeolocationFailed and that
 * PermissionNotGrantedException carries. Codes of the geolocation engine's replies map to these
 * through DeviceInfo.errorFromCode.
 */
public enum Error {
    NONE(0, "No error."),
    UNEXPECTED(-1, "An unexpected error occurred."),
    SERVER_COMMUNICATION(-2, "Could not communicate with the geolocation server."),
    PERMISSIONS_NOT_GRANTED(-3, "Location permissions are not granted."),
    INVALID_LICENSE(-4, "The geolocation license is missing or invalid.");

    private final int code;
    private final String message;

    Error(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
