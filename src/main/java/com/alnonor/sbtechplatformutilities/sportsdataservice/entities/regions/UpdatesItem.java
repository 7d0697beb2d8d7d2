/*
 * Gson maps one region update record onto this class: an int offset, an int type and a nested
 * Payload, all read by their @SerializedName keys, with toString nesting the payload's own text.
 */
package com.alnonor.sbtechplatformutilities.sportsdataservice.entities.regions;

import com.google.gson.annotations.SerializedName;

public class UpdatesItem{

	@SerializedName("offset")
	private int offset;

	@SerializedName("payload")
	private Payload payload;

	/**
	 * An absent "type" key reads as 0; the class never interprets the number.
	 */
	@SerializedName("type")
	private int type;

	public void setOffset(int offset){
		this.offset = offset;
	}

	public int getOffset(){
		return offset;
	}

	public void setPayload(Payload payload){
		this.payload = payload;
	}

	public Payload getPayload(){
		return payload;
	}

	public void setType(int type){
		this.type = type;
	}

	public int getType(){
		return type;
	}

	@Override
 	public String toString(){
		// The nested payload prints through Payload.toString, or as null when the key was absent.
		return 
			"UpdatesItem{" + 
			"offset = '" + offset + '\'' + 
			",payload = '" + payload + '\'' + 
			",type = '" + type + '\'' + 
			"}";
		}
}
