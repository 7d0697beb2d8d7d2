/*
 * A Location with provider "gps" that NMEA parsing fills in field by field. It adds HDOP, a
 * satellite count and a flag that stamps the fix time once per stretch of satellite-backed
 * updates.
 */
package com.velvetec.location;

import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;

import java.util.LinkedHashMap;
import java.util.Map;

public class GpsFix extends Location {
    private int satelliteCount = 0;
    private float hdop = 0;
    private boolean timeUpdated = false;
    private Map<Integer, SatelliteInfo> satelliteInfo = new LinkedHashMap<>();

    public GpsFix(double latitude, double longitude, double altitude, float accuracy, float bearing, float speed, long time, long uptime, float hdop, int satellites) {
        super("gps"); // $NON-NLS-1$
        setLatitude(latitude);
        setLongitude(longitude);
        setAltitude(altitude);
        setAccuracy(accuracy);
        setBearing(bearing);
        setSpeed(speed);
        setTime(time);
        // setElapsedRealtimeNanos exists only from API 17, so older devices keep just the
        // wall-clock time.
        if (Build.VERSION.SDK_INT >= 17) {
            setElapsedRealtimeNanos(uptime);
        }
        this.hdop = hdop;
        this.satelliteCount = satellites;
        this.timeUpdated = false;
        setExtras(new Bundle());
    }

    public GpsFix() {
        // An all-zero fix that NMEA sentences overwrite as they arrive.
        this(0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    }

    /**
     * Called after every parsed sentence. The first call with a positive satellite count stamps
     * wall-clock and elapsed-realtime time and sets timeUpdated, so later calls leave the time
     * alone. A count of 0 clears the flag, and the next positive count stamps the time again.
     */
    public void updateTime() {
        if (satelliteCount > 0) {
            if (!timeUpdated) {
                try {
                    setTime(System.currentTimeMillis());
                }
                catch (Exception ex) {
                }

                try {
                    if (Build.VERSION.SDK_INT >= 17) {
                        setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
                    }
                }
                catch (Exception ex) {
                }
            }

            timeUpdated = true;
        }
        else {
            timeUpdated = false;
        }
    }

    public void setSatelliteCount(int s) {
        this.satelliteCount = s;
    }

    public float getHdop() {
        return this.hdop;
    }

    public void setHdop(float v) {
        this.hdop = v;
    }

    public boolean isTimeUpdated() {
        return timeUpdated;
    }
}
