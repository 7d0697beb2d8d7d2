/*
 * Pairs a nested Jackpot with a "wonByMe" flag from the same JSON response; a missing flag stays
 * false and a missing jackpot stays null.
 */
package com.alnonor.android.api.entities.response;

import com.google.gson.annotations.SerializedName;
import com.alnonor.android.api.entities.Jackpot;

public class JackpotResponse {

    @SerializedName("wonByMe")
    private boolean wonByMe;

    @SerializedName("jackpot")
    private Jackpot jackpot;

    public boolean isWonByMe() {
        return wonByMe;
    }

    public Jackpot getJackpot() {
        return jackpot;
    }
}
