package com.velvetec.client;

import java.util.Set;

/**
 * Told when location services are off. Returning true lets the geolocation go on anyway; false
 * ends it.
 */
public interface VelveTecClientDeviceConfigListener {

    boolean onLocationServicesDisabled(Set<IVelveTecClient.LocationServiceType> disabledServices);
}
