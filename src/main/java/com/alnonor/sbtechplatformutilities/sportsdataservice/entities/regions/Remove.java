/*
 * Declares no fields, so Gson reads nothing from a JSON "remove" object, and toString always
 * returns "Remove{}".
 */
package com.alnonor.sbtechplatformutilities.sportsdataservice.entities.regions;

public class Remove
{

	@Override
 	public String toString(){
		return 
			"Remove{" + 
			"}";
		}
}
