/*
 * Has no fields, so any JSON under remove is dropped, and toString yields Remove{}.
 */
package com.alnonor.sbtechplatformutilities.sportsdataservice.entities.events;

public class Remove {

	@Override
 	public String toString(){
		return 
			"Remove{" + 
			"}";
		}
}
