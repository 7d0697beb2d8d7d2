/*
 * Carries one markets update as three Gson-mapped lists of market DataItem records under the JSON
 * keys add, change and remove. Any key that is not present leaves its list null, not empty, so
 * each list needs a null check before use.
 */
package com.alnonor.sbtechplatformutilities.sportsdataservice.entities.markets;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MarketsSubscriptionData {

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
        // Prints each list through List.toString, which calls DataItem.toString for each element.
        return
                "SportsSubscriptionData{" +
                        "add=" + add +
                        ", change=" + change +
                        ", remove=" + remove +
                        "}";
    }
}
