/*
 * Gson maps one sport update's JSON payload onto this holder: "add", "change" and "remove" objects
 * from the sports package plus an "order" string list. A key missing from the JSON leaves its
 * field null. Setters and getters store and return the same references without copying.
 */
package com.alnonor.sbtechplatformutilities.sportsdataservice.entities.sports;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Payload{

	@SerializedName("add")
	private Add add;

	@SerializedName("change")
	private Change change;

	@SerializedName("remove")
	private Remove remove;

	/**
	 * Here "order" is a list of strings, unlike SportsItem, where the same key is a single int.
	 */
	@SerializedName("order")
	private List<String> order;

	public void setAdd(Add add){
		this.add = add;
	}

	public Add getAdd(){
		return add;
	}

	public void setChange(Change change){
		this.change = change;
	}

	public Change getChange(){
		return change;
	}

	public void setRemove(Remove remove){
		this.remove = remove;
	}

	public Remove getRemove(){
		return remove;
	}

	public void setOrder(List<String> order){
		this.order = order;
	}

	public List<String> getOrder(){
		return order;
	}

	/**
	 * Each section prints through its own toString, or as null when absent.
	 */
	@Override
 	public String toString(){
		return 
			"Payload{" + 
			"add = '" + add + '\'' + 
			",change = '" + change + '\'' + 
			",remove = '" + remove + '\'' + 
			",order = '" + order + '\'' + 
			"}";
		}
}
