package com.alnonor.sbtechplatformutilities.geoverifierservice.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of CheckCustomerLocation: the geolocation packet, sent as "geoToken".
 */
public class GeoVerificationRequestBody {

    @SerializedName("geoToken")
    @Expose
    private String geoToken;

    public GeoVerificationRequestBody(String geoToken) {
        this.geoToken = geoToken;
    }
}
