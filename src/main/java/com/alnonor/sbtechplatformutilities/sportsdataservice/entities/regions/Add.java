package com.alnonor.sbtechplatformutilities.sportsdataservice.entities.regions;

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
