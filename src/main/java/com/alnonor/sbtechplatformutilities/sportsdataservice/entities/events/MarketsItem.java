/*
 * Holds one market record that Gson fills from the JSON keys named in the field annotations, with
 * nested keys becoming Metadata, InMarketGroupsItem, MarketType and SelectionsItem objects. Four
 * fields are typed Object, so their content arrives as Gson's generic values, and callers must
 * test the runtime type before use. The accessors only store and return references, and toString
 * joins every field into one line.
 */
package com.alnonor.sbtechplatformutilities.sportsdataservice.entities.events;

import com.google.gson.annotations.SerializedName;
import com.alnonor.sbtechplatformutilities.sportsdataservice.entities.MarketType;
import com.alnonor.sbtechplatformutilities.sportsdataservice.entities.SelectionsItem;

import java.util.List;

public class MarketsItem {

    @SerializedName("eventId")
    private String eventId;

    @SerializedName("metadata")
    private Metadata metadata;

    @SerializedName("isSuspended")
    private boolean isSuspended;

    /**
     * Each element becomes an InMarketGroupsItem; the field is null when the key is absent.
     */
    @SerializedName("inMarketGroups")
    private List<InMarketGroupsItem> inMarketGroups;

    @SerializedName("entityType")
    private int entityType;

    /**
     * Gson's string reading turns a number or boolean element into text, so 3 becomes "3", while
     * an object or array element fails the parse. tags is read the same way.
     */
    @SerializedName("groups")
    private List<String> groups;

    /**
     * Read generically: a JSON string stays a String, a number becomes a Double (5 reads as 5.0),
     * an object becomes a map and an array a list. liveData, castMarkets and participantMapping
     * follow the same rule.
     */
    @SerializedName("title")
    private Object title;

    @SerializedName("betslipLine")
    private String betslipLine;

    /**
     * MarketType and SelectionsItem come from the parent entities package, not from this one.
     */
    @SerializedName("marketType")
    private MarketType marketType;

    @SerializedName("liveData")
    private Object liveData;

    @SerializedName("tags")
    private List<String> tags;

    @SerializedName("castMarkets")
    private Object castMarkets;

    @SerializedName("sportId")
    private String sportId;

    @SerializedName("selections")
    private List<SelectionsItem> selections;

    /**
     * False when the key is absent, the same as isSuspended.
     */
    @SerializedName("isLive")
    private boolean isLive;

    @SerializedName("leagueId")
    private String leagueId;

    @SerializedName("name")
    private String name;

    @SerializedName("id")
    private String id;

    @SerializedName("participantMapping")
    private Object participantMapping;

    /**
     * Raw JSON text; it is not parsed into a date here.
     */
    @SerializedName("startDate")
    private String startDate;

    /**
     * As in EventsItem, setters store the given reference without copying, and Gson fills the
     * fields without calling them.
     */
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

    public boolean isIsSuspended() {
        return isSuspended;
    }

    public void setInMarketGroups(List<InMarketGroupsItem> inMarketGroups) {
        this.inMarketGroups = inMarketGroups;
    }

    public List<InMarketGroupsItem> getInMarketGroups() {
        return inMarketGroups;
    }

    public void setEntityType(int entityType) {
        this.entityType = entityType;
    }

    public int getEntityType() {
        return entityType;
    }

    public void setGroups(List<String> groups) {
        this.groups = groups;
    }

    public List<String> getGroups() {
        return groups;
    }

    public void setTitle(Object title) {
        this.title = title;
    }

    /**
     * Returns whatever was read or stored, so callers cast only after checking the runtime type.
     */
    public Object getTitle() {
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

    /**
     * Returns the internal list, or null when the selections key was absent.
     */
    public List<SelectionsItem> getSelections() {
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
        // Quotes every value. Object fields print through their runtime toString, so a title read
        // from {"a":"b"} prints as '{a=b}' and a number prints as '5.0'.
        return
                "MarketsItem{" +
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
