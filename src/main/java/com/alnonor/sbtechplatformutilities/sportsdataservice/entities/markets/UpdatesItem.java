/*
 * Pairs one Payload with an integer offset and type, as Gson reads them from the keys offset,
 * payload and type. A missing offset or type reads as 0, which cannot be told apart from an
 * explicit 0, and a missing payload stays null.
 */
package com.alnonor.sbtechplatformutilities.sportsdataservice.entities.markets;

import com.google.gson.annotations.SerializedName;

public class UpdatesItem{

	@SerializedName("offset")
	private int offset;

	@SerializedName("payload")
	private Payload payload;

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
		return 
			"UpdatesItem{" + 
			"offset = '" + offset + '\'' + 
			",payload = '" + payload + '\'' + 
			",type = '" + type + '\'' + 
			"}";
		}
}
