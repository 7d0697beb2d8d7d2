/*
 * Holds one selection of a market as Gson reads it from an entry of the selections array, each
 * field bound by its @SerializedName key. Fields are written by reflection, so the accessors only
 * serve callers. Missing keys leave trueOdds at 0.0, group at 0, isDisabled false and the
 * reference fields null, so a trueOdds of 0.0 may mean the key was absent.
 */
package com.alnonor.sbtechplatformutilities.sportsdataservice.entities.markets;

import com.google.gson.annotations.SerializedName;
import com.alnonor.sbtechplatformutilities.sportsdataservice.entities.DisplayOdds;

import java.util.List;

public class SelectionsItem{

	@SerializedName("metadata")
	private Metadata metadata;

	@SerializedName("displayOdds")
	private DisplayOdds displayOdds;

	@SerializedName("title")
	private String title;

	@SerializedName("betslipLine")
	private String betslipLine;

	/**
	 * Untyped, so Gson yields a Double for a number (2 becomes 2.0), or a String, map, list or
	 * null; callers must check the type before casting.
	 */
	@SerializedName("points")
	private Object points;

	/**
	 * List elements are untyped in the same way as points.
	 */
	@SerializedName("tags")
	private List<Object> tags;

	@SerializedName("outcomeType")
	private String outcomeType;

	@SerializedName("name")
	private String name;

	/**
	 * Primitive double, so a missing key gives 0.0 rather than null.
	 */
	@SerializedName("trueOdds")
	private double trueOdds;

	@SerializedName("id")
	private String id;

	/**
	 * False when the key is absent, so absence reads the same as an explicit false.
	 */
	@SerializedName("isDisabled")
	private boolean isDisabled;

	@SerializedName("participantMapping")
	private Object participantMapping;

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

	/**
	 * Stores the given list reference without copying it.
	 */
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

	/**
	 * Nests the toString of metadata and displayOdds, and prints trueOdds with Double formatting,
	 * for example 1.5 as '1.5' and 2 as '2.0'.
	 */
	@Override
 	public String toString(){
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
