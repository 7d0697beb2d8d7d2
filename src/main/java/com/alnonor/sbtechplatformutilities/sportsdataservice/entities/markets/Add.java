package com.alnonor.sbtechplatformutilities.sportsdataservice.entities.markets;

/**
 * Has no fields, so Gson drops every property inside an "add" object.
 */
public class Add {

	@Override
 	public String toString(){
		return 
			"Add{" + 
			"}";
		}
}
