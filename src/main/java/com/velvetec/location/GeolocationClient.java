/*
 * Builds a JSON geolocation request from a cell scan and a list of Wi-Fi access points, posts it
 * through an HttpClient, and hands the parsed result to a LocationListener as an Android Location.
 * requestLocation fills the shared request, picks the locationType and posts message 0 to the
 * handler. The handler calls sendRequest, whose Observer either reposts the same request object
 * after rewriting its session_id retry count or builds the Location and notifies the listener. The
 * request, response, attempts and error fields are shared between the building step and that
 * asynchronous callback, so each requestLocation call resets them first. Until configure is
 * called, maxAttempts stays 0 and no retries happen.
 */
package com.velvetec.location;

import android.location.Location;
import android.location.LocationListener;
import android.os.Handler;
import android.os.Message;

import com.velvetec.client.ClientListener;
import com.velvetec.network.MacAddressReader;
import com.velvetec.util.DeviceInfo;
import com.velvetec.util.LibraryLogger;
import com.velvetec.util.SessionUtils;
import com.velvetec.web.http.HttpClient;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GeolocationClient {
    private String url = "";

    /**
     * JSON body built by requestLocation, serialized again on every send and changed in place on
     * retries, so each resend carries the latest session_id; it is null until the first
     * requestLocation call.
     */
    private JSONObject request = null;

    /**
     * Raw response body from the most recent callback; null when the HTTP client delivered no
     * data.
     */
    private String response = null;

    // type of location
    private LocationType locationType = LocationType.UNKNOWN;

    /**
     * Receives the final Location; once clearListener sets this to null, the callback logs a
     * warning and drops the result.
     */
    private LocationListener listener = null;

    /**
     * Read only in the callback, to reach the client's event log when a request finishes.
     */
    private WeakReference<ClientListener> clientRef;

    private String errorMessage = "";

    /**
     * -1 while a request is in flight or when it ended without a server error code, 0 after a
     * location was parsed, otherwise the code from the response's error object.
     */
    private int errorCode = 0;
    /**
     * maxAttempts caps retries for one request, attempts counts the retries made so far, and
     * retryDelay is the server's retry_time converted to milliseconds.
     */
    private int maxAttempts = 0;
    private int attempts = 0;
    private int retryDelay = 0;
    /**
     * Milliseconds passed to HttpClient.send; each requestLocation call replaces it.
     */
    private int timeout = 60*1000;

    // type of location
    public enum LocationType {
        UNKNOWN,
        WIFI_LOCATION,
        GSM_LOCATION,
        WIFI_GSM_LOCATION
    }

    public GeolocationClient(WeakReference<ClientListener> clientRef) {
        this.clientRef = clientRef;
    }

    /**
     * Sets the target URL and the retry cap used by all later requests.
     */
    public void configure(String url, int maxAttempts) {
        this.url = url;
        this.maxAttempts = maxAttempts;
    }

    public void clearListener() {
        this.listener = null;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /**
     * Returns false when the listener is null or the JSON cannot be built; otherwise it returns
     * true straight after queuing the send, and the real outcome reaches the listener later. The
     * state reset below runs before the null check, so even a rejected call clears the previous
     * request and error.
     */
    public boolean requestLocation(List<WifiAccessPoint> wifiAccessPoints,
                                   CellScan cellScan,
                                   LocationListener listener,
                                   int timeout) {
        this.timeout = timeout;
        this.errorCode = -1;
        this.errorMessage = "WifiGsmLocation service - unexpected error.";
        this.attempts = 0;
        this.request = null;

        if (listener == null) {
            return false;
        }

        this.listener = listener;
        this.locationType = LocationType.UNKNOWN;

        boolean isWifiAvailable = false;
        boolean isGsmAvailable = false;
        this.request = new JSONObject();
        try {

            // add cell towers
            if (cellScan != null) {
                // The MAC address, session and carrier fields are written only when a cell scan is
                // given, so a Wi-Fi-only first send has no session_id until a retry adds one.
                this.request.put("mac_address", MacAddressReader.getMacAddress());
                JSONObject sessionId = new JSONObject();
                // attempts was just reset, so the first send always reports retry 0.
                sessionId.put("retry", this.attempts);
                sessionId.put("id", SessionUtils.getSessionId());
                this.request.put("session_id", sessionId);
                this.request.put("homeMobileCountryCode", cellScan.getMcc());
                this.request.put("homeMobileNetworkCode", cellScan.getMnc());
                this.request.put("radioType", cellScan.getNetworkType());
                this.request.put("carrier", cellScan.getOperator());
                // A non-empty tower list marks GSM as available even if the filter below drops
                // every tower and cellTowers goes out empty.
                if (cellScan.getTowers().size() > 0) {
                    isGsmAvailable = true;

                    JSONArray tarr = new JSONArray();
                    for (CellTower cell : cellScan.getTowers()) {
                        // filter if data is not available now
                        if (cell.getCellId() > 0 && cell.getLocationAreaCode() > 0) {
                            JSONObject jtint = new JSONObject();

                            if (cell.hasCellId()) {
                                jtint.put("cellId", cell.getCellId());
                            }
                            if (cell.hasLocationAreaCode()) {
                                jtint.put("locationAreaCode", cell.getLocationAreaCode());
                            }
                            if (cell.hasMobileCountryCode()) {
                                jtint.put("mobileCountryCode", cell.getMobileCountryCode());
                            }
                            if (cell.hasMobileNetworkCode()) {
                                jtint.put("mobileNetworkCode", cell.getMobileNetworkCode());
                            }

                            if (cell.hasAge()) {
                                jtint.put("age", cell.getAge());
                            }
                            if (cell.hasSignalStrength()) {
                                jtint.put("signalStrength", cell.getSignalStrength());
                            }
                            if (cell.hasTimingAdvance()) {
                                jtint.put("timingAdvance", cell.getTimingAdvance());
                            }

                            tarr.put(jtint);
                        }
                    }
                    this.request.put("cellTowers", tarr);
                }
            }

            // add wifi access points
            if (wifiAccessPoints != null) {
                JSONArray warr = new JSONArray();
                // Wi-Fi counts as available for any non-empty list, even if every entry lacks a
                // MAC address and the array ends up empty.
                isWifiAvailable = wifiAccessPoints.size() > 0;
                for (WifiAccessPoint wifiAccessPoint : wifiAccessPoints) {
                    JSONObject jint = new JSONObject();
                    // An access point without a MAC address is skipped entirely, optional fields
                    // included.
                    if (wifiAccessPoint.hasMacAddress()) {
                        jint.put("macAddress", wifiAccessPoint.getMacAddress());

                        if (wifiAccessPoint.hasSignalStrength()) {
                            jint.put("signalStrength", wifiAccessPoint.getSignalStrength());
                        }
                        if (wifiAccessPoint.hasAge()) {
                            jint.put("age", wifiAccessPoint.getAge());
                        }
                        if (wifiAccessPoint.hasChannel()) {
                            jint.put("channel", wifiAccessPoint.getChannel());
                        }
                        if (wifiAccessPoint.hasSignalToNoiseRatio()) {
                            jint.put("signalToNoiseRatio", wifiAccessPoint.getSignalToNoiseRatio());
                        }

                        warr.put(jint);
                    }
                }
                this.request.put("wifiAccessPoints", warr);
            }
        } catch (JSONException ex) {
            // Returns false without sending, leaving the listener set and the request half built.
            LibraryLogger.exception("An error occurred while creating a request to the Geolocation Service. Details: {0}.", ex.getMessage());
            return false;
        }

        // Towers and access points both present give WIFI_GSM_LOCATION; with neither, the type
        // stays UNKNOWN but the request is still sent.
        if (isWifiAvailable && isGsmAvailable) {
            this.locationType = LocationType.WIFI_GSM_LOCATION;
        } else if (isGsmAvailable) {
            this.locationType = LocationType.GSM_LOCATION;
        } else if (isWifiAvailable) {
            this.locationType = LocationType.WIFI_LOCATION;
        }

        // send a request for location from the Geolocation Service
        this.handler.sendEmptyMessage(0);

        return true;
    }
    /**
     * Created with no Looper argument, so it runs sendRequest on the thread that constructed this
     * object; sendEmptyMessageDelayed on it supplies the server-requested retry delay.
     */
    Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0 :
                    sendRequest();
                    break;
                default :
                    break;
            }
            return false;
        }

    });

    /**
     * The request is serialized at the moment of sending, so session_id changes made before a
     * repost are part of the body.
     */
    private void sendRequest() {
        newRequest(new Observer() {

            @Override
            public void update(Observable observable, Object data) {

                response = (String) data;

                if (listener == null) {
                    LibraryLogger.warning("The listener for receiving of a location from the Geolocation Service is null.");
                    return;
                }

                // No data means no response: while attempts is below maxAttempts it resends at
                // once. With maxAttempts 3, the retries raise attempts to 1, 2 and 3, so four
                // sends happen before the failure is delivered.
                if (data == null && maxAttempts > attempts) {
                    attempts++;

                    JSONObject sessionId = new JSONObject();
                    try {
                        sessionId.put("retry", attempts);
                        sessionId.put("id", SessionUtils.getSessionId());
                        request.put("session_id", sessionId);
                    } catch (JSONException ex) {
                        // Logs the failure and still resends, keeping whatever session_id the
                        // request already held.
                        LibraryLogger.exception("An error occurred while updating a request to the Geolocation Service. Details: {0}.", ex.getMessage());
                    }

                    handler.sendEmptyMessage(0);

                } else {
                    // Built before parsing, so a failed or error response still reaches the
                    // listener, as a Location with none of the fields below set.
                    Location loc = new Location("ExternalLocationProvider");

                    if (data != null) {
                        try {
                            JSONObject jobj = new JSONObject((String) data);
                            if (jobj.has("error")) {
                                JSONObject jerr = (JSONObject) jobj.get("error");
                                errorCode = jerr.getInt("code");
                                errorMessage = jerr.getString("message");

                                // With error code 15 the response carries retry_time in seconds,
                                // e.g. "5" becomes 5000 ms. attempts is raised before the check,
                                // and a zero delay or a reached cap falls through to delivering
                                // the empty Location with errorCode 15.
                                if (15 == errorCode) {
                                    retryDelay = Integer.parseInt(jerr.getString("retry_time")) * 1000;

                                    LibraryLogger.warning("The GeoLocation Service is still processing a request. Details: retry_time=[{0}]", retryDelay);

                                    attempts++;

                                    if (retryDelay > 0 && maxAttempts > attempts) {
                                        JSONObject sessionId = new JSONObject();
                                        sessionId.put("retry", attempts);
                                        sessionId.put("id", SessionUtils.getSessionId());
                                        request.put("session_id", sessionId);

                                        handler.sendEmptyMessageDelayed(0, retryDelay);

                                        LibraryLogger.info("Try to repost a request for geolocating. Current attempts_number=[{0}]", attempts);
                                        // Skips the listener; the delayed message repeats the
                                        // whole send and callback cycle.
                                        return;
                                    }
                                }
                            } else if (jobj.has("location")) {
                                JSONObject jlocation = (JSONObject) jobj.get("location");

                                // accuracy is read from the top level of the response, latitude
                                // and longitude from its nested location object.
                                double accuracy = jobj.getDouble("accuracy");
                                loc.setAccuracy((float) accuracy);
                                loc.setLatitude((float) jlocation.getDouble("lat"));
                                loc.setLongitude((float) jlocation.getDouble("lng"));

                                errorCode = 0;
                                errorMessage = "";
                            } else {
                                // Neither error nor location: errorCode keeps the -1 set by
                                // requestLocation.
                                errorMessage = "Invalid json format";
                            }
                        } catch (JSONException ex) {
                            errorMessage = "Invalid json format. Details: " + ex.getMessage();
                            LibraryLogger.exception("An error occurred while parsing a response from the Geolocation Service. Details: {0}.", ex.getMessage());
                        }
                    }

                    // Each final outcome, success or failure, adds the end entry to the event log
                    // before the listener hears of it.
                    DeviceInfo.addEntry(clientRef.get().getEventLog(), "wifigsm.end");

                    listener.onLocationChanged(loc);
                }
            }
        })
         .send(url, timeout, request.toString());
    }

    // Gets the json request that was sent to Gelocation Service
    public String getRequestJson() {
        // Returns the body including the latest session_id written by a retry.
        return request.toString();
    }

    // Gets the json response that was received from Gelocation Service
    public String getResponse() {
        return response;
    }

    /**
     * Protected factory for the HTTP client, which a subclass can override to supply another
     * HttpClient; the cast to T is unchecked.
     */
    protected <T extends HttpClient> T newRequest(Observer observer) {
        return (T)new HttpClient(observer);
    }
}
