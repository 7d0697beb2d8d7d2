/*
 * Gson-mapped selection inside an event update. It pairs display odds and metadata with name,
 * title, outcome type, odds and grouping values, each behind a plain getter and setter. Primitive
 * fields fall back to 0, 0.0 or false when their key is missing, and object fields stay null.
 */
package com.alnonor.sbtechplatformutilities.sportsdataservice.entities.events;

import com.google.gson.annotations.SerializedName;
import com.alnonor.sbtechplatformutilities.sportsdataservice.entities.DisplayOdds;

import java.util.List;

public class SelectionsItem {

	@SerializedName("metadata")
	private Metadata metadata;

	@SerializedName("displayOdds")
	private DisplayOdds displayOdds;

	@SerializedName("title")
	private String title;

	@SerializedName("betslipLine")
	private String betslipLine;

	/**
	 * Declared as Object, so Gson fills it with whatever JSON type arrives, e.g. a Double for a
	 * number, a String for text, or a map for an object.
	 */
	@SerializedName("points")
	private Object points;

	/**
	 * The elements are untyped for the same reason, so callers must check each element's runtime
	 * type before use.
	 */
	@SerializedName("tags")
	private List<Object> tags;

	@SerializedName("outcomeType")
	private String outcomeType;

	@SerializedName("name")
	private String name;

	/**
	 * A missing trueOdds key leaves 0.0, which cannot be told apart from a sent zero.
	 */
	@SerializedName("trueOdds")
	private double trueOdds;

	@SerializedName("id")
	private String id;

	/**
	 * Defaults to false when the key is absent; its getter is isIsDisabled, not isDisabled.
	 */
	@SerializedName("isDisabled")
	private boolean isDisabled;

	@SerializedName("participantMapping")
	private Object participantMapping;

	/**
	 * An absent group key leaves 0.
	 */
	@SerializedName("group")
	private int group;

	public void setMetadata(Metadata metadata){
		this.metadata = metadata;
	}

	public Metadata getMetadata(){
		return metadata;
	}

	public void setDisplayOdds(DisplayOdds displayOdds){
		this.displayOdds = displayOdds;
	}

	public DisplayOdds getDisplayOdds(){
		return displayOdds;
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

	public void setPoints(Object points){
		this.points = points;
	}

	public Object getPoints(){
		return points;
	}

	public void setTags(List<Object> tags){
		this.tags = tags;
	}

	public List<Object> getTags(){
		return tags;
	}

	public void setOutcomeType(String outcomeType){
		this.outcomeType = outcomeType;
	}

	public String getOutcomeType(){
		return outcomeType;
	}

	public void setName(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}

	public void setTrueOdds(double trueOdds){
		this.trueOdds = trueOdds;
	}

	public double getTrueOdds(){
		return trueOdds;
	}

	public void setId(String id){
		this.id = id;
	}

	public String getId(){
		return id;
	}

	public void setIsDisabled(boolean isDisabled){
		this.isDisabled = isDisabled;
	}

	public boolean isIsDisabled(){
		return isDisabled;
	}

	public void setParticipantMapping(Object participantMapping){
		this.participantMapping = participantMapping;
	}

	public Object getParticipantMapping(){
		return participantMapping;
	}

	public void setGroup(int group){
		this.group = group;
	}

	public int getGroup(){
		return group;
	}

	@Override
 	public String toString(){
		// Every field is printed in declaration order with quoted values, so a missing title shows
		// as title = 'null'.
		return 
			"SelectionsItem{" + 
			"metadata = '" + metadata + '\'' + 
			",displayOdds = '" + displayOdds + '\'' + 
			",title = '" + title + '\'' + 
			",betslipLine = '" + betslipLine + '\'' + 
			",points = '" + points + '\'' + 
			",tags = '" + tags + '\'' + 
			",outcomeType = '" + outcomeType + '\'' + 
			",name = '" + name + '\'' + 
			",trueOdds = '" + trueOdds + '\'' + 
			",id = '" + id + '\'' + 
			",isDisabled = '" + isDisabled + '\'' + 
			",participantMapping = '" + participantMapping + '\'' + 
			",group = '" + group + '\'' + 
			"}";
		}
}
