package com.alnonor.sbtechplatformutilities.sportsdataservice.entities;

/**
 * Has no fields, so Gson drops every property inside a "marketType" object.
 */
public class MarketType {

	@Override
 	public String toString(){
		return 
			"MarketType{" + 
			"}";
		}
}
