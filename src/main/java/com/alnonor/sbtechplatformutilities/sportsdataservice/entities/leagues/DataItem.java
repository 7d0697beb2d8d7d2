/*
 * Holds one league record as Gson maps it from JSON. Each field takes the value of the key named
 * in its @SerializedName, and the accessor pairs read or replace those fields without checks. Gson
 * fills the private fields directly by reflection rather than through the setters, so a key
 * missing from the JSON leaves a String or list null, an int 0 and a boolean false. Instances are
 * collected in the add, change and remove lists of LeaguesSubscriptionData in the same package,
 * and toString renders every field on one line.
 */
package com.alnonor.sbtechplatformutilities.sportsdataservice.entities.leagues;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one lets Gson create the object before
 * it assigns the fields.
 */
public class DataItem {

    @SerializedName("masterLeagueId")
    private String masterLeagueId;

    @SerializedName("entityType")
    private int entityType;

    @SerializedName("fixturesTotalCount")
    private int fixturesTotalCount;

    /**
     * Typed as a list of Object, so Gson builds each element from its JSON shape: an object
     * becomes a map, an array a list, a number a Double and a string a String.
     */
    @SerializedName("tags")
    private List<Object> tags;

    @SerializedName("sportId")
    private String sportId;

    @SerializedName("regionCode")
    private String regionCode;

    @SerializedName("isTopLeague")
    private boolean isTopLeague;

    @SerializedName("outrightsTotalCount")
    private int outrightsTotalCount;

    @SerializedName("regionId")
    private String regionId;

    /**
     * fixturesCount and fixturesTotalCount come from separate keys, and nothing here relates them.
     * Each is 0 when its key is absent, which reads the same as a real zero.
     */
    @SerializedName("fixturesCount")
    private int fixturesCount;

    @SerializedName("defaultOrder")
    private int defaultOrder;

    @SerializedName("liveFixturesTotalCount")
    private int liveFixturesTotalCount;

    @SerializedName("name")
    private String name;

    @SerializedName("sportName")
    private String sportName;

    @SerializedName("id")
    private String id;

    public void setMasterLeagueId(String masterLeagueId) {
        this.masterLeagueId = masterLeagueId;
    }

    public String getMasterLeagueId() {
        return masterLeagueId;
    }

    public void setEntityType(int entityType) {
        this.entityType = entityType;
    }

    public int getEntityType() {
        return entityType;
    }

    public void setFixturesTotalCount(int fixturesTotalCount) {
        this.fixturesTotalCount = fixturesTotalCount;
    }

    public int getFixturesTotalCount() {
        return fixturesTotalCount;
    }

    public void setTags(List<Object> tags) {
        this.tags = tags;
    }

    /**
     * Returns the same list reference that was stored, not a copy, so changes the caller makes to
     * it show through here.
     */
    public List<Object> getTags() {
        return tags;
    }

    public void setSportId(String sportId) {
        this.sportId = sportId;
    }

    public String getSportId() {
        return sportId;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setIsTopLeague(boolean isTopLeague) {
        this.isTopLeague = isTopLeague;
    }

    /**
     * Gson does not call accessors, so the isIsTopLeague name has no effect on the isTopLeague
     * JSON key.
     */
    public boolean isIsTopLeague() {
        return isTopLeague;
    }

    public void setOutrightsTotalCount(int outrightsTotalCount) {
        this.outrightsTotalCount = outrightsTotalCount;
    }

    public int getOutrightsTotalCount() {
        return outrightsTotalCount;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setFixturesCount(int fixturesCount) {
        this.fixturesCount = fixturesCount;
    }

    public int getFixturesCount() {
        return fixturesCount;
    }

    public void setDefaultOrder(int defaultOrder) {
        this.defaultOrder = defaultOrder;
    }

    public int getDefaultOrder() {
        return defaultOrder;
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

    public void setSportName(String sportName) {
        this.sportName = sportName;
    }

    public String getSportName() {
        return sportName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        // Every value, including numbers, booleans and null, is wrapped in single quotes, so a
        // missing name prints as name = 'null'. The tags list is rendered through List.toString.
        return
                "DataItem{" +
                        "masterLeagueId = '" + masterLeagueId + '\'' +
                        ",entityType = '" + entityType + '\'' +
                        ",fixturesTotalCount = '" + fixturesTotalCount + '\'' +
                        ",tags = '" + tags + '\'' +
                        ",sportId = '" + sportId + '\'' +
                        ",regionCode = '" + regionCode + '\'' +
                        ",isTopLeague = '" + isTopLeague + '\'' +
                        ",outrightsTotalCount = '" + outrightsTotalCount + '\'' +
                        ",regionId = '" + regionId + '\'' +
                        ",fixturesCount = '" + fixturesCount + '\'' +
                        ",defaultOrder = '" + defaultOrder + '\'' +
                        ",liveFixturesTotalCount = '" + liveFixturesTotalCount + '\'' +
                        ",name = '" + name + '\'' +
                        ",sportName = '" + sportName + '\'' +
                        ",id = '" + id + '\'' +
                        "}";
    }
}
