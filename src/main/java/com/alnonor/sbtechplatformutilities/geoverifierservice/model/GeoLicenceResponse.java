package com.alnonor.sbtechplatformutilities.geoverifierservice.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Licence for the geolocation client. A failed request yields an instance with only errorMessage
 * set.
 */
public class GeoLicenceResponse {

    @SerializedName("license")
    @Expose
    private String license;

    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;

    public String getLicense() {
        return license;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
