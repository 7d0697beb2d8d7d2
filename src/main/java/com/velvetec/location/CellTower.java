/*
 * Holds one cell tower observation: identity codes, age, signal strength and timing advance, plus
 * a timestamp. Integer.MAX_VALUE marks an int field as unknown. Each has* method reports whether
 * its field differs from that marker, so callers should check it before trusting the matching
 * getter.
 */
package com.velvetec.location;

public class CellTower {

    // Timestamp
    private long timestamp = 0;

    // Cell identity (cid)
    private int cellId = Integer.MAX_VALUE;

    // Location area code (lac)
    private int locationAreaCode = Integer.MAX_VALUE;

    // Mobile country code (mcc)
    private int mobileCountryCode = Integer.MAX_VALUE;

    // Mobile network code (mnc)
    private int mobileNetworkCode = Integer.MAX_VALUE;

    // Age
    private int age = Integer.MAX_VALUE;

    // Signal strength
    private int signalStrength = Integer.MAX_VALUE;

    // Timing advance (TA)
    private int timingAdvance = Integer.MAX_VALUE;

    /**
     * Stores each argument as given, with no range checks. Pass Integer.MAX_VALUE for any int
     * value that is unavailable so the matching has* method returns false. The timestamp has no
     * such marker.
     */
    public CellTower(int cellId, int locationAreaCode, int mobileCountryCode, int mobileNetworkCode, int age, int signalStrength, int timingAdvance, long timestamp) {
        this.cellId = cellId;
        this.locationAreaCode = locationAreaCode;
        this.mobileCountryCode = mobileCountryCode;
        this.mobileNetworkCode = mobileNetworkCode;
        this.age = age;
        this.signalStrength = signalStrength;
        this.timingAdvance = timingAdvance;
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Example: a tower built with cellId 4321 returns true here. One built with Integer.MAX_VALUE
     * returns false, even though getCellId still returns that number.
     */
    public boolean hasCellId() {
        return Integer.MAX_VALUE != cellId;
    }

    public int getCellId() {
        return cellId;
    }

    public boolean hasLocationAreaCode() {
        return Integer.MAX_VALUE != locationAreaCode;
    }

    public int getLocationAreaCode() {
        return locationAreaCode;
    }

    public boolean hasMobileCountryCode() {
        return Integer.MAX_VALUE != mobileCountryCode;
    }

    public int getMobileCountryCode() {
        return mobileCountryCode;
    }

    public boolean hasMobileNetworkCode() {
        return Integer.MAX_VALUE != mobileNetworkCode;
    }

    public int getMobileNetworkCode() {
        return mobileNetworkCode;
    }

    public boolean hasAge() {
        return (Integer.MAX_VALUE != age);
    }

    public int getAge() {
        return age;
    }

    public boolean hasSignalStrength() {
        return (Integer.MAX_VALUE != signalStrength);
    }

    public int getSignalStrength() {
        return signalStrength;
    }

    /**
     * The only mutable field. Passing Integer.MAX_VALUE makes hasSignalStrength false again.
     */
    public void setSignalStrength(int signalStrength) {
        this.signalStrength = signalStrength;
    }

    public boolean hasTimingAdvance() {
        return (Integer.MAX_VALUE != timingAdvance);
    }

    public int getTimingAdvance() {
        return timingAdvance;
    }
}
