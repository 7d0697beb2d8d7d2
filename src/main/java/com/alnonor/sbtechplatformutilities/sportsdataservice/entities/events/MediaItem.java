/*
 * Holds three text values, a provider event id, a media type and a provider name, filled by Gson
 * from the annotated keys; any key that is absent leaves its field null. EventsItem declares its
 * media list as List<Object>, so reading an EventsItem does not produce MediaItem objects.
 */
package com.alnonor.sbtechplatformutilities.sportsdataservice.entities.events;

import com.google.gson.annotations.SerializedName;

public class MediaItem {

    @SerializedName("providerEventId")
    private String providerEventId;

    @SerializedName("mediaType")
    private String mediaType;

    @SerializedName("providerName")
    private String providerName;

    public void setProviderEventId(String providerEventId){
        this.providerEventId = providerEventId;
    }

    public String getProviderEventId(){
        return providerEventId;
    }

    public void setMediaType(String mediaType){
        this.mediaType = mediaType;
    }

    public String getMediaType(){
        return mediaType;
    }

    public void setProviderName(String providerName){
        this.providerName = providerName;
    }

    public String getProviderName(){
        return providerName;
    }

    /**
     * Prints each value in single quotes, with null as 'null'.
     */
    @Override
    public String toString(){
        return
                "MediaItem{" +
                        "providerEventId = '" + providerEventId + '\'' +
                        ",mediaType = '" + mediaType + '\'' +
                        ",providerName = '" + providerName + '\'' +
                        "}";
    }
}
