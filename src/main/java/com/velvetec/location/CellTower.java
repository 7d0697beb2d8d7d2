package com.velvetec.location;

/**
 * Integer.MAX_VALUE marks an unknown field, and each has* method tests for it. The constructor
 * overwrites every default, so callers must pass Integer.MAX_VALUE for values they lack. Check
 * has* before trusting a getter.
 */
public class CellTower {

    // Timestamp
    private long timestamp = 0;

    // Cell identity (cid)
    private int cellId = Integer.MAX_VALUE;

    // Location area code (lac)
    private int locationAreaCode = Integer.MAX_VALUE;

    /**
     * Set from the spsc constructor argument.
     */
    private int scramblingCode = Integer.MAX_VALUE;

    // Signal strength
    private int signalStrength = Integer.MAX_VALUE;

    // Bit Error Rate (BER)
    private int bitErrorRate = Integer.MAX_VALUE;

    private int timingAdvance = Integer.MAX_VALUE;

    // Signal level
    private int level = Integer.MAX_VALUE;

    public CellTower(int cellId, int locationAreaCode, int spsc, int signalStrength, int bitErrorRate, int timingAdvance, int level, long timestamp) {
        this.cellId = cellId;
        this.locationAreaCode = locationAreaCode;
        this.scramblingCode = spsc;
        this.signalStrength = signalStrength;
        this.bitErrorRate = bitErrorRate;
        this.timingAdvance = timingAdvance;
        this.level = level;
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }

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

    public boolean hasScramblingCode() {
        return Integer.MAX_VALUE != scramblingCode;
    }

    public int getScramblingCode() {
        return scramblingCode;
    }

    public boolean hasSignalStrength() {
        return Integer.MAX_VALUE != signalStrength;
    }

    public int getSignalStrength() {
        return signalStrength;
    }

    public boolean hasBitErrorRate() {
        return (Integer.MAX_VALUE != bitErrorRate);
    }

    public int getBitErrorRate() {
        return bitErrorRate;
    }

    public boolean hasTimingAdvance() {
        return (Integer.MAX_VALUE != timingAdvance);
    }

    public int getTimingAdvance() {
        return timingAdvance;
    }

    /**
     * The only mutable field. Passing Integer.MAX_VALUE makes hasTimingAdvance false again.
     */
    public void setTimingAdvance(int timingAdvance) {
        this.timingAdvance = timingAdvance;
    }

    public boolean hasLevel() {
        return (Integer.MAX_VALUE != level);
    }

    public int getLevel() {
        return level;
    }
}
