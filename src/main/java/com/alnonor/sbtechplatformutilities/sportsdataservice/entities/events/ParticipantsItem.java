package com.alnonor.sbtechplatformutilities.sportsdataservice.entities.events;

import com.google.gson.annotations.SerializedName;

/**
 * A team or player of an event; venueRole is "Home" or "Away" (compared ignoring case).
 */
public class ParticipantsItem {

	@SerializedName("name")
	private String name;

	@SerializedName("venueRole")
	private String venueRole;

	public String getName(){
		return name;
	}

	public String getVenueRole(){
		return venueRole;
	}

	@Override
 	public String toString(){
		return 
			"ParticipantsItem{" + 
			"name = '" + name + '\'' + 
			",venueRole = '" + venueRole + '\'' + 
			"}";
		}
}
