/*
 * Has no fields, so when Gson reads a metadata object it keeps none of its keys.
 */
package com.alnonor.sbtechplatformutilities.sportsdataservice.entities.events;

public class Metadata{
	@Override
 	public String toString(){
		return 
			"Metadata{" + 
			"}";
		}
}
