/*
 * Holds one subscription payload as three lists of DataItem, bound by Gson from the "add",
 * "change" and "remove" keys. A key absent from the JSON leaves its list null, not empty, so
 * callers must null-check before they iterate.
 */
package com.alnonor.sbtechplatformutilities.sportsdataservice.entities.sports;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SportsSubscriptionData{

    @SerializedName("add")
    private List<DataItem> add;

    @SerializedName("change")
    private List<DataItem> change;

    @SerializedName("remove")
    private List<DataItem> remove;

    public List<DataItem> getAdd() {
        return add;
    }

    public void setAdd(List<DataItem> add) {
        this.add = add;
    }

    public List<DataItem> getChange() {
        return change;
    }

    public void setChange(List<DataItem> change) {
        this.change = change;
    }

    public List<DataItem> getRemove() {
        return remove;
    }

    public void setRemove(List<DataItem> remove) {
        this.remove = remove;
    }

    @Override
    public String toString() {
        return "SportsSubscriptionData{" +
                "add=" + add +
                ", change=" + change +
                ", remove=" + remove +
                '}';
    }
}
