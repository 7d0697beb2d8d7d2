/*
 * Holds the three parts of a subscription update as read by Gson: the add, change and remove keys
 * each map to a Data object. Any of the three keys missing from the JSON leaves its field null, so
 * callers check each one separately.
 */
package com.alnonor.sbtechplatformutilities.sportsdataservice.entities.events;

import com.google.gson.annotations.SerializedName;
import com.alnonor.sbtechplatformutilities.base.BaseResponseObject;

public class EventsSubscriptionData extends BaseResponseObject {

    @SerializedName("add")
    private Data add;

    @SerializedName("change")
    private Data change;

    @SerializedName("remove")
    private Data remove;

    public Data getAdd() {
        return add;
    }

    public void setAdd(Data add) {
        this.add = add;
    }

    public Data getChange() {
        return change;
    }

    public void setChange(Data change) {
        this.change = change;
    }

    public Data getRemove() {
        return remove;
    }

    public void setRemove(Data remove) {
        this.remove = remove;
    }


    /**
     * Unlike the other entities here, values are not quoted, and an absent part prints as plain
     * null.
     */
    @Override
    public String toString() {
        return "EventsSubscriptionData{" +
                "add=" + add +
                ", change=" + change +
                ", remove=" + remove +
                '}';
    }
}
