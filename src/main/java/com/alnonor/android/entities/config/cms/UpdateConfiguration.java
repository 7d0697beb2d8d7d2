/*
 * Tells the app how to install an update: through the store or from a direct APK link.
 */
package com.alnonor.android.entities.config.cms;

import com.google.gson.annotations.SerializedName;

public class UpdateConfiguration {
    /**
     * The defaults turn off the store path and leave the APK URL empty, not null, for when the
     * JSON lacks these keys.
     */
    public UpdateConfiguration() {
        this.usePlayMarket = false;
        this.apkFileUrl = "";
    }

    @SerializedName("UsePlayMarket")
    private boolean usePlayMarket;

    public boolean isUsePlayMarket() {
        return usePlayMarket;
    }

    @SerializedName("ApkFileUrl")
    private String apkFileUrl;

    public String getApkFileUrl() {
        return apkFileUrl;
    }
}
