/*
 * Holds an event score as read by Gson: home and away values, a list of second-tier scores and a
 * map of additional scores, all kept as strings. The accessors store and return references as is,
 * and toString prints the four fields quoted.
 */
package com.alnonor.sbtechplatformutilities.sportsdataservice.entities.events;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class Score{

	/**
	 * Kept as text: Gson's string reading turns a JSON number 2 into "2", so callers parse it
	 * themselves if they need arithmetic.
	 */
	@SerializedName("homeScore")
	private String homeScore;

	@SerializedName("awayScore")
	private String awayScore;

	@SerializedName("combinedSecondTierScores")
	private List<String> combinedSecondTierScores;

	/**
	 * Each value must be a JSON string, number or boolean, read as text; an object or array value
	 * makes the parse fail. The map is null when the key is absent.
	 */
	@SerializedName("additionalScores")
	private Map<String, String> additionalScores;

	public void setHomeScore(String homeScore){
		this.homeScore = homeScore;
	}

	public String getHomeScore(){
		return homeScore;
	}

	public void setAwayScore(String awayScore){
		this.awayScore = awayScore;
	}

	public String getAwayScore(){
		return awayScore;
	}

	public void setCombinedSecondTierScores(List<String> combinedSecondTierScores){
		this.combinedSecondTierScores = combinedSecondTierScores;
	}

	public List<String> getCombinedSecondTierScores(){
		return combinedSecondTierScores;
	}

	public void setAdditionalScores(Map<String, String> additionalScores){
		this.additionalScores = additionalScores;
	}

	public Map<String, String> getAdditionalScores(){
		return additionalScores;
	}

	@Override
 	public String toString(){
		return 
			"Score{" + 
			"homeScore = '" + homeScore + '\'' + 
			",awayScore = '" + awayScore + '\'' + 
			",combinedSecondTierScores = '" + combinedSecondTierScores + '\'' + 
			",additionalScores = '" + additionalScores + '\'' + 
			"}";
		}
}
