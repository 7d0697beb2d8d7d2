/*
 * Gson model of the reply to a location check; each field is filled from the JSON key named in its
 * SerializedName, and callers read the verdict through the getters.
 */
package com.alnonor.sbtechplatformutilities.geoverifierservice.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Verdict on a geolocation packet. A failed request yields an instance with only errorMessage set,
 * so customerStatus and expDate are null then.
 */
public class CustomerLocationResponse {

    /**
     * Primitive, so it reads 0 when the key is missing, as on the error-only instance.
     */
    @SerializedName("errorCode")
    @Expose
    private int errorCode;

    @SerializedName("customerStatus")
    @Expose
    private String customerStatus;

    @SerializedName("rulesInformation")
    @Expose
    private ArrayList<RulesInformation> rulesInformation;

    @SerializedName("expDate")
    @Expose
    private String expDate;

    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;

    public int getErrorCode() {
        return errorCode;
    }

    public String getCustomerStatus() {
        return customerStatus;
    }

    /**
     * Returns the stored list itself, not a copy, or null when the key is absent.
     */
    public ArrayList<RulesInformation> getRulesInformation() {
        return rulesInformation;
    }

    public String getExpDate() {
        return expDate;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
