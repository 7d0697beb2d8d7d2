/*
 * Carries one leagues update as three Gson-mapped lists of league DataItem records, keyed add,
 * change and remove in the JSON. A key absent from the payload leaves its list null rather than
 * empty, so readers must check each one.
 */
package com.alnonor.sbtechplatformutilities.sportsdataservice.entities.leagues;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LeaguesSubscriptionData {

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
        // Joins the three lists through List.toString, which prints each DataItem through its own
        // toString.
        return
                "SportsSubscriptionData{" +
                        "add=" + add +
                        ", change=" + change +
                        ", remove=" + remove +
                        "}";
    }
}
