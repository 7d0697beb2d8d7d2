/*
 * Holds one event record that Gson fills from JSON by reflection. Each field takes the value of
 * the key named in its @SerializedName, and nested keys are built into Score, LiveGameState,
 * Metadata and ParticipantsItem objects, while media, marketGroups and tags stay generic. The
 * getters and setters only return or replace field values and hold no logic. A parsed instance
 * therefore mirrors the JSON: missing object keys give null, and missing primitive keys give zero
 * or false. toString renders every field on one line.
 */
package com.alnonor.sbtechplatformutilities.sportsdataservice.entities.events;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * No constructor is declared, so Gson creates instances through the implicit no-argument
 * constructor; adding a constructor with parameters and no no-argument one would change how Gson
 * allocates the object.
 */
public class EventsItem {


    /**
     * A missing leagueOrder key leaves 0, which cannot be told apart from an explicit 0 in the
     * JSON; the same holds for every int field in this class.
     */
    @SerializedName("leagueOrder")
    private int leagueOrder;

    /**
     * Metadata declares no fields, so whatever keys this JSON object holds are dropped. The field
     * is null only when the key is absent or null.
     */
    @SerializedName("metadata")
    private Metadata metadata;

    @SerializedName("regionName")
    private String regionName;

    /**
     * Elements are read with Gson's generic handling: a JSON object becomes a map, an array a
     * list, a string a String and a number a Double, so 7 reads as 7.0.
     */
    @SerializedName("media")
    private List<Object> media;

    @SerializedName("type")
    private String type;

    /**
     * Null when the event JSON has no liveGameState key, so read the clock fields only after a
     * null check.
     */
    @SerializedName("liveGameState")
    private LiveGameState liveGameState;

    @SerializedName("leagueName")
    private String leagueName;

    /**
     * Follows the same null rule as liveGameState; when present, Score keeps the home and away
     * values as text.
     */
    @SerializedName("score")
    private Score score;

    @SerializedName("regionCode")
    private String regionCode;

    /**
     * Boolean fields default to false when their key is absent, so false here can mean either an
     * explicit false or no key at all.
     */
    @SerializedName("isTopLeague")
    private boolean isTopLeague;

    @SerializedName("isLive")
    private boolean isLive;

    @SerializedName("leagueId")
    private String leagueId;

    /**
     * Read the same generic way as media, so group entries arrive as maps rather than typed
     * objects.
     */
    @SerializedName("marketGroups")
    private List<Object> marketGroups;

    /**
     * Gson also accepts a quoted whole number such as "12" here. A value like 12.5, or one beyond
     * the int range, makes the whole parse fail.
     */
    @SerializedName("totalMarketsCount")
    private int totalMarketsCount;

    @SerializedName("isTeamSwap")
    private boolean isTeamSwap;

    @SerializedName("eventName")
    private String eventName;

    @SerializedName("id")
    private String id;

    /**
     * The only list in this class whose element type is not Object, so each element is built as a
     * ParticipantsItem.
     */
    @SerializedName("participants")
    private List<ParticipantsItem> participants;

    /**
     * Kept as the raw JSON text; no date parsing happens in this class, so the format is whatever
     * the source sends.
     */
    @SerializedName("startEventDate")
    private String startEventDate;

    @SerializedName("isSuspended")
    private boolean isSuspended;

    @SerializedName("entityType")
    private int entityType;

    @SerializedName("isGoingLive")
    private boolean isGoingLive;

    @SerializedName("sportOrder")
    private int sportOrder;

    @SerializedName("betslipLine")
    private String betslipLine;

    /**
     * MarketsItem declares its tags as List<String>, but here they are List<Object> and are read
     * generically.
     */
    @SerializedName("tags")
    private List<Object> tags;

    @SerializedName("sportId")
    private String sportId;

    @SerializedName("regionId")
    private String regionId;

    @SerializedName("marketLinesCount")
    private int marketLinesCount;

    @SerializedName("sportName")
    private String sportName;

    @SerializedName("status")
    private String status;

    /**
     * Setters assign the argument as is: lists and nested objects are stored by reference, not
     * copied, so later changes made by the caller show through. Gson writes the fields directly
     * and does not call these setters.
     */
    public void setLeagueOrder(int leagueOrder){
        this.leagueOrder = leagueOrder;
    }

    public int getLeagueOrder(){
        return leagueOrder;
    }

    public void setMetadata(Metadata metadata){
        this.metadata = metadata;
    }

    public Metadata getMetadata(){
        return metadata;
    }

    public void setRegionName(String regionName){
        this.regionName = regionName;
    }

    public String getRegionName(){
        return regionName;
    }

    public void setMedia(List<Object> media){
        this.media = media;
    }

    public List<Object> getMedia(){
        return media;
    }

    public void setType(String type){
        this.type = type;
    }

    public String getType(){
        return type;
    }

    public void setLiveGameState(LiveGameState liveGameState){
        this.liveGameState = liveGameState;
    }

    public LiveGameState getLiveGameState(){
        return liveGameState;
    }

    public void setLeagueName(String leagueName){
        this.leagueName = leagueName;
    }

    public String getLeagueName(){
        return leagueName;
    }

    public void setScore(Score score){
        this.score = score;
    }

    public Score getScore(){
        return score;
    }

    public void setRegionCode(String regionCode){
        this.regionCode = regionCode;
    }

    public String getRegionCode(){
        return regionCode;
    }

    /**
     * The boolean accessors carry an extra Is because the fields already start with is. Gson maps
     * JSON keys through the field annotations, so renaming these methods does not change the keys
     * read or written.
     */
    public void setIsTopLeague(boolean isTopLeague){
        this.isTopLeague = isTopLeague;
    }

    public boolean isIsTopLeague(){
        return isTopLeague;
    }

    public void setIsLive(boolean isLive){
        this.isLive = isLive;
    }

    public boolean isIsLive(){
        return isLive;
    }

    public void setLeagueId(String leagueId){
        this.leagueId = leagueId;
    }

    public String getLeagueId(){
        return leagueId;
    }

    public void setMarketGroups(List<Object> marketGroups){
        this.marketGroups = marketGroups;
    }

    public List<Object> getMarketGroups(){
        return marketGroups;
    }

    public void setTotalMarketsCount(int totalMarketsCount){
        this.totalMarketsCount = totalMarketsCount;
    }

    public int getTotalMarketsCount(){
        return totalMarketsCount;
    }

    public void setIsTeamSwap(boolean isTeamSwap){
        this.isTeamSwap = isTeamSwap;
    }

    public boolean isIsTeamSwap(){
        return isTeamSwap;
    }

    public void setEventName(String eventName){
        this.eventName = eventName;
    }

    public String getEventName(){
        return eventName;
    }

    public void setId(String id){
        this.id = id;
    }

    public String getId(){
        return id;
    }

    public void setParticipants(List<ParticipantsItem> participants){
        this.participants = participants;
    }

    /**
     * Returns the internal list itself, or null when the key was absent; a caller that adds to it
     * changes this event.
     */
    public List<ParticipantsItem> getParticipants(){
        return participants;
    }

    public void setStartEventDate(String startEventDate){
        this.startEventDate = startEventDate;
    }

    public String getStartEventDate(){
        return startEventDate;
    }

    public void setIsSuspended(boolean isSuspended){
        this.isSuspended = isSuspended;
    }

    public boolean isIsSuspended(){
        return isSuspended;
    }

    public void setEntityType(int entityType){
        this.entityType = entityType;
    }

    public int getEntityType(){
        return entityType;
    }

    public void setIsGoingLive(boolean isGoingLive){
        this.isGoingLive = isGoingLive;
    }

    public boolean isIsGoingLive(){
        return isGoingLive;
    }

    public void setSportOrder(int sportOrder){
        this.sportOrder = sportOrder;
    }

    public int getSportOrder(){
        return sportOrder;
    }

    public void setBetslipLine(String betslipLine){
        this.betslipLine = betslipLine;
    }

    public String getBetslipLine(){
        return betslipLine;
    }

    public void setTags(List<Object> tags){
        this.tags = tags;
    }

    public List<Object> getTags(){
        return tags;
    }

    public void setSportId(String sportId){
        this.sportId = sportId;
    }

    public String getSportId(){
        return sportId;
    }

    public void setRegionId(String regionId){
        this.regionId = regionId;
    }

    public String getRegionId(){
        return regionId;
    }

    public void setMarketLinesCount(int marketLinesCount){
        this.marketLinesCount = marketLinesCount;
    }

    public int getMarketLinesCount(){
        return marketLinesCount;
    }

    public void setSportName(String sportName){
        this.sportName = sportName;
    }

    public String getSportName(){
        return sportName;
    }

    public void setStatus(String status){
        this.status = status;
    }

    public String getStatus(){
        return status;
    }

    @Override
    public String toString(){
        // Wraps every value in single quotes, whether number, boolean, null or nested object. For
        // example, leagueOrder 3 prints as leagueOrder = '3' and a missing score prints as score =
        // 'null'. Nested values use their own toString, so a Metadata prints Metadata{}.
        return
                "EventsItem{" +
                        "leagueOrder = '" + leagueOrder + '\'' +
                        ",metadata = '" + metadata + '\'' +
                        ",regionName = '" + regionName + '\'' +
                        ",media = '" + media + '\'' +
                        ",type = '" + type + '\'' +
                        ",liveGameState = '" + liveGameState + '\'' +
                        ",leagueName = '" + leagueName + '\'' +
                        ",score = '" + score + '\'' +
                        ",regionCode = '" + regionCode + '\'' +
                        ",isTopLeague = '" + isTopLeague + '\'' +
                        ",isLive = '" + isLive + '\'' +
                        ",leagueId = '" + leagueId + '\'' +
                        ",marketGroups = '" + marketGroups + '\'' +
                        ",totalMarketsCount = '" + totalMarketsCount + '\'' +
                        ",isTeamSwap = '" + isTeamSwap + '\'' +
                        ",eventName = '" + eventName + '\'' +
                        ",id = '" + id + '\'' +
                        ",participants = '" + participants + '\'' +
                        ",startEventDate = '" + startEventDate + '\'' +
                        ",isSuspended = '" + isSuspended + '\'' +
                        ",entityType = '" + entityType + '\'' +
                        ",isGoingLive = '" + isGoingLive + '\'' +
                        ",sportOrder = '" + sportOrder + '\'' +
                        ",betslipLine = '" + betslipLine + '\'' +
                        ",tags = '" + tags + '\'' +
                        ",sportId = '" + sportId + '\'' +
                        ",regionId = '" + regionId + '\'' +
                        ",marketLinesCount = '" + marketLinesCount + '\'' +
                        ",sportName = '" + sportName + '\'' +
                        ",status = '" + status + '\'' +
                        "}";
    }
}
