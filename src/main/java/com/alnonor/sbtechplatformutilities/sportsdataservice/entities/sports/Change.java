/*
 * Declares no fields, so Gson reads nothing from a JSON "change" object, and toString always
 * returns "Change{}".
 */
package com.alnonor.sbtechplatformutilities.sportsdataservice.entities.sports;

public class Change
{
	@Override
 	public String toString(){
		return 
			"Change{" + 
			"}";
		}
}
