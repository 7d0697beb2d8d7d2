package com.alnonor.sbtechplatformutilities.sportsdataservice.entities.events;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the events query: {"data":{"events":[...]}}. A missing data key leaves it null.
 */
public class EventsResponse {

	@SerializedName("data")
	private Data data;

	public Data getData(){
		return data;
	}
}
