/*
 * A Gson-mapped record of one rule with an ID, a name and an English message, all strings. It can
 * also be passed between Android components as a Parcelable. writeToParcel writes the three fields
 * and the protected Parcel constructor reads them back in the same order. CREATOR is the entry
 * point Android uses to rebuild instances and arrays.
 */
package com.alnonor.sbtechplatformutilities.geoverifierservice.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RulesInformation implements Parcelable {
    /**
     * Android looks up this static field by name to unparcel instances, so it must stay public,
     * static and named CREATOR.
     */
    public final static Parcelable.Creator<RulesInformation> CREATOR = new Creator<RulesInformation>() {

        @Override
        public RulesInformation createFromParcel(Parcel source) {
            return new RulesInformation(source);
        }

        // Returns an array of nulls of the requested size, which the framework fills itself.
        public RulesInformation[] newArray(int size) {
            return (new RulesInformation[size]);
        }
    };

    @SerializedName("ruleID")
    @Expose
    private String ruleID;
    @SerializedName("ruleName")
    @Expose
    private String ruleName;
    @SerializedName("englishMessage")
    @Expose
    private String englishMessage;

    public String getRuleID() {
        return ruleID;
    }

    public void setRuleID(String ruleID) {
        this.ruleID = ruleID;
    }

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public String getEnglishMessage() {
        return englishMessage;
    }

    public void setEnglishMessage(String englishMessage) {
        this.englishMessage = englishMessage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcels hold values by position and not by name, so this write order must match the read
        // order in the Parcel constructor.
        dest.writeString(this.ruleID);
        dest.writeString(this.ruleName);
        dest.writeString(this.englishMessage);
    }

    public RulesInformation() {
    }

    /**
     * Reads fields in the order writeToParcel wrote them; a null string written there comes back
     * as null.
     */
    protected RulesInformation(Parcel in) {
        this.ruleID = in.readString();
        this.ruleName = in.readString();
        this.englishMessage = in.readString();
    }
}
