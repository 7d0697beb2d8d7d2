/*
 * Read-only record of a won jackpot that Gson fills from JSON through its field names. Fields
 * missing from the JSON stay null or zero, because there are no setters or constructors to set
 * them. The JSON key jackpotId maps to id.
 */
package com.alnonor.sbtechplatformutilities.jackpot.model;

import com.google.gson.annotations.SerializedName;

public class JackpotHistory {

    @SerializedName("jackpotId")
    private String id;

    @SerializedName("betId")
    private String betId;

    @SerializedName("userId")
    private String userId;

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

    public String getUserId() {
        return userId;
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

    @Override
    public String toString() {
        // The amount is quoted here even though it is a double, so 12.5 prints as amount='12.5'.
        return "JackpotHistory{" +
                "id='" + id + '\'' +
                ", betId='" + betId + '\'' +
                ", userId='" + userId + '\'' +
                ", amount='" + amount + '\'' +
                ", currencyId=" + currencyId +
                ", externalName='" + externalName + '\'' +
                '}';
    }
}
