/*
 * Wraps the "CombinedData" string of a balance response; unlike the other entities, it can also be
 * built directly through its constructor.
 */
package com.alnonor.android.api.entities.response;

import com.google.gson.annotations.SerializedName;

public class BalanceResponse {

    @SerializedName("CombinedData")
    private String combinedData;

    public BalanceResponse(String combinedData) {
        this.combinedData = combinedData;
    }

    public String getCombinedData() {
        return combinedData;
    }
}
