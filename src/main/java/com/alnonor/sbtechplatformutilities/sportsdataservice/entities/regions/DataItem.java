/*
 * Holds one region record as Gson maps it from JSON, with each field bound to the key in its
 * @SerializedName and setters and getters that read or replace fields without checks. Gson sets
 * fields directly, so missing keys leave the strings and the list null and the counts at 0.
 * RegionsSubscriptionData groups these records into add, change and remove lists, and toString
 * renders every field on one line.
 */
package com.alnonor.sbtechplatformutilities.sportsdataservice.entities.regions;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * No constructor is declared, so Gson creates instances through the implicit no-argument one
 * before filling fields.
 */
public class DataItem {

    @SerializedName("code")
    private String code;

    @SerializedName("outrightsTotalCount")
    private int outrightsTotalCount;

    @SerializedName("fixturesCount")
    private int fixturesCount;

    @SerializedName("entityType")
    private int entityType;

    @SerializedName("liveFixturesTotalCount")
    private int liveFixturesTotalCount;

    @SerializedName("name")
    private String name;

    /**
     * activeSportsCount and activeSports come from separate keys. Nothing here keeps the count
     * equal to the list size, so a count of 2 may arrive beside a list of any length.
     */
    @SerializedName("activeSportsCount")
    private int activeSportsCount;

    @SerializedName("id")
    private String id;

    @SerializedName("activeSports")
    private List<String> activeSports;

    @SerializedName("fixturesTotalCount")
    private int fixturesTotalCount;

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setOutrightsTotalCount(int outrightsTotalCount) {
        this.outrightsTotalCount = outrightsTotalCount;
    }

    public int getOutrightsTotalCount() {
        return outrightsTotalCount;
    }

    public void setFixturesCount(int fixturesCount) {
        this.fixturesCount = fixturesCount;
    }

    public int getFixturesCount() {
        return fixturesCount;
    }

    public void setEntityType(int entityType) {
        this.entityType = entityType;
    }

    public int getEntityType() {
        return entityType;
    }

    public void setLiveFixturesTotalCount(int liveFixturesTotalCount) {
        this.liveFixturesTotalCount = liveFixturesTotalCount;
    }

    public int getLiveFixturesTotalCount() {
        return liveFixturesTotalCount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setActiveSportsCount(int activeSportsCount) {
        this.activeSportsCount = activeSportsCount;
    }

    public int getActiveSportsCount() {
        return activeSportsCount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setActiveSports(List<String> activeSports) {
        this.activeSports = activeSports;
    }

    /**
     * Returns the stored list reference, so edits the caller makes to it affect this record.
     */
    public List<String> getActiveSports() {
        return activeSports;
    }

    public void setFixturesTotalCount(int fixturesTotalCount) {
        this.fixturesTotalCount = fixturesTotalCount;
    }

    public int getFixturesTotalCount() {
        return fixturesTotalCount;
    }

    @Override
    public String toString() {
        // Each value is quoted, so an absent activeSports prints as activeSports = 'null' and
        // absent counts print as '0'.
        return
                "DataItem{" +
                        "code = '" + code + '\'' +
                        ",outrightsTotalCount = '" + outrightsTotalCount + '\'' +
                        ",fixturesCount = '" + fixturesCount + '\'' +
                        ",entityType = '" + entityType + '\'' +
                        ",liveFixturesTotalCount = '" + liveFixturesTotalCount + '\'' +
                        ",name = '" + name + '\'' +
                        ",activeSportsCount = '" + activeSportsCount + '\'' +
                        ",id = '" + id + '\'' +
                        ",activeSports = '" + activeSports + '\'' +
                        ",fixturesTotalCount = '" + fixturesTotalCount + '\'' +
                        "}";
    }
}
