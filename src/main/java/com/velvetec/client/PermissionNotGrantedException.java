package com.velvetec.client;

/**
 * Thrown by the location parts when the system refuses a location call for missing permissions.
 */
public class PermissionNotGrantedException extends VelveTecClientException {

    public PermissionNotGrantedException(Error code, String message) {
        super(code, message);
    }
}
