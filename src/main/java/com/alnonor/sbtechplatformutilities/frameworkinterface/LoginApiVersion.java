package com.alnonor.sbtechplatformutilities.frameworkinterface;

/**
 * Which auth API the login operations call: v1 paths carry an "api" segment, v2 paths do not.
 */
public enum LoginApiVersion {
    V1,
    V2
}
