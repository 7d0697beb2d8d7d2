package com.velvetec.core;

import android.location.Location;

/**
 * One location taken in a scan, with the milliseconds since the scan started. Samples of the
 * external (Wi-Fi/cell) provider also keep the lookup's request, response and error code.
 */
public class LocationSample {

    private final Location location;
    private final long elapsedTime;
    private final String request;
    private final String response;
    private final int errorCode;

    public LocationSample(Location location, long elapsedTime) {
        this(location, elapsedTime, null, null, 0);
    }

    public LocationSample(Location location, long elapsedTime, String request, String response, int errorCode) {
        this.location = location;
        this.elapsedTime = elapsedTime;
        this.request = request;
        this.response = response;
        this.errorCode = errorCode;
    }

    public Location getLocation() {
        return location;
    }

    public long getElapsedTime() {
        return elapsedTime;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
