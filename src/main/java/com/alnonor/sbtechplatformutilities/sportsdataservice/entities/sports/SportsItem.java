/*
 * Gson maps one sport entry's JSON object onto this class, matching each field to the key in its
 * @SerializedName. Counts, entityType and order are primitive ints, name and id strings, and tags
 * a string list. Each setter stores its value and each getter returns it unchanged, with no checks
 * or derived values.
 */
package com.alnonor.sbtechplatformutilities.sportsdataservice.entities.sports;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SportsItem{

	/**
	 * A primitive int is never null, so a count missing from the JSON reads as 0, the same as a
	 * real zero.
	 */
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

	@SerializedName("id")
	private String id;

	/**
	 * A single int position here, while Payload's "order" is a string list; an absent key reads as
	 * 0.
	 */
	@SerializedName("order")
	private int order;

	@SerializedName("fixturesTotalCount")
	private int fixturesTotalCount;

	/**
	 * Left null when the key is absent; getTags returns this same list, so edits by callers change
	 * the item.
	 */
	@SerializedName("tags")
	private List<String> tags;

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

	public void setId(String id){
		this.id = id;
	}

	public String getId(){
		return id;
	}

	public void setOrder(int order){
		this.order = order;
	}

	public int getOrder(){
		return order;
	}

	public void setFixturesTotalCount(int fixturesTotalCount){
		this.fixturesTotalCount = fixturesTotalCount;
	}

	public int getFixturesTotalCount(){
		return fixturesTotalCount;
	}

	public void setTags(List<String> tags){
		this.tags = tags;
	}

	public List<String> getTags(){
		return tags;
	}

	@Override
 	public String toString(){
		// Every value is quoted, and null fields print as null, for example tags = 'null'.
		return 
			"SportsItem{" + 
			"outrightsTotalCount = '" + outrightsTotalCount + '\'' + 
			",fixturesCount = '" + fixturesCount + '\'' + 
			",entityType = '" + entityType + '\'' + 
			",liveFixturesTotalCount = '" + liveFixturesTotalCount + '\'' + 
			",name = '" + name + '\'' + 
			",id = '" + id + '\'' + 
			",order = '" + order + '\'' + 
			",fixturesTotalCount = '" + fixturesTotalCount + '\'' + 
			",tags = '" + tags + '\'' + 
			"}";
		}
}
