/*
 * Location request that can merge an externally supplied fix into the scan result. startScan
 * clears and reloads cached locations, then either answers after minScanInterval or, when a
 * FixResult is set, waits out its timeout first. After that wait it stores the fix location into
 * locationHistory and answers at once or when the next scan falls due. restartWith installs a new
 * FixResult and reruns the configured scan.
 */
package com.velvetec.location;

import android.os.Handler;

import com.velvetec.client.ClientListener;
import com.velvetec.client.PermissionNotGrantedException;
import com.velvetec.client.location.fix.FixResult;
import com.velvetec.core.LocationSample;
import com.velvetec.core.LocationSet;

public class FixLocationRequest extends ConfigurableLocationRequest {

    protected FixResult fixResult = null;

    public FixLocationRequest(Handler handlerInstance, ClientListener clientListener) throws PermissionNotGrantedException {
        super(handlerInstance, clientListener);
    }

    public void setFixResult(FixResult result) {
        this.fixResult = result;
    }

    /**
     * Sets the fix before restart so the startScan it triggers already sees it; config must be
     * set, as for any restart.
     */
    public void restartWith(FixResult result) {
        setFixResult(result);
        super.restart();
    }

    @Override
    public synchronized void startScan(boolean preferNetwork, boolean useExternalProvider, int scanType) {
        markScanStart();

        lastLocations.clear();

        // Load all cached locations into memory.
        try {
            loadLastKnownLocations();
        }
        catch (PermissionNotGrantedException e) {
            // A permission failure ends the scan: it stops, drops every pending message on the
            // module's handler, and reports the code and message to the client listener without
            // sending a result.
            stopScan();

            // Clear all message requests created by Location module
            handlerRef.get().removeCallbacksAndMessages(null);

            // Report the failure
            clientRef.get().getListener().onGeolocationFailed(
                            e.getCode(), e.getMessage());

            return;
        }

        if (fixResult == null) {
            // Wait for the "minScanInterval" milliseconds, then return the result
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    sendResult(101);
                }
            }, minScanInterval);
        }
        else {
            // After "fixResult.timeoutSeconds" seconds store the fix location, if any,
            // then return the result now or once the next scan is due
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    // Only a fix with status 0 and a non-null location is stored, as a one-sample
                    // LocationSet that replaces any set already kept under its provider name.
                    if (fixResult.status == 0 && fixResult.location != null) {
                        String provider = fixResult.location.getProvider();
                        LocationSet set = new LocationSet(provider);
                        set.add(new LocationSample(fixResult.location, fixResult.timeoutSeconds * 1000));
                        locationHistory.put(provider, set);
                    }

                    if (isRescanIntervalReached()) {
                        sendResult(101);
                    }
                    else {
                        // When the rescan interval is not yet reached, the result waits for the
                        // remaining time; a value of zero or less answers immediately.
                        long te = timeUntilNextScan(-1L);

                        if (te <= 0) {
                            sendResult(101);
                        }
                        else {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    sendResult(101);
                                }
                            }, te);
                        }
                    }
                }
            }, fixResult.timeoutSeconds * 1000);
        }
    }

}
