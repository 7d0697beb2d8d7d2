/*
 * Fieldless Gson target whose toString always returns Change{}, whatever JSON produced it.
 */
package com.alnonor.sbtechplatformutilities.sportsdataservice.entities.markets;

public class Change{

	@Override
 	public String toString(){
		return 
			"Change{" + 
			"}";
		}
}
