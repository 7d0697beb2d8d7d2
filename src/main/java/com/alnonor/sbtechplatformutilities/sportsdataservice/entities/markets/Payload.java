/*
 * Groups the add, change and remove parts of one update with an order list of strings, each bound
 * by Gson from the same-named key. A part missing from the JSON stays null, and toString then
 * prints it as 'null'; otherwise it nests that part's own toString, for example remove =
 * 'Remove{}'.
 */
package com.alnonor.sbtechplatformutilities.sportsdataservice.entities.markets;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Payload{

	@SerializedName("add")
	private Add add;

	@SerializedName("change")
	private Change change;

	@SerializedName("remove")
	private Remove remove;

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
