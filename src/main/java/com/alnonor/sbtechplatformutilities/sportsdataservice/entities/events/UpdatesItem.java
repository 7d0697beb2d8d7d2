/*
 * Gson-mapped update record holding an integer offset, an integer type and a Payload, with plain
 * accessors. Missing numeric keys leave 0, and a missing payload leaves null.
 */
package com.alnonor.sbtechplatformutilities.sportsdataservice.entities.events;

import com.google.gson.annotations.SerializedName;

public class UpdatesItem {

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
		// The nested payload is printed through Payload.toString, e.g. UpdatesItem{offset =
		// '3',payload = 'Payload{...}',type = '1'}.
		return 
			"UpdatesItem{" + 
			"offset = '" + offset + '\'' + 
			",payload = '" + payload + '\'' + 
			",type = '" + type + '\'' + 
			"}";
		}
}
