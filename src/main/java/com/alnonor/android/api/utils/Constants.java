/*
 * Holds the header names AjaxHeaders puts into AJAX requests and a server timeout expressed in
 * seconds.
 */
package com.alnonor.android.api.utils;

public class Constants {

    //----------------------------------------------------------------------------------------------
    // Headers
    public static final String HEADERS_JWT_TOKEN = "X-JWToken";
    public static final String HEADERS_REQUEST_TARGET = "RequestTarget";
    public static final String HEADERS_AUTHORIZATION = "Authorization";

    //----------------------------------------------------------------------------------------------
    // Server

    public static final long SERVER_TIMEOUT_SEC = 30;

}
