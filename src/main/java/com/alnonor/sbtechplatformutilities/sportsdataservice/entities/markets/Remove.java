/*
 * Fieldless Gson target whose toString always returns Remove{}, discarding any keys it receives.
 */
package com.alnonor.sbtechplatformutilities.sportsdataservice.entities.markets;

public class Remove{

	@Override
 	public String toString(){
		return 
			"Remove{" + 
			"}";
		}
}
