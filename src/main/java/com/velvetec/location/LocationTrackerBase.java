/*
 * Holds the fix state that both satellite trackers share, plus the event handlers that change it.
 * Start and stop reset the state, and a first fix marks it fixed. Satellite counts can mark it
 * fixed early when the time to first fix is known. NMEA lines are parsed into one lazily created
 * GpsFix, and createTracker picks the GNSS or legacy subclass for the device.
 */
package com.velvetec.location;

import android.location.GnssStatus;
import android.location.GpsStatus;
import android.location.LocationManager;
import android.support.annotation.Nullable;

import com.velvetec.util.DeviceCapabilities;

import java.util.LinkedHashMap;
import java.util.Map;

abstract class LocationTrackerBase implements GpsTracker {
    protected int timeToFirstFix = -1;
    protected GpsStatus gpsStatus = null;
    protected GpsFix location = null;
    protected boolean firstFixReceived = false;
    protected boolean started = false;
    protected boolean fixed = false;
    /**
     * Milliseconds: 30000 after start, stop or first fix, and 10000 while the subclasses wait for
     * a first fix.
     */
    protected long fixTimeoutMillis = 30000L;

    protected Map<Integer, SatelliteInfo> satellites = new LinkedHashMap<>();

    @Override
    public synchronized boolean isFixed() {
        return fixed;
    }

    @Override
    public synchronized long getFixTimeout() {
        return fixTimeoutMillis;
    }

    @Override
    public void clearLocation() {
        location = null;
    }

    @Override
    public GpsFix getLocation() {
        return location;
    }

    @Override
    public synchronized Map<Integer, SatelliteInfo> getSatellites() {
        // Returns the live map, not a copy, so callers see later satellite updates.
        return satellites;
    }

    void handleStart(LocationManager locationManager, int event) {
        timeToFirstFix = -1;
        started = true;
        fixed = false;
        fixTimeoutMillis = 30000L;
    }

    void handleStop(LocationManager locationManager, int event) {
        timeToFirstFix = -1;
        started = false;
        fixed = false;
        fixTimeoutMillis = 30000L;
    }

    void handleFirstFix(LocationManager locationManager, int event, int ttffMillis) {
        fixTimeoutMillis = 30000L;
        firstFixReceived = true;
        fixed = true;
        timeToFirstFix = ttffMillis;
    }

    protected void handleSatelliteCount(int satelliteCount) {
        // For example, 5 satellites with timeToFirstFix 12000 give a timeout of 22000 ms and fixed
        // = true. With 3 satellites, or an unknown time of -1, nothing changes.
        if (satelliteCount > 3) {
            if (timeToFirstFix > 0 && timeToFirstFix < 60000) {
                fixTimeoutMillis = timeToFirstFix + 10000;
                fixed = true;
            }
        }
    }

    protected void handleNmea(String nmeaLine, long timestamp) {
        if (NmeaParser.isNmeaSentence(nmeaLine)) {
            // clearLocation nulls the fix, so the next NMEA sentence starts a fresh GpsFix.
            if (location == null) {
                location = new GpsFix();
            }

            NmeaParser.parseSentence(nmeaLine, location);
        }
    }

    static GpsTracker createTracker() {
        if (DeviceCapabilities.isGnssSupported()) {
            return new GnssTracker();
        }
        else {
            return new GpsStatusTracker();
        }
    }

    abstract void handleSatelliteStatus(LocationManager locationManager, @Nullable GnssStatus status, int event);
}
