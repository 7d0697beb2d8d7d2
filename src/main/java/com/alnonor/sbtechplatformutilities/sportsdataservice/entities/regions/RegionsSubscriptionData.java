/*
 * Carries one regions update as three Gson-mapped lists of region DataItem records under the JSON
 * keys add, change and remove. A key missing from the payload leaves its list null instead of
 * empty, so each list needs a null check.
 */
package com.alnonor.sbtechplatformutilities.sportsdataservice.entities.regions;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RegionsSubscriptionData {

    @SerializedName("add")
    private List<DataItem> add;

    @SerializedName("change")
    private List<DataItem> change;

    @SerializedName("remove")
    private List<DataItem> remove;

    public void setAdd(List<DataItem> add) {
        this.add = add;
    }

    public List<DataItem> getAdd() {
        return add;
    }

    public void setChange(List<DataItem> change) {
        this.change = change;
    }

    public List<DataItem> getChange() {
        return change;
    }

    public void setRemove(List<DataItem> remove) {
        this.remove = remove;
    }

    public List<DataItem> getRemove() {
        return remove;
    }

    @Override
    public String toString() {
        // Renders the lists with List.toString, so each DataItem appears through its own toString.
        return
                "RegionsSubscriptionData{" +
                        "add=" + add +
                        ", change=" + change +
                        ", remove=" + remove +
                        "}";
    }
}
