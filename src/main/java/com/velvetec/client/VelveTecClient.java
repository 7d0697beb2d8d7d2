/*
 * Runs one geolocation at a time, with every result handled on the main thread's looper. Each
 * request gets its own handler stamped with a request number. The scan, the IP lookup and the
 * engine reply all post to that handler. It forwards a message to the main handler only while its
 * number is still current, so results of an older request are dropped. The main handler stores the
 * scan map (101/103) and the IP (110) and calls sendWhenReady. Whichever result arrives second
 * triggers the engine request; reply 100 goes to onEngineResponse. The eventLog and diagnostics
 * maps are cleared per request and filled by the scanner through the ClientListener methods.
 */
package com.velvetec.client;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Xml;

import com.velvetec.core.LocationSample;
import com.velvetec.core.LocationSet;
import com.velvetec.location.ConfigurableLocationRequest;
import com.velvetec.network.ConnectionManager;
import com.velvetec.util.ApiCrypter;
import com.velvetec.util.AppContextHolder;
import com.velvetec.util.DeviceCapabilities;
import com.velvetec.util.DeviceInfo;
import com.velvetec.util.SessionUtils;
import com.velvetec.util.TrueIpFetcher;
import com.velvetec.util.VelveTecLogger;

import org.xmlpull.v1.XmlSerializer;

import java.io.StringWriter;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The SDK's hub. requestGeolocation checks location services and permission, runs a location scan
 * (ConfigurableLocationRequest, result message 101/103) and the true-IP lookup (TrueIpFetcher,
 * message 110), then sends the samples and IP with the licence, user id and reason to the geolocation engine (ConnectionManager, reply message 100) and hands the
 * engine's geo packet to onGeolocationAvailable, or the error to onGeolocationFailed. The engine
 * judges the licence: a missing or invalid one ends in its refusal (INVALID_LICENSE and its
 * error_message).
 */
public class VelveTecClient implements IVelveTecClient, ClientListener {

    /**
     * Built with the client, so the system properties are read once, at construction.
     */
    private final ClientConfig config = new ClientConfig();
    /**
     * Null unless both the key and IV properties are set; passed as is to every ConnectionManager.
     */
    private final ApiCrypter decryptor;
    /**
     * Its callback runs on the main thread, so the result fields below are written there.
     */
    private final Handler handler;

    /**
     * LinkedHashMap keeps insertion order, so diagnostics are serialised in the order they were
     * added.
     */
    private final Map<String, Map<String, Object>> eventLog = new LinkedHashMap<>();
    private final Map<String, String> diagnostics = new LinkedHashMap<>();

    private VelveTecClientListener eventListener;
    private VelveTecClientDeviceConfigListener deviceConfigListener;
    private String userId;
    private String geolocationReason;
    private String license;

    /**
     * Volatile because isUpdating may be read from other threads. It is set only after the checks
     * in requestGeolocation pass, and cleared by resultListener and stopUpdating.
     */
    private volatile boolean updating = false;
    private ConfigurableLocationRequest scanner;

    // The current request's number and the handler its scan, IP lookup and engine reply post to.
    private int requestId;
    private Handler requestHandler;

    // Results of the current request's scan and IP lookup; the engine request waits for both.
    private Map<String, LocationSet> scannedLocations;
    /**
     * The rescan count taken from arg1 of the scan message; it is written into the request's
     * rescans element.
     */
    private int rescans;
    private boolean scanDone;
    private boolean trueIpDone;
    private String trueIp;

    /**
     * Every outcome passes here, so the client is free again before the app hears of it.
     */
    private final VelveTecClientListener resultListener = new VelveTecClientListener() {
        @Override
        public void onGeolocationAvailable(String geoPacket) {
            updating = false;
            if (eventListener != null) {
                eventListener.onGeolocationAvailable(geoPacket);
            }
        }

        @Override
        public void onGeolocationFailed(Error error, String message) {
            updating = false;
            if (eventListener != null) {
                eventListener.onGeolocationFailed(error, message);
            }
        }
    };

    public VelveTecClient(Context context) {
        AppContextHolder.setContext(context);
        // Both properties are needed; with either one missing no decryptor is built.
        this.decryptor = config.getEngineKey() != null && config.getEngineIv() != null
                ? new ApiCrypter(config.getEngineKey(), config.getEngineIv()) : null;
        // Returning false for an unknown what lets Handler fall through to its own handleMessage.
        this.handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    // Both scan messages carry the provider map in obj and the rescan count in
                    // arg1.
                    case 101:
                    case 103:
                        scannedLocations = (Map<String, LocationSet>) msg.obj;
                        rescans = msg.arg1;
                        scanDone = true;
                        // Each result sets its flag and then tries to send, so the order in which
                        // scan and IP arrive does not matter.
                        sendWhenReady();
                        return true;
                    case 110:
                        trueIp = (String) msg.obj;
                        trueIpDone = true;
                        sendWhenReady();
                        return true;
                    case 100:
                        // arg1 is the engine's error code; obj is the parsed reply, which may be
                        // null.
                        onEngineResponse(msg.arg1, (HashMap<String, String>) msg.obj);
                        return true;
                    default:
                        return false;
                }
            }
        });
    }

    public void setEventListener(VelveTecClientListener eventListener) {
        this.eventListener = eventListener;
    }

    public void setDeviceConfigEventListener(VelveTecClientDeviceConfigListener deviceConfigListener) {
        this.deviceConfigListener = deviceConfigListener;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setGeolocationReason(String geolocationReason) {
        this.geolocationReason = geolocationReason;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public boolean isUpdating() {
        return updating;
    }

    /**
     * Does not call any listener. Messages still arriving through the request handler are ignored,
     * because sendWhenReady and onEngineResponse first check updating.
     */
    public void stopUpdating() {
        if (scanner != null) {
            scanner.stopScan();
        }
        handler.removeCallbacksAndMessages(null);
        updating = false;
    }

    public void requestGeolocation() throws VelveTecClientException {
        // Only a running request throws; the other refusals below return or report through the
        // listener.
        if (updating) {
            throw new GeolocationInProgressException();
        }
        Context context = AppContextHolder.getContext();

        // Example: GPS off and network on gives {GPS}; a null LocationManager marks both. Without
        // a device-config listener, or when it returns false, the request ends silently with
        // updating still false.
        if (!DeviceCapabilities.isLocationEnabled(context)) {
            Set<LocationServiceType> disabled = EnumSet.noneOf(LocationServiceType.class);
            LocationManager lm = (LocationManager) AppContextHolder.getSystemServiceSafe(Context.LOCATION_SERVICE);
            if (lm == null || !lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                disabled.add(LocationServiceType.GPS);
            }
            if (lm == null || !lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                disabled.add(LocationServiceType.NETWORK);
            }
            if (deviceConfigListener == null || !deviceConfigListener.onLocationServicesDisabled(disabled)) {
                return;
            }
        }

        // A refused permission is reported through resultListener rather than thrown.
        if (!hasLocationPermission(context)) {
            resultListener.onGeolocationFailed(Error.PERMISSIONS_NOT_GRANTED, Error.PERMISSIONS_NOT_GRANTED.getMessage());
            return;
        }

        // From here on, every failure must pass through resultListener so that updating is cleared
        // again.
        updating = true;
        // The request number is raised before the handler captures it. If request 2 starts while
        // request 1's scan is still posting, those messages carry id 1, which no longer equals 2,
        // and are dropped.
        requestHandler = newRequestHandler(++requestId);
        scanDone = false;
        trueIpDone = false;
        trueIp = null;
        // Cleared before the scanner is created, because the scanner receives this client as its
        // ClientListener and writes into these maps.
        eventLog.clear();
        diagnostics.clear();
        DeviceInfo.addEntry(eventLog, "geolocation.start");
        // Stops the previous scan before a new scanner replaces it.
        if (scanner != null) {
            scanner.stopScan();
        }
        try {
            // A new scanner each time: its constructor registers the NMEA and satellite listeners
            // that stopScan removes.
            scanner = new ConfigurableLocationRequest(requestHandler, this);
        } catch (PermissionNotGrantedException e) {
            resultListener.onGeolocationFailed(e.getCode(), e.getMessage());
            return;
        }
        // The config is handed to the scanner before restart begins scanning.
        scanner.setConfig(config);
        scanner.applyConfig(config);
        scanner.restart();

        // The IP lookup runs alongside the scan and reports on message 110 through the same
        // request handler.
        TrueIpFetcher trueIpFetcher = new TrueIpFetcher();
        trueIpFetcher.setUrlString(config.getTrueIpUrl());
        trueIpFetcher.setRetryCount(config.getTrueIpRetryCount());
        trueIpFetcher.start(requestHandler, config.getTrueIpTimeout());
    }

    private Handler newRequestHandler(final int id) {
        return new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // The id is compared with requestId when the message is delivered, not when it was
                // posted. Returning true always keeps the request handler's own handleMessage from
                // running.
                if (id == requestId) {
                    handler.dispatchMessage(msg);
                }
                return true;
            }
        });
    }

    private boolean hasLocationPermission(Context context) {
        // Below Android 6.0 permissions are granted at install, so no runtime check is made.
        if (!DeviceCapabilities.requiresRuntimePermissions()) {
            return true;
        }
        // Either fine or coarse location is enough.
        return context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private void sendWhenReady() {
        // Needs an active request and both results. After stopUpdating or a finished request, late
        // results do nothing.
        if (!updating || !scanDone || !trueIpDone) {
            return;
        }
        DeviceInfo.addEntry(eventLog, "scan.end");

        String request;
        try {
            request = buildRequest(scannedLocations, rescans);
        } catch (Exception e) {
            VelveTecLogger.exception("The geolocation request could not be built. Details: {0}", e.getMessage());
            resultListener.onGeolocationFailed(Error.UNEXPECTED, e.getMessage());
            return;
        }

        // The reply goes to requestHandler, so it too is dropped if a newer request has started.
        ConnectionManager connectionManager = new ConnectionManager(requestHandler, decryptor);
        connectionManager.setUrl(config.getEngineUrl());
        connectionManager.setTrustedCertificates(config.getTrustedCertificates());
        connectionManager.sendRequest(request, config.getEngineUrl().startsWith("https"));
    }

    private void onEngineResponse(int errorCode, HashMap<String, String> response) {
        // Drops a reply that arrives after stopUpdating or after the request has already ended.
        if (!updating) {
            return;
        }
        DeviceInfo.addEntry(eventLog, "engine.end");

        String geoPacket = response != null ? response.get("geo_packet") : null;
        // Success needs code 0 and a non-empty geo_packet; code 0 without a packet falls through
        // to failure.
        if (errorCode == Error.NONE.getCode() && geoPacket != null && !geoPacket.isEmpty()) {
            resultListener.onGeolocationAvailable(geoPacket);
            return;
        }

        Error error = DeviceInfo.errorFromCode(errorCode);
        // A failure never reports NONE. For example, code 0 with no geo_packet maps to NONE and
        // becomes UNEXPECTED.
        if (error == Error.NONE) {
            error = Error.UNEXPECTED;
        }
        // The engine's own error_message is preferred over the enum's text.
        String message = response != null && response.get("error_message") != null
                ? response.get("error_message") : error.getMessage();
        resultListener.onGeolocationFailed(error, message);
    }

    /**
     * The engine request: licence, user, reason, session, device, the samples of each provider
     * (a failed Wi-Fi/cell lookup as its error code, without a position) and the scan's
     * diagnostics.
     */
    private String buildRequest(Map<String, LocationSet> locations, int rescans) throws Exception {
        XmlSerializer xml = Xml.newSerializer();
        StringWriter writer = new StringWriter();
        xml.setOutput(writer);
        xml.startDocument("UTF-8", null);
        xml.startTag(null, "request");
        element(xml, "license", license);
        element(xml, "user_id", userId);
        element(xml, "reason", geolocationReason);
        element(xml, "session_id", SessionUtils.getSessionId());
        element(xml, "device", DeviceInfo.getDeviceName());
        element(xml, "os", "Android " + Build.VERSION.RELEASE);
        // The count comes from arg1 of the scan message.
        element(xml, "rescans", String.valueOf(rescans));
        element(xml, "true_ip", trueIp);

        xml.startTag(null, "locations");
        if (locations != null) {
            // Locks the provider map while it is walked; each LocationSet also iterates over its
            // own snapshot.
            synchronized (locations) {
                for (LocationSet set : locations.values()) {
                    for (LocationSample sample : set) {
                        Location location = sample.getLocation();
                        xml.startTag(null, "location");
                        xml.attribute(null, "provider", set.getProvider());
                        // A failed Wi-Fi/cell lookup (its error code, e.g. 404) carries no fix:
                        // it goes with the code in place of a position.
                        if (sample.getErrorCode() != 0) {
                            xml.attribute(null, "error_code", String.valueOf(sample.getErrorCode()));
                        } else {
                            xml.attribute(null, "lat", String.valueOf(location.getLatitude()));
                            xml.attribute(null, "lng", String.valueOf(location.getLongitude()));
                            xml.attribute(null, "accuracy", String.valueOf(location.getAccuracy()));
                            xml.attribute(null, "altitude", String.valueOf(location.getAltitude()));
                        }
                        // time, elapsed and mock are written for every sample, including error
                        // samples.
                        xml.attribute(null, "time", String.valueOf(location.getTime()));
                        xml.attribute(null, "elapsed", String.valueOf(sample.getElapsedTime()));
                        xml.attribute(null, "mock", location.isFromMockProvider() ? "1" : "0");
                        xml.endTag(null, "location");
                    }
                }
            }
        }
        xml.endTag(null, "locations");

        xml.startTag(null, "diagnostics");
        // Null diagnostic values are written as empty text.
        for (Map.Entry<String, String> entry : diagnostics.entrySet()) {
            xml.startTag(null, "item");
            xml.attribute(null, "name", entry.getKey());
            xml.text(entry.getValue() != null ? entry.getValue() : "");
            xml.endTag(null, "item");
        }
        xml.endTag(null, "diagnostics");

        xml.endTag(null, "request");
        xml.endDocument();
        return writer.toString();
    }

    /**
     * A null value becomes an empty element, so every field appears in every request.
     */
    private static void element(XmlSerializer xml, String name, String value) throws Exception {
        xml.startTag(null, name);
        xml.text(value != null ? value : "");
        xml.endTag(null, name);
    }

    @Override
    public Map<String, Map<String, Object>> getEventLog() {
        // Returns the live map that the scanner writes into.
        return eventLog;
    }

    @Override
    public VelveTecClientListener getListener() {
        // The scanner is given resultListener rather than the app's listener, so its failures also
        // clear updating.
        return resultListener;
    }

    @Override
    public Map<String, String> getDiagnostics() {
        return diagnostics;
    }
}
