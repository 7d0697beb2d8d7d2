package com.alnonor.sbtechplatformutilities.utils;

public class Constants {

    /**
     * Put before a token in the Authorization header.
     */
    public static final String AUTHORIZATION_TOKEN_PREFIX = "Bearer ";
}
