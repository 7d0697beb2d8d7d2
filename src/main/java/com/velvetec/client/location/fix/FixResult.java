package com.velvetec.client.location.fix;

import android.location.Location;

/**
 * A location fix obtained outside the scanner. status 0 means location holds a fix.
 */
public class FixResult {
    public int status;
    public Location location;
    public int timeoutSeconds;
}
