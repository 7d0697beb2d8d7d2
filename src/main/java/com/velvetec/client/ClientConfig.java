/*
 * Provides the client's fixed settings, built once per instance. Only the engine, geolocation and
 * true-IP URLs and the engine key and IV come from Java system properties, read as the fields are
 * initialised; every other value is a constant. VelveTecClient creates one config in its
 * constructor, so a property changed after that has no effect on that client. The client passes
 * the config to the scanner, TrueIpFetcher and each ConnectionManager.
 */
package com.velvetec.client;

import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

/**
 * Scan and server settings of the client. The servers' addresses and the engine's reply keys are
 * settings: Java system properties read when the config is built, so a run can point them at this
 * machine. Without keys the engine's replies are read as plain XML.
 */
public class ClientConfig {

    public static final String ENGINE_URL_PROPERTY = "velvetec.engine.url";
    public static final String ENGINE_KEY_PROPERTY = "velvetec.engine.key";
    public static final String ENGINE_IV_PROPERTY = "velvetec.engine.iv";
    public static final String GEOLOCATION_URL_PROPERTY = "velvetec.geolocation.url";
    public static final String TRUE_IP_URL_PROPERTY = "velvetec.trueip.url";

    /**
     * The engine URL's prefix picks the transport: VelveTecClient passes `startsWith("https")` to
     * sendRequest, so this default is sent with false.
     */
    private final String engineUrl = System.getProperty(ENGINE_URL_PROPERTY, "http://engine.example/engine/engine.php");
    /**
     * Null when the property is unset; VelveTecClient builds its decryptor only when both this and
     * the IV are non-null.
     */
    private final String engineKey = System.getProperty(ENGINE_KEY_PROPERTY);
    private final String engineIv = System.getProperty(ENGINE_IV_PROPERTY);
    /**
     * Starts empty; the getter returns this same list, so entries added through it reach every
     * later ConnectionManager.
     */
    private final List<X509Certificate> trustedCertificates = new ArrayList<>();

    /**
     * An unset property gives "" rather than null, so callers can use the value without a null
     * check.
     */
    private final String geolocationUrl = System.getProperty(GEOLOCATION_URL_PROPERTY, "");
    private final int geolocationAttempts = 0;
    /**
     * 60 * 1000 gives 60000, the same value as trueIpTimeout.
     */
    private final int geolocationTimeout = 60 * 1000;

    private final String trueIpUrl = System.getProperty(TRUE_IP_URL_PROPERTY, "");
    /**
     * Handed to TrueIpFetcher.setRetryCount for each request.
     */
    private final int trueIpRetryCount = 3;
    private final int trueIpTimeout = 60000;

    private final String configToken = "";
    /**
     * The rescan values reach the scanner through setConfig and applyConfig, not through
     * VelveTecClient.
     */
    private final int rescanCount = 5;
    private final int rescanInterval = 30000;
    private final int minScanInterval = 1;
    private final boolean autoEnableWifi = true;
    private final int providerMode = 1;
    /**
     * The larger of the two accuracy limits: 280 against 200.
     */
    private final int relaxedAccuracyLimit = 280;
    private final int accuracyLimit = 200;
    private final boolean fusedEnabled = false;
    private final boolean wifiEnabled = false;
    private final boolean gpsDisabled = false;
    private final int requestType = 0;
    private final boolean providerCheckEnabled = true;

    public String getEngineUrl() {
        return engineUrl;
    }

    public String getEngineKey() {
        return engineKey;
    }

    public String getEngineIv() {
        return engineIv;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<X509Certificate> getTrustedCertificates() {
        return trustedCertificates;
    }

    public String getGeolocationUrl() {
        return geolocationUrl;
    }

    public int getGeolocationAttempts() {
        return geolocationAttempts;
    }

    public int getGeolocationTimeout() {
        return geolocationTimeout;
    }

    public String getTrueIpUrl() {
        return trueIpUrl;
    }

    public int getTrueIpRetryCount() {
        return trueIpRetryCount;
    }

    public int getTrueIpTimeout() {
        return trueIpTimeout;
    }

    public String getConfigToken() {
        return configToken;
    }

    public int getRescanCount() {
        return rescanCount;
    }

    public int getRescanInterval() {
        return rescanInterval;
    }

    public int getMinScanInterval() {
        return minScanInterval;
    }

    public boolean isAutoEnableWifi() {
        return autoEnableWifi;
    }

    public int getProviderMode() {
        return providerMode;
    }

    public int getRelaxedAccuracyLimit() {
        return relaxedAccuracyLimit;
    }

    public int getAccuracyLimit() {
        return accuracyLimit;
    }

    public boolean isFusedEnabled() {
        return fusedEnabled;
    }

    public boolean isWifiEnabled() {
        return wifiEnabled;
    }

    public boolean isGpsDisabled() {
        return gpsDisabled;
    }

    public int getRequestType() {
        return requestType;
    }

    public boolean isProviderCheckEnabled() {
        return providerCheckEnabled;
    }
}
