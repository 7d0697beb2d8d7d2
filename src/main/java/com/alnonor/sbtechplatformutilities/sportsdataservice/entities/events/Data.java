package com.alnonor.sbtechplatformutilities.sportsdataservice.entities.events;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A list of events; null when the key is absent.
 */
public class Data {

	@SerializedName("events")
	private List<EventsItem> events;

	public List<EventsItem> getEvents(){
		return events;
	}

	@Override
 	public String toString(){
		return 
			"Data{" + 
			"events = '" + events + '\'' + 
			"}";
		}
}
