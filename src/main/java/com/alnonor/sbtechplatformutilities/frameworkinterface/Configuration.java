/*
 * Holds the caller's platform settings in one mutable object. Fields never set keep Java defaults:
 * null references, 0 for the ids and false for seamless. getSiteId then returns 0, which the auth
 * operations place in their request path as it is.
 */
package com.alnonor.sbtechplatformutilities.frameworkinterface;

/**
 * Settings the operations read. Built by chaining from init(); each with* call returns the same
 * instance.
 */
public class Configuration {

    private String operatorName;
    private Environment environment;
    private String locale;
    private long operatorId;
    private long siteId;
    private LoginApiVersion loginApiVersion;
    private String appVersion;
    private boolean seamless;

    private Configuration() {
    }

    public static Configuration init() {
        return new Configuration();
    }

    public Configuration withOperatorName(String operatorName) {
        this.operatorName = operatorName;
        return this;
    }

    /**
     * Its login endpoint is the base URL of the auth calls; leaving it unset makes those
     * operations fail when they dereference it.
     */
    public Configuration withEnvironment(Environment environment) {
        this.environment = environment;
        return this;
    }

    public Configuration withLocale(String locale) {
        this.locale = locale;
        return this;
    }

    public Configuration withOperatorId(long operatorId) {
        this.operatorId = operatorId;
        return this;
    }

    /**
     * Read by the auth operations, which put it into the request path.
     */
    public Configuration withSiteId(long siteId) {
        this.siteId = siteId;
        return this;
    }

    public Configuration withLoginApiVersion(LoginApiVersion loginApiVersion) {
        this.loginApiVersion = loginApiVersion;
        return this;
    }

    public Configuration withAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    /**
     * Despite the getter-like name this is a chained setter that returns the same instance.
     */
    public Configuration isSeamless(boolean seamless) {
        this.seamless = seamless;
        return this;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public Environment getEnvironment() {
        return environment;
    }

    public String getLocale() {
        return locale;
    }

    public long getSiteId() {
        return siteId;
    }

    public LoginApiVersion getLoginApiVersion() {
        return loginApiVersion;
    }

    public String getAppVersion() {
        return appVersion;
    }
}
