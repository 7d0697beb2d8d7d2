package com.alnonor.sbtechplatformutilities.frameworkinterface;

/**
 * The platform service an operation talks to.
 */
public enum FrameworkEntryPointType {
    Authentication,
    Login,
    Inbox,
    Jackpot,
    GeoVerifier,
    SportsData
}
