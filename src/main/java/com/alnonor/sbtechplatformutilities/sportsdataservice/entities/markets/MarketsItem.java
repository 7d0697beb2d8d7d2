/*
 * Holds one market record read from JSON with Gson: string ids under eventId, leagueId, sportId
 * and id, display texts, flags, group lists, and a list of SelectionsItem entries that carry their
 * own Gson-bound fields. Gson fills the private fields directly through their @SerializedName
 * keys, so the accessors are for calling code only. Absent keys leave defaults: false for
 * isSuspended and isLive, 0 for entityType, and null for every reference field.
 */
package com.alnonor.sbtechplatformutilities.sportsdataservice.entities.markets;

import com.google.gson.annotations.SerializedName;
import com.alnonor.sbtechplatformutilities.sportsdataservice.entities.InMarketGroupsItem;
import com.alnonor.sbtechplatformutilities.sportsdataservice.entities.MarketType;

import java.util.List;

public class MarketsItem{

	@SerializedName("eventId")
	private String eventId;

	@SerializedName("metadata")
	private Metadata metadata;

	@SerializedName("isSuspended")
	private boolean isSuspended;

	@SerializedName("inMarketGroups")
	private List<InMarketGroupsItem> inMarketGroups;

	@SerializedName("entityType")
	private int entityType;

	@SerializedName("groups")
	private List<String> groups;

	@SerializedName("title")
	private String title;

	@SerializedName("betslipLine")
	private String betslipLine;

	@SerializedName("marketType")
	private MarketType marketType;

	/**
	 * Declared as Object, so Gson builds whatever the JSON holds: a map for an object, a list for
	 * an array, a Double for any number (7 becomes 7.0), a String or Boolean, or null.
	 */
	@SerializedName("liveData")
	private Object liveData;

	/**
	 * Elements are untyped for the same reason as liveData, so a numeric tag 3 arrives as Double
	 * 3.0, and callers must check types before casting.
	 */
	@SerializedName("tags")
	private List<Object> tags;

	@SerializedName("sportId")
	private String sportId;

	/**
	 * Null when the key is absent and empty when the JSON array is empty; callers iterating it
	 * must handle both.
	 */
	@SerializedName("selections")
	private List<SelectionsItem> selections;

	@SerializedName("isLive")
	private boolean isLive;

	@SerializedName("leagueId")
	private String leagueId;

	@SerializedName("name")
	private String name;

	@SerializedName("id")
	private String id;

	/**
	 * Also untyped, so callers receive Gson's generic map, list or boxed value rather than a
	 * project type.
	 */
	@SerializedName("participantMapping")
	private Object participantMapping;

	/**
	 * Kept as the raw JSON string; no date parsing happens here.
	 */
	@SerializedName("startDate")
	private String startDate;

	public void setEventId(String eventId){
		this.eventId = eventId;
	}

	public String getEventId(){
		return eventId;
	}

	public void setMetadata(Metadata metadata){
		this.metadata = metadata;
	}

	public Metadata getMetadata(){
		return metadata;
	}

	public void setIsSuspended(boolean isSuspended){
		this.isSuspended = isSuspended;
	}

	/**
	 * The doubled 'is' prefix comes from the field name; Gson ignores accessors, so renaming this
	 * method leaves parsing unchanged.
	 */
	public boolean isIsSuspended(){
		return isSuspended;
	}

	public void setInMarketGroups(List<InMarketGroupsItem> inMarketGroups){
		this.inMarketGroups = inMarketGroups;
	}

	public List<InMarketGroupsItem> getInMarketGroups(){
		return inMarketGroups;
	}

	public void setEntityType(int entityType){
		this.entityType = entityType;
	}

	public int getEntityType(){
		return entityType;
	}

	public void setGroups(List<String> groups){
		this.groups = groups;
	}

	public List<String> getGroups(){
		return groups;
	}

	public void setTitle(String title){
		this.title = title;
	}

	public String getTitle(){
		return title;
	}

	public void setBetslipLine(String betslipLine){
		this.betslipLine = betslipLine;
	}

	public String getBetslipLine(){
		return betslipLine;
	}

	public void setMarketType(MarketType marketType){
		this.marketType = marketType;
	}

	public MarketType getMarketType(){
		return marketType;
	}

	public void setLiveData(Object liveData){
		this.liveData = liveData;
	}

	public Object getLiveData(){
		return liveData;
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

	/**
	 * Keeps the caller's list reference, and getSelections hands back that same list, so edits
	 * made through either side are shared.
	 */
	public void setSelections(List<SelectionsItem> selections){
		this.selections = selections;
	}

	public List<SelectionsItem> getSelections(){
		return selections;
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

	public void setName(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}

	public void setId(String id){
		this.id = id;
	}

	public String getId(){
		return id;
	}

	public void setParticipantMapping(Object participantMapping){
		this.participantMapping = participantMapping;
	}

	public Object getParticipantMapping(){
		return participantMapping;
	}

	public void setStartDate(String startDate){
		this.startDate = startDate;
	}

	public String getStartDate(){
		return startDate;
	}

	/**
	 * Recurses into metadata, marketType and each selection through their own toString, so one
	 * market can produce a very long line; null fields print as 'null'.
	 */
	@Override
 	public String toString(){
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
