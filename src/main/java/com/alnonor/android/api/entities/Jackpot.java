/*
 * Holds one jackpot record read from JSON by Gson, whose @SerializedName keys map the payload onto
 * private fields; it has getters but no setters, so its values come only from deserialization.
 */
package com.alnonor.android.api.entities;

import com.google.gson.annotations.SerializedName;

public class Jackpot {
    /**
     * The JSON key "jackpotId" is stored in the field named id, which getId returns.
     */
    @SerializedName("jackpotId")
    private String id;

    @SerializedName("betId")
    private String betId;

    @SerializedName("userID")
    private String userID;

    @SerializedName("amount")
    private double amount;

    @SerializedName("currencyId")
    private int currencyId;

    @SerializedName("externalName")
    private String externalName;

    public String getId() {
        return id;
    }

    public String getBetId() {
        return betId;
    }

    public String getUserID() {
        return userID;
    }

    public double getAmount() {
        return amount;
    }

    public int getCurrencyId() {
        return currencyId;
    }

    public String getExternalName() {
        return externalName;
    }

}
