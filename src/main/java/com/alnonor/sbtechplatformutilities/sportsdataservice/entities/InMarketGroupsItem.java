/*
 * Gson-mapped pair of a string id and an integer sortingKey, with plain accessors. If the JSON
 * lacks sortingKey it stays 0, and a missing id stays null.
 */
package com.alnonor.sbtechplatformutilities.sportsdataservice.entities;

import com.google.gson.annotations.SerializedName;

public class InMarketGroupsItem {

	@SerializedName("sortingKey")
	private int sortingKey;

	@SerializedName("id")
	private String id;

	public void setSortingKey(int sortingKey){
		this.sortingKey = sortingKey;
	}

	public int getSortingKey(){
		return sortingKey;
	}

	public void setId(String id){
		this.id = id;
	}

	public String getId(){
		return id;
	}

	@Override
 	public String toString(){
		// Both values are single-quoted, e.g. InMarketGroupsItem{sortingKey = '2',id = 'abc'}.
		return 
			"InMarketGroupsItem{" + 
			"sortingKey = '" + sortingKey + '\'' + 
			",id = '" + id + '\'' + 
			"}";
		}
}
