/*
 * Lists the entity kinds a SportsDataQuery.Builder can target.
 */
package com.alnonor.sbtechplatformutilities.sportsdataservice.query;

public enum QueryType {
    TYPE_SPORTS,
    TYPE_REGIONS,
    TYPE_EVENTS,
    TYPE_LEAGUES,
    TYPE_MARKETS
}
