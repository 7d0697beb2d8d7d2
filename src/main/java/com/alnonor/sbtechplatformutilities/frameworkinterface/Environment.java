package com.alnonor.sbtechplatformutilities.frameworkinterface;

/**
 * The platform endpoints the operations are sent to. Each is a base URL ending with "/".
 */
public class Environment {

    private final String loginEndpoint;
    private final String feedEndpoint;
    private final String jackpotEndpoint;
    private final String geoVerifierEndpoint;

    public Environment(String loginEndpoint, String feedEndpoint, String jackpotEndpoint, String geoVerifierEndpoint) {
        this.loginEndpoint = loginEndpoint;
        this.feedEndpoint = feedEndpoint;
        this.jackpotEndpoint = jackpotEndpoint;
        this.geoVerifierEndpoint = geoVerifierEndpoint;
    }

    /**
     * Auth, login and inbox calls.
     */
    public String getLoginEndpoint() {
        return loginEndpoint;
    }

    /**
     * Sports data (REST and stream).
     */
    public String getFeedEndpoint() {
        return feedEndpoint;
    }

    public String getJackpotEndpoint() {
        return jackpotEndpoint;
    }

    public String getGeoVerifierEndpoint() {
        return geoVerifierEndpoint;
    }
}
