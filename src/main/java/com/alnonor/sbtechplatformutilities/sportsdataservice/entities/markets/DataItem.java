/*
 * Holds one market record read by Gson from JSON, with each field bound to the key in its
 * @SerializedName and plain accessors to read or replace it. Nested values go to typed classes:
 * metadata to Metadata in this package, marketType to MarketType and selections to a list of
 * SelectionsItem. The fields castMarkets, liveData and participantMapping are left as Object, so
 * Gson keeps their raw structure. Absent keys leave references null and primitives at 0 or false.
 * MarketsSubscriptionData groups these records into add, change and remove lists, and toString
 * prints every field, nested ones through their own toString.
 */
package com.alnonor.sbtechplatformutilities.sportsdataservice.entities.markets;

import com.google.gson.annotations.SerializedName;
import com.alnonor.sbtechplatformutilities.sportsdataservice.entities.MarketType;
import com.alnonor.sbtechplatformutilities.sportsdataservice.entities.SelectionsItem;

import java.util.List;

/**
 * No constructor is declared, so Gson creates instances through the implicit no-argument one and
 * then sets fields directly.
 */
public class DataItem {

    @SerializedName("betslipLine")
    private String betslipLine;

    /**
     * Declared as Object, so Gson picks the runtime type from the JSON: an object becomes a map,
     * an array a list, a number a Double, and JSON null stays null. Callers must check the type
     * before casting.
     */
    @SerializedName("castMarkets")
    private Object castMarkets;

    @SerializedName("entityType")
    private int entityType;

    @SerializedName("eventId")
    private String eventId;

    /**
     * inMarketGroups and groups are lists of Object, so their elements arrive as maps, lists,
     * Doubles or Strings in the same way.
     */
    @SerializedName("inMarketGroups")
    private List<Object> inMarketGroups;

    @SerializedName("isLive")
    private boolean isLive;

    @SerializedName("leagueId")
    private String leagueId;

    @SerializedName("liveData")
    private Object liveData;

    @SerializedName("marketType")
    private MarketType marketType;

    /**
     * Stays null when the JSON has no metadata key, so calling getMetadata().getType() would throw
     * a NullPointerException in that case.
     */
    @SerializedName("metadata")
    private Metadata metadata;

    @SerializedName("name")
    private String name;

    @SerializedName("participantMapping")
    private Object participantMapping;

    @SerializedName("sportId")
    private String sportId;

    /**
     * Kept as the raw JSON string; nothing here parses it or checks it as a date.
     */
    @SerializedName("startDate")
    private String startDate;

    @SerializedName("isSuspended")
    private boolean isSuspended;

    @SerializedName("groups")
    private List<Object> groups;

    @SerializedName("title")
    private String title;

    /**
     * Unlike the Object-typed lists, tags is typed to String, so Gson reads each element as a
     * String.
     */
    @SerializedName("tags")
    private List<String> tags;

    @SerializedName("id")
    private String id;

    @SerializedName("selections")
    private List<SelectionsItem> selections;

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getEventId() {
        return eventId;
    }

    public void setMetadata(Metadata metadata) {
        this.metadata = metadata;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    public void setIsSuspended(boolean isSuspended) {
        this.isSuspended = isSuspended;
    }

    /**
     * Gson does not use these accessors, so the isIs names have no effect on the isSuspended and
     * isLive JSON keys.
     */
    public boolean isIsSuspended() {
        return isSuspended;
    }

    public void setInMarketGroups(List<Object> inMarketGroups) {
        this.inMarketGroups = inMarketGroups;
    }

    public List<Object> getInMarketGroups() {
        return inMarketGroups;
    }

    public void setEntityType(int entityType) {
        this.entityType = entityType;
    }

    public int getEntityType() {
        return entityType;
    }

    public void setGroups(List<Object> groups) {
        this.groups = groups;
    }

    public List<Object> getGroups() {
        return groups;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setBetslipLine(String betslipLine) {
        this.betslipLine = betslipLine;
    }

    public String getBetslipLine() {
        return betslipLine;
    }

    public void setMarketType(MarketType marketType) {
        this.marketType = marketType;
    }

    public MarketType getMarketType() {
        return marketType;
    }

    public void setLiveData(Object liveData) {
        this.liveData = liveData;
    }

    public Object getLiveData() {
        return liveData;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setCastMarkets(Object castMarkets) {
        this.castMarkets = castMarkets;
    }

    public Object getCastMarkets() {
        return castMarkets;
    }

    public void setSportId(String sportId) {
        this.sportId = sportId;
    }

    public String getSportId() {
        return sportId;
    }

    public void setSelections(List<SelectionsItem> selections) {
        this.selections = selections;
    }

    public List<SelectionsItem> getSelections() {
        // Returns the held list itself, not a copy, so a caller that modifies it changes this
        // record.
        return selections;
    }

    public void setIsLive(boolean isLive) {
        this.isLive = isLive;
    }

    public boolean isIsLive() {
        return isLive;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setParticipantMapping(Object participantMapping) {
        this.participantMapping = participantMapping;
    }

    public Object getParticipantMapping() {
        return participantMapping;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getStartDate() {
        return startDate;
    }

    @Override
    public String toString() {
        // Wraps every value in single quotes, so null fields print as 'null'. The metadata and the
        // lists are rendered through their own toString.
        return
                "DataItem{" +
                        "eventId = '" + eventId + '\'' +
                        ",metadata = '" + metadata + '\'' +
                        ",isSuspended = '" + isSuspended + '\'' +
                        ",inMarketGroups = '" + inMarketGroups + '\'' +
                        ",entityType = '" + entityType + '\'' +
                        ",groups = '" + groups + '\'' +
                        ",title = '" + title + '\'' +
                        ",betslipLine = '" + betslipLine + '\'' +
                        ",marketType = '" + marketType + '\'' +
                        ",liveData = '" + liveData + '\'' +
                        ",tags = '" + tags + '\'' +
                        ",castMarkets = '" + castMarkets + '\'' +
                        ",sportId = '" + sportId + '\'' +
                        ",selections = '" + selections + '\'' +
                        ",isLive = '" + isLive + '\'' +
                        ",leagueId = '" + leagueId + '\'' +
                        ",name = '" + name + '\'' +
                        ",id = '" + id + '\'' +
                        ",participantMapping = '" + participantMapping + '\'' +
                        ",startDate = '" + startDate + '\'' +
                        "}";
    }
}
