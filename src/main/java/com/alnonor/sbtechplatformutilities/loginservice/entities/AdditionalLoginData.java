/*
 * Holds device details for a login: a fixed platform, the OS release and maker plus model read
 * from Build at construction, and an app version given by the caller.
 */
package com.alnonor.sbtechplatformutilities.loginservice.entities;

import android.os.Build;

public class AdditionalLoginData {

    private String platform = "Android";
    private String os = Build.VERSION.RELEASE;
    private String deviceType = Build.MANUFACTURER + " " + Build.MODEL;
    private String appVersion;

    public AdditionalLoginData(String appVersion) {
        this.appVersion = appVersion;
    }

}
