/*
 * Holds the clock state of a live event, read by Gson from the liveGameState object of an event:
 * whether the clock runs, a game time, a direction and a game part. The accessors only store and
 * return values, and toString prints all four in single quotes.
 */
package com.alnonor.sbtechplatformutilities.sportsdataservice.entities.events;

import com.google.gson.annotations.SerializedName;

public class LiveGameState {

    @SerializedName("clockRunning")
    private boolean clockRunning;

    /**
     * An absent key leaves 0, the same as an explicit 0, so a zero here does not show that the key
     * was present.
     */
    @SerializedName("gameTime")
    private int gameTime;

    /**
     * Both strings are kept as sent; no fixed set of values is enforced in this class.
     */
    @SerializedName("clockDirection")
    private String clockDirection;

    @SerializedName("gamePart")
    private String gamePart;

    public void setClockRunning(boolean clockRunning){
        this.clockRunning = clockRunning;
    }

    public boolean isClockRunning(){
        return clockRunning;
    }

    public void setGameTime(int gameTime){
        this.gameTime = gameTime;
    }

    public int getGameTime(){
        return gameTime;
    }

    public void setClockDirection(String clockDirection){
        this.clockDirection = clockDirection;
    }

    public String getClockDirection(){
        return clockDirection;
    }

    public void setGamePart(String gamePart){
        this.gamePart = gamePart;
    }

    public String getGamePart(){
        return gamePart;
    }

    @Override
    public String toString(){
        return
                "LiveGameState{" +
                        "clockRunning = '" + clockRunning + '\'' +
                        ",gameTime = '" + gameTime + '\'' +
                        ",clockDirection = '" + clockDirection + '\'' +
                        ",gamePart = '" + gamePart + '\'' +
                        "}";
    }
}
