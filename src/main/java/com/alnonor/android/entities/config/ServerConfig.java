package com.alnonor.android.entities.config;

/**
 * Answer of the configuration server for the site (/config/mobile/{siteId}). No caller reads any
 * of its fields.
 */
public class ServerConfig {
}
