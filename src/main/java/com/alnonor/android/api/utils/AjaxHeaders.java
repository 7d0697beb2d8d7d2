/*
 * Builds the header map for AJAX requests through chained calls. It starts with a fixed
 * RequestTarget header, then adds the JWT token and, if credentials are given, a basic
 * Authorization header.
 */
package com.alnonor.android.api.utils;

import com.alnonor.android.entities.config.local.HttpCredentials;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Credentials;

public class AjaxHeaders {
    private Map<String, String> headers;

    public AjaxHeaders() {
        headers = new HashMap<>();
        headers.put(Constants.HEADERS_REQUEST_TARGET, "AJAXService");
    }

    public AjaxHeaders addJwtToken(String jwtToken) {
        headers.put(Constants.HEADERS_JWT_TOKEN, jwtToken);
        return this;
    }

    public AjaxHeaders addHttpCredentials(HttpCredentials credentials) {
        if (credentials != null) {
            headers.put(Constants.HEADERS_AUTHORIZATION,
                    Credentials.basic(credentials.getUsername(), credentials.getPassword()));
        }
        return this;
    }

    /**
     * Returns the builder's own map, not a copy.
     */
    public Map<String, String> getHeaders() {
        return headers;
    }
}
