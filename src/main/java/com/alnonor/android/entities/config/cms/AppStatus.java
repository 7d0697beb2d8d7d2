/*
 * Reads the app's build and maintenance status from JSON through Gson.
 */
package com.alnonor.android.entities.config.cms;

import com.google.gson.annotations.SerializedName;

public class AppStatus {
    /**
     * Gson calls this no-arg constructor before filling fields, so a response that lacks these
     * keys keeps build 1 and no maintenance screen.
     */
    public AppStatus() {
        this.minimalSupportedBuild = 1;
        this.latestBuild = 1;
        this.showUnderMaintenanceScreen = false;
    }

    @SerializedName("MinimalSupportedBuild")
    private int minimalSupportedBuild;

    @SerializedName("LatestBuild")
    private int latestBuild;

    @SerializedName("ShowUnderMaintenanceScreen")
    private boolean showUnderMaintenanceScreen;

    public int getMinimalSupportedBuild() {
        return minimalSupportedBuild;
    }

    public int getLatestBuild() {
        return latestBuild;
    }

    public boolean isShowUnderMaintenanceScreen() {
        return showUnderMaintenanceScreen;
    }
}
