/*
 * Runs one location scan at a time across GPS, the network provider, the Play services fused
 * provider and an optional cell/Wi-Fi geolocation request, then posts the collected samples to a
 * caller's Handler. startScan clears prior data, reads last known positions, registers each
 * enabled provider with the shared ProviderListener and arms a timer. Each incoming Location is
 * stored per provider in locationHistory under the lock, and either the listener or the timer
 * decides when to finish. Finishing goes through sendResult, which snapshots the GPS tracker,
 * tears everything down via stopScan and sends a Message whose obj is the history map. The timer
 * may instead stop and restart the scan, counting down remainingRescans.
 */
package com.velvetec.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.GnssStatus;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.OnNmeaMessageListener;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;

import com.velvetec.client.ClientConfig;
import com.velvetec.client.ClientListener;
import com.velvetec.client.PermissionNotGrantedException;
import com.velvetec.core.LocationSample;
import com.velvetec.core.LocationSet;
import com.velvetec.util.AppContextHolder;
import com.velvetec.util.AppLogger;
import com.velvetec.util.DeviceCapabilities;
import com.velvetec.util.DeviceInfo;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Subclasses can replace the listener, the geolocation client and the tracker through the create*
 * factories. createStrategy runs during field initialization, before the constructor body, so an
 * override must not rely on subclass fields.
 */
public abstract class LocationScanner {

    protected final GpsTracker strategy = createStrategy();

    /**
     * activeProviders holds the providers registered in the current scan, and validProviders holds
     * every provider that has delivered at least one location. A scan can complete only once the
     * two sets share a member (see hasValidProvider).
     */
    protected final Set<String> activeProviders = new HashSet<>();
    protected final Set<String> validProviders = new HashSet<>();

    /**
     * Guards onLocationChanged so that storing a sample and deciding completion run for one
     * location at a time.
     */
    protected final ReentrantLock lock = new ReentrantLock();

    /**
     * Copy of the tracker's location taken in sendResult just before teardown, because stopScan
     * clears the tracker.
     */
    protected GpsFix cellSnapshot = null;

    /**
     * Last known locations read at scan start, keyed by GPS_PROVIDER, NETWORK_PROVIDER or "fused";
     * cleared on each startScan.
     */
    protected final Map<String, Location> lastLocations = new HashMap<>();

    /**
     * Samples gathered in the current scan, grouped by provider name. Wrapped in
     * Collections.synchronizedMap, so single calls are atomic. The same instance is handed out in
     * each result Message and cleared by the next startScan.
     */
    protected final Map<String, LocationSet> locationHistory =
            Collections.synchronizedMap(new HashMap<String, LocationSet>());

    protected ProviderListener listener = null;

    /**
     * handlerRef is the caller's Handler that receives results, held weakly. handler is a Handler
     * created here to run timeoutTask, the pending timer body that stopScan cancels.
     */
    protected WeakReference<Handler> handlerRef = null;
    protected Handler handler = null;
    protected Runnable timeoutTask = null;

    protected boolean externalProviderEnabled = false;

    /**
     * Geolocation request settings filled by applyConfig; geolocationTimeout defaults to 60000 ms.
     */
    protected String configToken = "";
    protected String geolocationUrl = "";
    protected int geolocationAttempts = 0;
    protected int geolocationTimeout = 60000;

    protected boolean locationUpdatesActive = false;
    /**
     * Elapsed-realtime millis taken after providers are registered; sample ages and timer checks
     * are measured from it, while scanStartTime is taken at the very start of startScan.
     */
    protected long startTime = 0;

    protected int sampleCount = 0;
    /**
     * -1 means no rescan sequence is in progress, so startScan loads maxRescans. Each timer-driven
     * restart decrements it, and a timer that sends a result resets it to -1.
     */
    protected int remainingRescans = -1;
    protected int scanType = 0;

    /**
     * wifiAutoEnabled records that this class turned Wi-Fi on, so stopScan turns it off again.
     * fusedConnected caches the last isFusedConnected result; it gates fused teardown and whether
     * network samples count.
     */
    protected boolean wifiAutoEnabled = false;
    protected boolean fusedConnected = false;

    /**
     * Defaults that applyConfig overwrites; both intervals are in milliseconds. rescanInterval is
     * the timer delay and also the cap after which any valid sample ends a scan. minScanInterval
     * is the earliest time after scan start at which an accurate sample may end it.
     */
    protected int rescanInterval = 30000;
    protected int minScanInterval = 1;
    protected int maxRescans = 5;
    protected boolean autoEnableWifi = true;

    /**
     * providerMode 1 selects scheduleFallbackTimer, and any other value selects
     * scheduleRescanTimer. The accuracy limits are in metres, compared with Location.getAccuracy:
     * accuracyLimit applies to GPS, relaxedAccuracyLimit to network and fused samples.
     */
    protected int providerMode = 1;
    protected int relaxedAccuracyLimit = 280;
    protected int accuracyLimit = 200;
    protected boolean preferNetwork = false;
    protected boolean fusedEnabled = false;

    protected long scanStartTime = 0;

    protected WeakReference<ClientListener> clientRef;

    /**
     * Performs the cell/Wi-Fi geolocation request. Its request JSON, response and error code are
     * attached to samples from the external provider.
     */
    protected final GeolocationClient cellScanner;

    /**
     * Set only when Play services are available; otherwise apiClient stays null and
     * isFusedConnected returns false.
     */
    protected LocationRequest locationRequest;
    protected GoogleApiClient apiClient;

    public GpsTracker getStrategy() {
        return strategy;
    }

    public Map<String, Location> getLastLocations() {
        return lastLocations;
    }

    public GpsFix getCellSnapshot() {
        return cellSnapshot;
    }

    /**
     * Empty callbacks: connection state is polled through isFusedConnected when a scan needs it.
     */
    protected class ConnectionCallbacksListener implements GoogleApiClient.ConnectionCallbacks {

        @Override
        public void onConnected(Bundle bundle) {}

        @Override
        public void onConnectionSuspended(int i) {}
    }

    protected class ConnectionFailureListener implements GoogleApiClient.OnConnectionFailedListener {

        @Override
        public void onConnectionFailed(ConnectionResult result) {}
    }

    /**
     * Implements both the platform and the Play services listener interfaces, so one instance can
     * be registered with LocationManager and FusedLocationApi and removed from both in stopScan.
     */
    protected abstract class ProviderListener implements LocationListener, com.google.android.gms.location.LocationListener {

        protected long elapsedTime = 0; // Elapsed time

        /**
         * Set once a result has been sent; later updates are ignored until startProviders calls
         * reset.
         */
        protected boolean finished = false;

        public void reset() {
            this.finished = false;
        }

        @Override
        public void onProviderDisabled(String provider) {}

        @Override
        public void onProviderEnabled(String provider) {}

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {}

        /**
         * The finished check happens under the lock, so a location arriving after completion is
         * dropped. Exceptions from processing are printed and swallowed, and the lock is released
         * on every path.
         */
        @Override
        public void onLocationChanged(Location location) {
            lock.lock();

            if (finished) {
                lock.unlock();

                return;
            }
            try {
                if (location != null) {
                    processLocation(location);
                }
            }
            catch (Exception err) {
                err.printStackTrace();
            }
            finally {
                lock.unlock();
            }
        }

        protected void processLocation(Location location) {
            storeLocation(location);
            checkCompletion(location);
        }

        /**
         * Computes elapsedTime from startTime, then appends a LocationSample to the provider's
         * LocationSet, creating the set on first use. Locations whose provider name contains
         * "ExternalLocationProvider" also carry the geolocation client's request, response and
         * error code.
         */
        protected void storeLocation(Location location) {
            elapsedTime = DeviceInfo.getElapsedRealtimeMillis() - startTime;

            String providerName = location.getProvider();
            if (!providerName.contains("ExternalLocationProvider")) {
                LocationSample newSample = new LocationSample(location, elapsedTime);
                if (locationHistory.containsKey(providerName)) {
                    LocationSet locationSet = locationHistory.get(providerName);
                    locationSet.add(newSample);
                }
                else {
                    LocationSet locationSet = new LocationSet(providerName);
                    locationSet.add(newSample);
                    locationHistory.put(providerName, locationSet);
                }
            }
            else {

                LocationSample newSample = new LocationSample(
                        location, elapsedTime, cellScanner.getRequestJson(), cellScanner.getResponse(), cellScanner.getErrorCode());
                if (locationHistory.containsKey(providerName)) {
                    LocationSet locationSet = locationHistory.get(providerName);
                    locationSet.add(newSample);
                }
                else {
                    LocationSet locationSet = new LocationSet(providerName);
                    locationSet.add(newSample);
                    locationHistory.put(providerName, locationSet);
                }
            }
            // Drops GPS from the active set once the tracker's timeout passes without isFixed, so
            // GPS samples no longer count toward hasValidProvider. The contains check makes this
            // happen at most once per scan.
            if (elapsedTime >= strategy.getFixTimeout() && !strategy.isFixed() && activeProviders.contains(LocationManager.GPS_PROVIDER)) { // check fix
                activeProviders.remove(LocationManager.GPS_PROVIDER);
                AppLogger.info("Timeout, Remove GPS provider..." + strategy.getFixTimeout() + " " + (System.currentTimeMillis() - startTime));
            }
            if (!validProviders.contains(providerName)) {
                validProviders.add(providerName);
            }
        }

        /**
         * Runs after each stored location, and only once some active provider has delivered. Past
         * rescanInterval, any sample ends the scan. Otherwise an accurate sample ends it at once
         * if minScanInterval has passed, or a delayed runnable rechecks when it will have.
         * Example: minScanInterval 5000 and an accurate sample 2000 ms after scan start post a
         * recheck 3000 ms later.
         */
        protected void checkCompletion(Location location) {
            if (!hasValidProvider()) {
                return;
            }
            if (elapsedTime > rescanInterval) {
                finished = true;
                sendResult(101);
                return;
            }

            long timeUntilNext = timeUntilNextScan(-1);
            if (timeUntilNext <= 0) {
                if (hasAccurateLocation()) {
                    finished = true;
                    sendResult(101);
                }
            }
            else {
                if (hasAccurateLocation()) {
                    // The recheck tests both conditions again because another location or the
                    // timer may already have finished the scan, or a newer sample may be less
                    // accurate. new Handler() binds to the calling thread's Looper.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (hasAccurateLocation() && !finished) {
                                finished = true;
                                sendResult(101);
                            }
                        }
                    }, timeUntilNext);
                }
            }
        }
    }

    /**
     * Holds the caller's Handler and ClientListener weakly, builds the listener and geolocation
     * client, and registers the tracker for GNSS/NMEA status. When Play services are available it
     * starts connecting a GoogleApiClient asynchronously; fused updates are requested only if that
     * connection has completed by the time a scan starts. Missing location permission while
     * registering the tracker raises PermissionNotGrantedException.
     */
    public LocationScanner(Handler handler, ClientListener clientListener) throws PermissionNotGrantedException {
        this.handlerRef = new WeakReference<>(handler);
        this.clientRef = new WeakReference<>(clientListener);

        this.listener = createListener();
        this.cellScanner = createCellScanner();

        registerTracker();

        final Context context = AppContextHolder.getContext();
        if (DeviceInfo.isGooglePlayServicesAvailable(context)) {
            if (context == null)
            {
                AppLogger.warning("Couldn't get an application context.");
            }

            locationRequest = LocationRequest.create();
            locationRequest.setInterval(100);
            locationRequest.setPriority(LocationRequest.PRIORITY_LOW_POWER);
            locationRequest.setFastestInterval(100);

            apiClient = new GoogleApiClient.Builder(context)
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(new ConnectionCallbacksListener())
                    .addOnConnectionFailedListener(new ConnectionFailureListener())
                    .build();

            apiClient.connect();
        }
    }

    /**
     * The default listener adds nothing to ProviderListener; overriding this changes how locations
     * are stored and when a scan completes.
     */
    protected ProviderListener createListener() {
        return new ProviderListener() {
        };
    }

    protected <T extends GeolocationClient> T createCellScanner() {
        return (T)new GeolocationClient(clientRef);
    }

    protected GpsTracker createStrategy() {
        return LocationTrackerBase.createTracker();
    }

    /**
     * Asynchronous management of location request.
     */
    @SuppressLint("LongLogTag")
    public synchronized void startScan(boolean preferNetwork, boolean useExternalProvider, int scanType) {
        // scanStartTime is set first so minScanInterval counts from this call, while startTime is
        // set later, after providers are registered.
        markScanStart();

        // Only the first call of a sequence loads maxRescans. Restarts from the timers keep the
        // decremented count.
        if (remainingRescans == -1) {
            remainingRescans = maxRescans;
        }

        // Clearing here also empties the map sent with an earlier result, since the same instance
        // is reused.
        lastLocations.clear();
        locationHistory.clear();

        this.preferNetwork = preferNetwork;
        this.externalProviderEnabled = useExternalProvider;
        this.scanType = scanType;

        try {
            loadLastKnownLocations();
            startProviders(scanType);
        }
        catch (PermissionNotGrantedException e) {
            // On missing permission everything is torn down and the caller's pending Handler
            // messages are dropped. The failure is reported to the client listener instead of as a
            // result Message.
            stopScan();
            handlerRef.get().removeCallbacksAndMessages(null);
            clientRef.get().getListener().onGeolocationFailed(e.getCode(), e.getMessage());
            return;
        }

        String msg = "Available providers: ";
        for (String provider : activeProviders) {
            msg += provider;
        }
        AppLogger.info(msg);

        // With no provider registered, the scan ends immediately with code 101 and an empty
        // history.
        if (activeProviders.isEmpty()) {
            sendResult(101);
            AppLogger.warning("There are no active location providers.");
        }
        else {
            if (providerMode == 1) {
                scheduleFallbackTimer();
            }
            else {
                scheduleRescanTimer();
            }
        }
    }

    /**
     * Undoes what startScan set up and can be called repeatedly. Each step checks its own flag or
     * catches its own exception, so one failing removal does not stop the rest. locationHistory is
     * left intact, so results stay readable after teardown.
     */
    public void stopScan() {
        if (wifiAutoEnabled) {
            wifiAutoEnabled = false;
            WifiManager wifiManager = (WifiManager) AppContextHolder.getSystemServiceSafe(Context.WIFI_SERVICE);
            if(wifiManager != null) {
                wifiManager.setWifiEnabled(false);
            }
        }

        // An empty active set makes hasValidProvider false, so locations still in flight cannot
        // trigger another completion.
        activeProviders.clear();

        if (timeoutTask != null) {
            try {
                handler.removeCallbacks(timeoutTask);
            } catch (Exception e) {
                // Ignore
            }
            finally {
                timeoutTask = null;
            }
        }

        if (fusedConnected) {
            try {
                LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, listener);
            } catch (Exception e) {
                // Ignore
            }
        }

        LocationManager gpsManager = (LocationManager) AppContextHolder.getSystemServiceSafe(Context.LOCATION_SERVICE);
        if (locationUpdatesActive && gpsManager != null) {

            try {
                gpsManager.removeUpdates(listener);
            }
            catch (Exception e) {
                AppLogger.warning("Can not remove GPS location updates. Details: " + e.getMessage());
            }

            try {
                gpsManager.removeUpdates(listener);
            }
            catch (Exception e) {
                AppLogger.warning("Can not remove Network location updates. Details: " + e.getMessage());
            }

            locationUpdatesActive = false;
        }

        cellScanner.clearListener();

        try {
            // The casts expect the tracker to implement whichever status and NMEA interfaces
            // registerTracker used. The same capability check picks the same pair here as there.
            if (strategy != null) {
                strategy.clearLocation();
                if (gpsManager != null) {
                    if (DeviceCapabilities.isGnssCallbackSupported()) {
                        gpsManager.unregisterGnssStatusCallback((GnssStatus.Callback) strategy);
                        gpsManager.removeNmeaListener((OnNmeaMessageListener) strategy);
                    }
                    else {
                        gpsManager.removeGpsStatusListener((GpsStatus.Listener) strategy);
                        gpsManager.removeNmeaListener((GpsStatus.NmeaListener) strategy);
                    }
                }
            }
        }
        catch (Exception e) {
            AppLogger.warning("Can not remove GPS/NMEA status listeners. Details: " + e.getMessage());
        }
    }

    protected void updateCellSnapshot() {
        if (strategy != null) {
            cellSnapshot = strategy.getLocation();
        }
    }

    /**
     * Reads cached positions without waiting. A SecurityException becomes
     * PermissionNotGrantedException; other errors are only logged.
     */
    protected void loadLastKnownLocations() throws PermissionNotGrantedException {
        LocationManager lm = (LocationManager) AppContextHolder.getSystemServiceSafe(Context.LOCATION_SERVICE);
        if(lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            try {
                Location lastGpsLoc = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if(lastGpsLoc != null) {
                    lastLocations.put(LocationManager.GPS_PROVIDER, lastGpsLoc);
                }
            }
            catch (SecurityException e) {
                DeviceInfo.throwPermissionNotGranted();
            }
            catch (Exception e) {
                AppLogger.warning("Can not get last known GPS location. Details: " + e.getMessage());
            }
        }
        if(lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            try {
                Location lastNetworkLoc = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                if(lastNetworkLoc != null) {
                    lastLocations.put(LocationManager.NETWORK_PROVIDER, lastNetworkLoc);

                }
            }
            catch (SecurityException e) {
                DeviceInfo.throwPermissionNotGranted();
            }
            catch (Exception e) {
                AppLogger.warning("Can not get last known Network location. Details: " + e.getMessage());
            }
        }

        // isFusedConnected also refreshes the fusedConnected flag that stopScan and
        // hasAccurateNetworkOrFused read later.
        if(isFusedConnected()) {
            try {
                Location lastFusedLoc = LocationServices.FusedLocationApi.getLastLocation(apiClient);
                if(lastFusedLoc != null) {
                    lastLocations.put("fused", lastFusedLoc);
                }
            }
            catch (SecurityException e) {
                DeviceInfo.throwPermissionNotGranted();
            }
            catch (Exception e) {
                AppLogger.warning("Can not get last known Fused location. Details: " + e.getMessage());
            }
        }
    }

    protected void markScanStart() {
        scanStartTime = DeviceInfo.getElapsedRealtimeMillis();
    }

    /**
     * Returns the milliseconds left until minScanInterval has passed since scanStartTime; a
     * negative checkTime means now. Example: with minScanInterval 5000 and scanStartTime 10000,
     * now 12000 gives 3000, and now 16000 gives -1000, meaning the wait is over.
     */
    protected long timeUntilNextScan(long checkTime) {
        if (checkTime < 0) {
            checkTime = DeviceInfo.getElapsedRealtimeMillis();
        }
        long elapsedTime = checkTime - scanStartTime;
        return minScanInterval - elapsedTime;
    }

    protected boolean isRescanIntervalReached() {
        return minScanInterval >= rescanInterval;
    }

    /**
     * Copies every setting when a config is given; null keeps the current values. getRescanCount
     * feeds both sampleCount and maxRescans. It must run before a sequence starts to affect it,
     * since remainingRescans is loaded from maxRescans only then.
     */
    public void applyConfig(ClientConfig clientConfig) {
        if (clientConfig != null) {
            this.configToken = clientConfig.getConfigToken();
            this.geolocationUrl = clientConfig.getGeolocationUrl();
            this.geolocationAttempts = clientConfig.getGeolocationAttempts();
            this.geolocationTimeout = clientConfig.getGeolocationTimeout();
            this.sampleCount = clientConfig.getRescanCount();
            this.rescanInterval = clientConfig.getRescanInterval();
            this.minScanInterval = clientConfig.getMinScanInterval();
            this.maxRescans = clientConfig.getRescanCount();
            this.autoEnableWifi = clientConfig.isAutoEnableWifi();
            this.providerMode = clientConfig.getProviderMode();
            this.relaxedAccuracyLimit = clientConfig.getRelaxedAccuracyLimit();
            this.accuracyLimit = clientConfig.getAccuracyLimit();
            this.fusedEnabled = clientConfig.isFusedEnabled();

            AppLogger.info("Minimum scanning interval: " + minScanInterval);
            AppLogger.info("Rescanning interval: " + rescanInterval);
        }

        AppLogger.info("Rescanning attempts count: " + maxRescans);
    }

    /**
     * The snapshot must be taken before stopScan, which clears the tracker's location. arg1 is the
     * number of rescans already used: with maxRescans 5 and remainingRescans 3 it is 2, and -1
     * reports 0. If the caller's Handler has been collected, the message is dropped.
     */
    protected void sendResult(int resultCode) {
        updateCellSnapshot();
        stopScan();

        Message message = Message.obtain();
        message.what = resultCode;
        message.arg1 = (remainingRescans == -1)? 0 : maxRescans - remainingRescans;
        message.obj = locationHistory;

        Handler handler = handlerRef.get();
        if (handler != null) {
            handler.sendMessage(message);
        }
    }

    protected boolean isProviderAvailable() throws PermissionNotGrantedException {
        return isProviderEnabled(LocationManager.GPS_PROVIDER) || isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Returns false when the LocationManager service is unavailable.
     */
    protected boolean isProviderEnabled(String providerName) {
        Object manager = AppContextHolder.getSystemServiceSafe(Context.LOCATION_SERVICE);
        if (manager != null) {
            LocationManager lm = (LocationManager) manager;
            return lm.isProviderEnabled(providerName);
        }

        return false;
    }

    /**
     * Arms a single timer of rescanInterval ms. When it fires, the scan restarts if GPS and
     * network are both enabled, nothing usable has arrived and more than one rescan remains.
     * Otherwise the scan finishes with 101 once an accurate network or fused sample exists or
     * rescanInterval has passed since startTime.
     */
    protected void scheduleRescanTimer() {
        timeoutTask = new Runnable() {
            @Override
            public void run() {
                long elapsedTime = DeviceInfo.getElapsedRealtimeMillis() - startTime;

                // Nothing collected, or only a failed external provider result
                boolean noValidLoc = locationHistory.isEmpty() ||
                        (locationHistory.size() == 1 &&
                                locationHistory.containsKey("ExternalLocationProvider") &&
                                locationHistory.get("ExternalLocationProvider").getLastSample().getErrorCode() != 0);

                if (isProviderEnabled(LocationManager.GPS_PROVIDER) &&
                        isProviderEnabled(LocationManager.NETWORK_PROVIDER) &&
                        noValidLoc && remainingRescans > 1) {
                    AppLogger.info("Rescanning #" + (maxRescans - remainingRescans + 1));
                    remainingRescans--;

                    stopScan();
                    // remainingRescans is non-negative here, so startScan keeps the decremented
                    // count instead of reloading maxRescans.
                    startScan(preferNetwork, externalProviderEnabled, scanType);
                }
                else if (hasAccurateNetworkOrFused() || elapsedTime > rescanInterval) {
                    sendResult(101);
                    // Resetting after sendResult makes the next startScan begin a fresh sequence;
                    // arg1 was already computed from the old count.
                    remainingRescans = -1;
                }
            }
        };

        handler = new Handler();
        handler.postDelayed(timeoutTask, rescanInterval);
    }

    /**
     * Same timer shape, but it decides by what was collected. With usable samples, it finishes
     * once any location is accurate or rescanInterval has passed. With none, it reports 103 if GPS
     * is disabled, restarts if network is enabled and rescans remain, and otherwise finishes under
     * the same accuracy-or-time test.
     */
    protected void scheduleFallbackTimer() {
        timeoutTask = new Runnable() {
            @Override
            public void run() {
                long elapsedTime = DeviceInfo.getElapsedRealtimeMillis() - startTime;

                // Nothing collected, or only a failed external provider result
                boolean noValidLoc = locationHistory.isEmpty() ||
                        (locationHistory.size() == 1 &&
                                locationHistory.containsKey("ExternalLocationProvider") &&
                                locationHistory.get("ExternalLocationProvider").getLastSample().getErrorCode() != 0);

                if (!noValidLoc) {
                    if (hasAccurateLocation() || elapsedTime > rescanInterval) {
                        sendResult(101);
                        remainingRescans = -1;
                    }
                }
                else {
                    if (!isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        sendResult(103);
                        remainingRescans = -1;
                    }
                    else {
                        // Example: with maxRescans 5, restarts happen at remainingRescans 5, 4, 3
                        // and 2, giving at most four restarts per sequence.
                        if (isProviderEnabled(LocationManager.NETWORK_PROVIDER) && remainingRescans > 1) {
                            AppLogger.info("Rescanning #" + (maxRescans - remainingRescans + 1));
                            remainingRescans--;

                            stopScan();
                            startScan(preferNetwork, externalProviderEnabled, scanType);
                        }
                        else if (hasAccurateLocation() || elapsedTime > rescanInterval) {
                            sendResult(101);
                            remainingRescans = -1;
                        }
                    }
                }
            }
        };

        handler = new Handler();
        handler.postDelayed(timeoutTask, rescanInterval);
    }

    /**
     * Attaches the tracker to LocationManager through the GNSS callback API when supported,
     * otherwise through the older GpsStatus API. A SecurityException becomes
     * PermissionNotGrantedException.
     */
    private void registerTracker() throws PermissionNotGrantedException {
        LocationManager gpsManager = (LocationManager) AppContextHolder.getSystemServiceSafe(Context.LOCATION_SERVICE);
        try {

            if (DeviceCapabilities.isGnssCallbackSupported()) {
                gpsManager.addNmeaListener((OnNmeaMessageListener) strategy);
                gpsManager.registerGnssStatusCallback((GnssStatus.Callback) strategy);
            }
            else {
                gpsManager.addNmeaListener((GpsStatus.NmeaListener) strategy);
                gpsManager.addGpsStatusListener((GpsStatus.Listener) strategy);
            }
        }
        catch (SecurityException e) {
            DeviceInfo.throwPermissionNotGranted();
        }
    }

    /**
     * Resets per-scan state and the listener's finished flag before any provider can call back. It
     * then registers GPS, the external geolocation request and fused/network, in that order.
     * startTime is set last, so elapsed times are measured from the end of registration.
     */
    protected void startProviders(int scanType) throws PermissionNotGrantedException {
        locationUpdatesActive = false;
        validProviders.clear();
        activeProviders.clear();
        listener.reset();

        // Registered again because stopScan unregisters the tracker after each scan.
        registerTracker();

        addDeviceDiagnostics();

        requestGpsUpdates();
        requestExternalProvider(scanType);
        requestFusedUpdates();

        startTime = DeviceInfo.getElapsedRealtimeMillis();
    }

    protected boolean isFusedConnected() {
        fusedConnected = (apiClient != null) && apiClient.isConnected();
        return fusedConnected;
    }

    /**
     * Turns Wi-Fi on only when the config allows it, CHANGE_WIFI_STATE is granted and Wi-Fi is
     * off. Setting wifiAutoEnabled means stopScan turns off only Wi-Fi that was turned on here.
     */
    protected void enableWifiIfNeeded() {
        WifiManager wifiManager = (WifiManager) AppContextHolder.getSystemServiceSafe(Context.WIFI_SERVICE);
        if (autoEnableWifi && AppContextHolder.getContext().checkCallingOrSelfPermission(Manifest.permission.CHANGE_WIFI_STATE) == PackageManager.PERMISSION_GRANTED) {
            if (wifiManager != null && !wifiManager.isWifiEnabled()) {
                AppLogger.info("Auto turn on wifi");
                wifiManager.setWifiEnabled(true);

                wifiAutoEnabled = true;
            }
        }
    }

    /**
     * Writes location status into the client's diagnostics map: location services on or off, the
     * Play services version (empty if the package is not found), per-provider enabled flags as
     * "1"/"0", and the location mode name where supported. Returns false only when the client or
     * its map is gone.
     */
    public boolean addDeviceDiagnostics() {
        if (clientRef.get() == null) {
            return false;
        }
        Map<String, String> diagnostics = clientRef.get().getDiagnostics();
        if (diagnostics == null) {
            return false;
        }
        String locSvs = DeviceCapabilities.isLocationEnabled(AppContextHolder.getContext()) ? "1" : "0";
        diagnostics.put("location_services", locSvs);
        String gpVersion = "";
        try {
            final PackageInfo info = AppContextHolder.getContext().getPackageManager().getPackageInfo("com.google.android.gms", 0);
            gpVersion = info.versionName;
        }
        catch (PackageManager.NameNotFoundException e) {
            AppLogger.warning("Can not get Google Play Service version. Details: " + e.getMessage());
        }
        diagnostics.put("gp_version", gpVersion);
        LocationManager lm = (LocationManager) AppContextHolder.getSystemServiceSafe(Context.LOCATION_SERVICE);
        if (lm != null) {
            String gps = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)?"1":"0";
            String network = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)?"1":"0";
            diagnostics.put("gps",gps);
            diagnostics.put("network",network);
        }
        else {
            AppLogger.warning("Can not check GPS/Network location providers status. Can not get system LocationManager instance.");
        }

        try {
            if (DeviceCapabilities.isLocationModeSupported()) {
                int locationMode = Settings.Secure.getInt(AppContextHolder.getContext().getContentResolver(), Settings.Secure.LOCATION_MODE);
                String mode = "N/A";
                // Values outside the four known modes stay "N/A".
                switch (locationMode) {
                    case Settings.Secure.LOCATION_MODE_OFF:
                        mode = "OFF";
                        break;
                    case Settings.Secure.LOCATION_MODE_SENSORS_ONLY:
                        mode = "SENSORS_ONLY";
                        break;
                    case Settings.Secure.LOCATION_MODE_BATTERY_SAVING:
                        mode = "BATTERY_SAVING";
                        break;
                    case Settings.Secure.LOCATION_MODE_HIGH_ACCURACY:
                        mode = "HIGH_ACCURACY";
                        break;
                }
                diagnostics.put("mode", mode);
            }
        }
        catch (Settings.SettingNotFoundException e) {
            AppLogger.error("Can not get location mode. Details: " + e.getMessage());
        }

        return true;
    }

    /**
     * Registers the listener for network updates every 100 ms with no distance filter. Returns
     * false without registering if the provider is disabled. needWifi asks for Wi-Fi to be
     * switched on first.
     */
    protected boolean requestNetworkUpdates(boolean needWifi) throws PermissionNotGrantedException {
        LocationManager lm = (LocationManager) AppContextHolder.getSystemServiceSafe(Context.LOCATION_SERVICE);
        if (!lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            return false;
        }

        if (needWifi) {
            enableWifiIfNeeded();
        }
        try {
            lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 100, 0.0f, listener);
        }
        catch (SecurityException e) {
            DeviceInfo.throwPermissionNotGranted();
        }

        locationUpdatesActive = true;
        activeProviders.add(LocationManager.NETWORK_PROVIDER);
        return true;
    }

    /**
     * Covers three cases. When fused is enabled by config, fused is requested if connected,
     * network is always requested too, and network's outcome is returned. When it is not enabled
     * but the client is connected, fused is used, plus network if preferNetwork is set. Otherwise
     * only network is requested, and Wi-Fi may be switched on for it.
     */
    protected boolean requestFusedUpdates() throws PermissionNotGrantedException {
        if (fusedEnabled) {
            enableWifiIfNeeded();

            if (isFusedConnected()) {
                try {
                    LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, listener);
                } catch (SecurityException e) {
                    DeviceInfo.throwPermissionNotGranted();
                }

                activeProviders.add("fused");
            }

            return requestNetworkUpdates(false);
        }

        if (isFusedConnected()) {
            enableWifiIfNeeded();

            if (preferNetwork) {
                requestNetworkUpdates(false);
            }
            try {
                LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, listener);
            } catch (SecurityException e) {
                DeviceInfo.throwPermissionNotGranted();
            }

            activeProviders.add("fused");

            return true;
        }

        return requestNetworkUpdates(true);
    }

    /**
     * Adds the external provider to the active set only when it is enabled for this scan and a
     * cell request was actually sent, so completion depends on its result only then.
     */
    protected boolean requestExternalProvider(int scanType) throws PermissionNotGrantedException {
        if (externalProviderEnabled && requestCellData(scanType)) {
            activeProviders.add("ExternalLocationProvider");
            return true;
        }
        return false;
    }

    protected boolean requestGpsUpdates() throws PermissionNotGrantedException {
        LocationManager lm = (LocationManager) AppContextHolder.getSystemServiceSafe(Context.LOCATION_SERVICE);
        if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return false;
        }
        try {
            lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 100, 0.0f, listener);
        }
        catch (SecurityException e) {
            DeviceInfo.throwPermissionNotGranted();
        }
        locationUpdatesActive = true;
        activeProviders.add(LocationManager.GPS_PROVIDER);

        return true;
    }

    /**
     * True when any registered provider has delivered a location. GPS stops counting once
     * storeLocation drops it after the tracker timeout.
     */
    protected boolean hasValidProvider() {
        for (String provider : activeProviders) {
            if (validProviders.contains(provider)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends the geolocation request only for a GSM phone with a readable cell network that has at
     * least one tower with a positive cell ID and area code. Returns true once the request is
     * handed off; the result is not awaited here.
     */
    protected boolean requestCellData(int scanType) throws PermissionNotGrantedException {
        if (!CellInfoProvider.isGsmPhone()) {
            AppLogger.warning("The device doesn't support GSM Radio Type.");
            return false;
        }

        CellScan cellNetwork = CellInfoProvider.getCellNetwork();
        if (cellNetwork == null) {
            AppLogger.warning("Could not get Cell data (result=null).");
            return false;
        }

        if (!cellNetwork.hasValidTower()) {
            AppLogger.warning("Could not get a list of cell Towers.");
            return false;
        }

        DeviceInfo.addEntry(clientRef.get().getEventLog(), "wifigsm.start");

        cellScanner.configure(geolocationUrl, geolocationAttempts);
        cellScanner.requestLocation(DeviceInfo.getWifiScanList(), cellNetwork, listener, geolocationTimeout);

        return true;
    }

    /**
     * A sample exactly at the limit counts. Example: 200 m passes accuracyLimit 200 and 201 m does
     * not, but 201 m passes relaxedAccuracyLimit 280.
     */
    protected boolean isAccurate(LocationSample location) {
        return location.getLocation().getAccuracy() <= accuracyLimit;
    }

    protected boolean isRelaxedAccurate(LocationSample location) {
        return location.getLocation().getAccuracy() <= relaxedAccuracyLimit;
    }

    /**
     * Only the latest GPS sample is judged, against the strict limit.
     */
    protected boolean hasAccurateGps() {
        LocationSample gpsLoc = locationHistory.containsKey(LocationManager.GPS_PROVIDER) ?
                locationHistory.get(LocationManager.GPS_PROVIDER).getLastSample() : null;
        return (gpsLoc != null && isAccurate(gpsLoc));
    }

    protected boolean hasAccurateLocation() {
        return (hasAccurateGps() || hasAccurateNetworkOrFused());
    }

    /**
     * Judges the latest fused and network samples against the relaxed limit. The network sample
     * counts when fused is enabled by config, or when it is not enabled and the fused client was
     * not connected at the last check. With fused alone in use, network samples are ignored.
     */
    protected boolean hasAccurateNetworkOrFused() {
        LocationSample networkLoc = null;
        LocationSample fusedLoc = locationHistory.containsKey("fused") ?
                locationHistory.get("fused").getLastSample() : null;

        if (fusedEnabled) {
            networkLoc = locationHistory.containsKey(LocationManager.NETWORK_PROVIDER) ?
                    locationHistory.get(LocationManager.NETWORK_PROVIDER).getLastSample() : null;
        }
        else if (locationHistory.containsKey(LocationManager.NETWORK_PROVIDER) && !fusedConnected) {
            networkLoc = locationHistory.get(LocationManager.NETWORK_PROVIDER).getLastSample();
        }

        return (fusedLoc != null && isRelaxedAccurate(fusedLoc) ||
                networkLoc != null && isRelaxedAccurate(networkLoc));
    }
}
