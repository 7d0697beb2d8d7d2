/*
 * Pairs an id with an int sortingKey for one entry of a market's inMarketGroups list, filled by
 * Gson from the annotated keys. A missing sortingKey reads as 0, and toString prints both values
 * in single quotes.
 */
package com.alnonor.sbtechplatformutilities.sportsdataservice.entities.events;

import com.google.gson.annotations.SerializedName;

public class InMarketGroupsItem {

    @SerializedName("sortingKey")
    private int sortingKey;

    @SerializedName("id")
    private String id;

    public void setSortingKey(int sortingKey){
        this.sortingKey = sortingKey;
    }

    public int getSortingKey(){
        return sortingKey;
    }

    public void setId(String id){
        this.id = id;
    }

    public String getId(){
        return id;
    }

    @Override
    public String toString(){
        return
                "InMarketGroupsItem{" +
                        "sortingKey = '" + sortingKey + '\'' +
                        ",id = '" + id + '\'' +
                        "}";
    }
}
