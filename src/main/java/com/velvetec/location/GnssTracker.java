/*
 * Adapts the API 24 GnssStatus callbacks and NMEA messages to the shared LocationTrackerBase
 * logic. Start, stop and first-fix callbacks are forwarded with a null LocationManager, which the
 * base handlers do not use. Satellite-status updates record per-satellite data until the first
 * fix, and NMEA sentences build the GpsFix returned by getLocation. Every GpsTracker read
 * delegates to the inner tracker.
 */
package com.velvetec.location;

import android.annotation.TargetApi;
import android.location.GnssStatus;
import android.location.GpsStatus;
import android.location.LocationManager;
import android.location.OnNmeaMessageListener;
import android.support.annotation.Nullable;

import com.velvetec.util.AppContextHolder;

import java.util.Map;

@TargetApi(24)
public class GnssTracker extends GnssStatus.Callback implements OnNmeaMessageListener, GpsTracker {

    /**
     * Anonymous LocationTrackerBase that supplies the GNSS way of reading satellites; it holds all
     * fix state for this object.
     */
    private LocationTrackerBase tracker = new LocationTrackerBase() {
        @Override
        void handleSatelliteStatus(LocationManager locationManager, @Nullable GnssStatus status, int event){
            SatelliteInfo info;

            // Once onFirstFix sets firstFixReceived, satellite updates are skipped entirely, since
            // none of the shown handlers clears it again.
            if (!firstFixReceived) {
                // First fix is not obtained yet
                // The satellites are counted, each satellite sends useful information.
                // The statements below contain only commands which are executing each time when onSatelliteStatus callback is invoked
                fixed = false;
                // Before the first fix, each update drops fixed and shortens the timeout to 10000
                // ms; handleSatelliteCount below may then set them again.
                fixTimeoutMillis = 10000;

                if (status != null) {
                    int count = status.getSatelliteCount();

                    for (int i = 0; i < count; ++i) {
                        try {
                            // For example, constellation type 3 with svid 5 gives the key 3 << 16
                            // | 5 = 196613.
                            info = new SatelliteInfo(
                                    status.getSvid(i),
                                    status.getAzimuthDegrees(i),
                                    status.getElevationDegrees(i),
                                    status.usedInFix(i),
                                    status.hasAlmanacData(i),
                                    status.hasEphemerisData(i),
                                    status.getCn0DbHz(i),
                                    status.getConstellationType(i));

                            // Keyed by constellation and svid (svids repeat across constellations);
                            // entries are overwritten but never removed.
                            satellites.put(status.getConstellationType(i) << 16 | status.getSvid(i), info);
                        }
                        catch (Exception ex) {
                            // Skip a satellite whose data can't be read
                        }
                    }

                    // Passes the reported count, including any satellite that was skipped because
                    // reading it threw.
                    handleSatelliteCount(count);
                }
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

    @Override
    public void onStarted() {
        super.onStarted();

        // GpsStatus event codes are reused so the base handlers see the same events as on the
        // legacy path.
        tracker.handleStart(null, GpsStatus.GPS_EVENT_STARTED);
    }

    @Override
    public void onStopped() {
        super.onStopped();

        tracker.handleStop(null, GpsStatus.GPS_EVENT_STOPPED);
    }

    @Override
    public void onFirstFix(int ttffMillis) {
        super.onFirstFix(ttffMillis);

        // ttffMillis from the framework becomes timeToFirstFix directly, unlike the legacy
        // tracker, which re-reads it from GpsStatus.
        tracker.handleFirstFix(null, GpsStatus.GPS_EVENT_FIRST_FIX, ttffMillis);
    }

    @Override
    public void onSatelliteStatusChanged(GnssStatus status) {
        super.onSatelliteStatusChanged(status);

        tracker.handleSatelliteStatus((LocationManager) AppContextHolder.getSystemServiceSafe("location"), status, GpsStatus.GPS_EVENT_SATELLITE_STATUS);
    }
    
    @Override
    public void onNmeaMessage(String nmea, long timestamp) {
        tracker.handleNmea(nmea, timestamp);
    }
}
