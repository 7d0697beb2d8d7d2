/*
 * Has no fields, so Gson drops any JSON content here, and toString yields Change{}.
 */
package com.alnonor.sbtechplatformutilities.sportsdataservice.entities.events;

public class Change {

	@Override
 	public String toString(){
		return 
			"Change{" + 
			"}";
		}
}
