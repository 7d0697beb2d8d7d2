package com.velvetec.location;

import java.util.Map;

/**
 * Read-only view of a satellite tracker's fix state, satellites and NMEA-built location, shared by
 * both platform variants.
 */
public interface GpsTracker {
    boolean isFixed();

    long getFixTimeout();

    Map<Integer, SatelliteInfo> getSatellites();

    void clearLocation();

    GpsFix getLocation();
}
