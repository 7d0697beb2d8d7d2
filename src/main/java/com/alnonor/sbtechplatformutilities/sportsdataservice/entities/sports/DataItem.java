/*
 * Gson maps the JSON keys named in the annotations onto these fields, and the getters and setters
 * expose them to callers. One or more instances of this type make up each list in
 * SportsSubscriptionData. Nothing here checks values or fills defaults, so callers see exactly
 * what the payload supplied.
 */
package com.alnonor.sbtechplatformutilities.sportsdataservice.entities.sports;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataItem{

    /**
     * When a key is missing from the JSON, Gson leaves the matching int field at 0 and the String
     * or List field at null, so a 0 here cannot be told apart from an absent count.
     */
    @SerializedName("outrightsTotalCount")
    private int outrightsTotalCount;

    @SerializedName("fixturesCount")
    private int fixturesCount;

    @SerializedName("entityType")
    private int entityType;

    @SerializedName("liveFixturesTotalCount")
    private int liveFixturesTotalCount;

    @SerializedName("name")
    private String name;

    @SerializedName("id")
    private String id;

    @SerializedName("order")
    private int order;

    @SerializedName("fixturesTotalCount")
    private int fixturesTotalCount;

    /**
     * The list is stored and returned as given, with no copy, so changes made through getTags show
     * up in this object.
     */
    @SerializedName("tags")
    private List<String> tags;

    public void setOutrightsTotalCount(int outrightsTotalCount){
        this.outrightsTotalCount = outrightsTotalCount;
    }

    public int getOutrightsTotalCount(){
        return outrightsTotalCount;
    }

    public void setFixturesCount(int fixturesCount){
        this.fixturesCount = fixturesCount;
    }

    public int getFixturesCount(){
        return fixturesCount;
    }

    public void setEntityType(int entityType){
        this.entityType = entityType;
    }

    public int getEntityType(){
        return entityType;
    }

    public void setLiveFixturesTotalCount(int liveFixturesTotalCount){
        this.liveFixturesTotalCount = liveFixturesTotalCount;
    }

    public int getLiveFixturesTotalCount(){
        return liveFixturesTotalCount;
    }

    public void setName(String name){
        this.name = name;
    }

    public String getName(){
        return name;
    }

    public void setId(String id){
        this.id = id;
    }

    public String getId(){
        return id;
    }

    public void setOrder(int order){
        this.order = order;
    }

    public int getOrder(){
        return order;
    }

    public void setFixturesTotalCount(int fixturesTotalCount){
        this.fixturesTotalCount = fixturesTotalCount;
    }

    public int getFixturesTotalCount(){
        return fixturesTotalCount;
    }

    public void setTags(List<String> tags){
        this.tags = tags;
    }

    public List<String> getTags(){
        return tags;
    }

    /**
     * Every field, the ints and the tag list included, is wrapped in single quotes, so a null name
     * prints as 'null' and tags print in List.toString form, such as '[a, b]'.
     */
    @Override
    public String toString(){
        return
                "DataItem{" +
                        "outrightsTotalCount = '" + outrightsTotalCount + '\'' +
                        ",fixturesCount = '" + fixturesCount + '\'' +
                        ",entityType = '" + entityType + '\'' +
                        ",liveFixturesTotalCount = '" + liveFixturesTotalCount + '\'' +
                        ",name = '" + name + '\'' +
                        ",id = '" + id + '\'' +
                        ",order = '" + order + '\'' +
                        ",fixturesTotalCount = '" + fixturesTotalCount + '\'' +
                        ",tags = '" + tags + '\'' +
                        "}";
    }
}
