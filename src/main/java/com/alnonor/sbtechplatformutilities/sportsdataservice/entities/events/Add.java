package com.alnonor.sbtechplatformutilities.sportsdataservice.entities.events;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Events added by an update; null when the key is absent.
 */
public class Add {

	@SerializedName("events")
	private List<EventsItem> events;

	public List<EventsItem> getEvents(){
		return events;
	}

	@Override
 	public String toString(){
		return 
			"Add{" + 
			"events = '" + events + '\'' + 
			"}";
		}
}
