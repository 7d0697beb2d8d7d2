/*
 * Gson maps one region entry's JSON object onto this class, matching each field to the key in its
 * @SerializedName. Counts and entityType are primitive ints, the code and name strings and id a
 * String, and activeSports a string list. Nothing is validated or derived: each setter stores its
 * value and each getter returns it unchanged, and toString prints every field for logging.
 */
package com.alnonor.sbtechplatformutilities.sportsdataservice.entities.regions;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RegionsItem{

	@SerializedName("code")
	private String code;

	/**
	 * A primitive int is never null, so a count missing from the JSON reads as 0 and cannot be
	 * told apart from a real zero.
	 */
	@SerializedName("outrightsTotalCount")
	private int outrightsTotalCount;

	@SerializedName("fixturesCount")
	private int fixturesCount;

	/**
	 * Kept as the raw int from the JSON; this class attaches no meaning to its values.
	 */
	@SerializedName("entityType")
	private int entityType;

	@SerializedName("liveFixturesTotalCount")
	private int liveFixturesTotalCount;

	@SerializedName("name")
	private String name;

	/**
	 * Read separately from activeSports and never checked against that list's size, so the two can
	 * disagree.
	 */
	@SerializedName("activeSportsCount")
	private int activeSportsCount;

	/**
	 * Held as a String, so a numeric id in the JSON is kept as text rather than parsed.
	 */
	@SerializedName("id")
	private String id;

	@SerializedName("activeSports")
	private List<String> activeSports;

	@SerializedName("fixturesTotalCount")
	private int fixturesTotalCount;

	public void setCode(String code){
		this.code = code;
	}

	public String getCode(){
		return code;
	}

	public void setOutrightsTotalCount(int outrightsTotalCount){
		this.outrightsTotalCount = outrightsTotalCount;
	}

	public int getOutrightsTotalCount(){
		return outrightsTotalCount;
	}

	public void setFixturesCount(int fixturesCount){
		this.fixturesCount = fixturesCount;
	}

	public int getFixturesCount(){
		return fixturesCount;
	}

	public void setEntityType(int entityType){
		this.entityType = entityType;
	}

	public int getEntityType(){
		return entityType;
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

	public void setActiveSportsCount(int activeSportsCount){
		this.activeSportsCount = activeSportsCount;
	}

	public int getActiveSportsCount(){
		return activeSportsCount;
	}

	public void setId(String id){
		this.id = id;
	}

	public String getId(){
		return id;
	}

	public void setActiveSports(List<String> activeSports){
		this.activeSports = activeSports;
	}

	/**
	 * Returns the stored list itself, or null if the key was absent, so callers should check for
	 * null before iterating.
	 */
	public List<String> getActiveSports(){
		return activeSports;
	}

	public void setFixturesTotalCount(int fixturesTotalCount){
		this.fixturesTotalCount = fixturesTotalCount;
	}

	public int getFixturesTotalCount(){
		return fixturesTotalCount;
	}

	@Override
 	public String toString(){
		// Every value, numbers included, is wrapped in single quotes, and a null string or list
		// prints as null, for example name = 'null'.
		return 
			"RegionsItem{" + 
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
