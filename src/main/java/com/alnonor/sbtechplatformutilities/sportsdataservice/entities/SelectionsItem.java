package com.alnonor.sbtechplatformutilities.sportsdataservice.entities;

/**
 * The selection entity shared by the market lists; its fields are those of the events one.
 */
public class SelectionsItem extends com.alnonor.sbtechplatformutilities.sportsdataservice.entities.events.SelectionsItem {
}
