/*
 * Holds the two string values Gson reads from a market's metadata object, each through the key in
 * its @SerializedName. Either is null when its key is missing, and toString quotes both.
 */
package com.alnonor.sbtechplatformutilities.sportsdataservice.entities.markets;

import com.google.gson.annotations.SerializedName;

public class Metadata {

    @SerializedName("idAlnoNor")
    private String idAlnoNor;

    @SerializedName("type")
    private String type;

    public void setIdAlnoNor(String idAlnoNor) {
        this.idAlnoNor = idAlnoNor;
    }

    public String getIdAlnoNor() {
        return idAlnoNor;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    @Override
    public String toString() {
        return
                "Metadata{" +
                        "idAlnoNor = '" + idAlnoNor + '\'' +
                        ",type = '" + type + '\'' +
                        "}";
    }
}
