/*
 * Holds one league record read from JSON with Gson, each field tied to its JSON key by
 * @SerializedName, so the Java names can change without affecting parsing. Gson fills the private
 * fields directly by reflection, so the getters and setters only serve calling code and are not
 * needed for binding. A key absent from the input leaves its field at the Java default: 0 for the
 * counts and defaultOrder, false for isTopLeague, and null for the strings and tags. toString
 * renders every field on one line for logging.
 */
package com.alnonor.sbtechplatformutilities.sportsdataservice.entities.leagues;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LeaguesItem{

	@SerializedName("entityType")
	private int entityType;

	@SerializedName("fixturesTotalCount")
	private int fixturesTotalCount;

	/**
	 * Bound as List<String>, unlike the List<Object> tags of market records.
	 */
	@SerializedName("tags")
	private List<String> tags;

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

	public void setEntityType(int entityType){
		this.entityType = entityType;
	}

	public int getEntityType(){
		return entityType;
	}

	public void setFixturesTotalCount(int fixturesTotalCount){
		this.fixturesTotalCount = fixturesTotalCount;
	}

	public int getFixturesTotalCount(){
		return fixturesTotalCount;
	}

	/**
	 * Stores the caller's list itself, and getTags returns that same reference, so changes made
	 * through either side show up in this object.
	 */
	public void setTags(List<String> tags){
		this.tags = tags;
	}

	public List<String> getTags(){
		return tags;
	}

	public void setSportId(String sportId){
		this.sportId = sportId;
	}

	public String getSportId(){
		return sportId;
	}

	public void setRegionCode(String regionCode){
		this.regionCode = regionCode;
	}

	public String getRegionCode(){
		return regionCode;
	}

	public void setIsTopLeague(boolean isTopLeague){
		this.isTopLeague = isTopLeague;
	}

	/**
	 * Gson writes the field directly, so the doubled accessor name isIsTopLeague has no effect on
	 * the JSON key.
	 */
	public boolean isIsTopLeague(){
		return isTopLeague;
	}

	public void setOutrightsTotalCount(int outrightsTotalCount){
		this.outrightsTotalCount = outrightsTotalCount;
	}

	public int getOutrightsTotalCount(){
		return outrightsTotalCount;
	}

	public void setRegionId(String regionId){
		this.regionId = regionId;
	}

	public String getRegionId(){
		return regionId;
	}

	public void setFixturesCount(int fixturesCount){
		this.fixturesCount = fixturesCount;
	}

	public int getFixturesCount(){
		return fixturesCount;
	}

	public void setDefaultOrder(int defaultOrder){
		this.defaultOrder = defaultOrder;
	}

	public int getDefaultOrder(){
		return defaultOrder;
	}

	public void setLiveFixturesTotalCount(int liveFixturesTotalCount){
		this.liveFixturesTotalCount = liveFixturesTotalCount;
	}

	public int getLiveFixturesTotalCount(){
		return liveFixturesTotalCount;
	}

	public void setName(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}

	public void setSportName(String sportName){
		this.sportName = sportName;
	}

	public String getSportName(){
		return sportName;
	}

	public void setId(String id){
		this.id = id;
	}

	public String getId(){
		return id;
	}

	/**
	 * Quotes every value, numbers included, and prints null fields as 'null'; for example,
	 * entityType 2 and no name give entityType = '2' and name = 'null'. Entries after the first
	 * are joined by a comma with no space.
	 */
	@Override
 	public String toString(){
		return 
			"LeaguesItem{" + 
			"entityType = '" + entityType + '\'' + 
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
