/*
 * Adapts the pre-GNSS GpsStatus listener and NMEA listener to LocationTrackerBase.
 * onGpsStatusChanged looks up the LocationManager and routes each of the four known events to the
 * base handlers. Unlike the GNSS path, the first-fix time and the satellites are pulled from
 * LocationManager.getGpsStatus rather than passed in. NMEA lines feed the same GpsFix builder.
 */
package com.velvetec.location;

import android.location.GnssStatus;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.LocationManager;

import com.velvetec.util.AppContextHolder;

import java.util.Map;

public class GpsStatusTracker implements GpsStatus.Listener, GpsStatus.NmeaListener, GpsTracker {

    private LocationTrackerBase tracker = new LocationTrackerBase() {
        @Override
        void handleFirstFix(LocationManager locationManager, int event, int ttffMillis) {
            // Passes the held GpsStatus object back in, so the framework refills one instance
            // instead of allocating a new one each time.
            gpsStatus = locationManager.getGpsStatus(gpsStatus);

            // The -1 passed in from onGpsStatusChanged is replaced by the time to first fix read
            // from GpsStatus.
            super.handleFirstFix(locationManager, event, gpsStatus.getTimeToFirstFix());
        }

        @Override
        void handleSatelliteStatus(LocationManager locationManager, GnssStatus notUsed, int event){
            SatelliteInfo info;

            if (!firstFixReceived) {
                // First fix is not obtained yet
                // The satellites are counted, each satellite sends useful information.
                // The statements below contain only commands which are executing each time when onSatelliteStatus callback is invoked
                fixed = false;
                fixTimeoutMillis = 10000;
                gpsStatus = locationManager.getGpsStatus(gpsStatus);
                // Reading the time to first fix here lets handleSatelliteCount mark the tracker
                // fixed before the first-fix event arrives, once enough satellites are listed.
                timeToFirstFix = gpsStatus.getTimeToFirstFix();

                int i = 0; 

                for (GpsSatellite satellite : gpsStatus.getSatellites()) {
                    i++; // put here because "continue" statement can prevent execution of i++

                    if (null == satellite) {
                        continue;
                    }

                    info = new SatelliteInfo(satellite);

                    // Put always the newest satellite info in the list of known satellites.
                    satellites.put(satellite.getPrn(), info);
                }

                // i counts every listed entry, null ones included. With more than three entries
                // and a time to first fix of 25000 ms, the timeout becomes 35000 ms.
                handleSatelliteCount(i);
            }
        }
    };

    @Override
    public Map<Integer, SatelliteInfo> getSatellites() {
        return tracker.getSatellites();
    }

    @Override
    public void clearLocation() {
        tracker.clearLocation();
    }

    @Override
    public GpsFix getLocation() {
        return tracker.getLocation();
    }

    @Override
    public synchronized boolean isFixed() {
        return tracker.isFixed();
    }

    @Override
    public synchronized long getFixTimeout() {
        return tracker.getFixTimeout();
    }

    /**
     * Events other than the four handled ones are ignored.
     */
    @Override
    public void onGpsStatusChanged(int event) {
        LocationManager locationManager = ((LocationManager) AppContextHolder.getSystemServiceSafe("location"));

        switch (event) {
            case GpsStatus.GPS_EVENT_STARTED:
                tracker.handleStart(locationManager, event);
                break;

            case GpsStatus.GPS_EVENT_STOPPED:
                tracker.handleStop(locationManager, event);
                break;

            case GpsStatus.GPS_EVENT_FIRST_FIX:
                tracker.handleFirstFix(locationManager, event, -1);
                break;

            case GpsStatus.GPS_EVENT_SATELLITE_STATUS:
                tracker.handleSatelliteStatus(locationManager, null, event);
                break;

            default:
                break;
        }
    }

    @Override
    public void onNmeaReceived(long timestamp, String nmea) {
        tracker.handleNmea(nmea, timestamp);
    }

}
