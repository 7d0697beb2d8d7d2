package com.alnonor.sbtechplatformutilities.sportsdataservice.entities;

/**
 * Has no fields, so Gson drops every property inside a "displayOdds" object.
 */
public class DisplayOdds {

	@Override
 	public String toString(){
		return 
			"DisplayOdds{" + 
			"}";
		}
}
