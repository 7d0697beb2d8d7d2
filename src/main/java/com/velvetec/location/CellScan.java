package com.velvetec.location;

import java.util.ArrayList;
import java.util.List;

/**
 * One cellular scan: the operator identifiers and the towers seen. The tower list starts empty, so
 * it is non-null after construction.
 */
public class CellScan {

    // Mobile Country Code (MCC) - integer that identifies the country
    private int mcc = 0;

    // Mobile Network Code (MNC) - in certain regions the MCC is not enough to uniquely identify the operator.
    private int mnc = 0;

    // Radio access technology
    private String networkType = "";
    // Mobile operator name
    private String operator = "";

    // List of Cell Towers
    private List<CellTower> towers = null;

    public CellScan(int mcc, int mnc, String networkType, String operator) {
        this.mcc = mcc;
        this.mnc = mnc;
        this.networkType = networkType;
        this.operator = operator;
        this.towers = new ArrayList<>();
    }

    public int getMcc() {
        return mcc;
    }

    public int getMnc() {
        return mnc;
    }

    public String getNetworkType() {
        return networkType;
    }

    public String getOperator() {
        return operator;
    }

    public List<CellTower> getTowers() {
        return towers;
    }

    public void addTower(CellTower tower) {
        towers.add(tower);
    }

    /**
     * True when any tower has a positive cell id and area code. Integer.MAX_VALUE, CellTower's
     * unknown marker, also counts as positive here.
     */
    public boolean hasValidTower() {
        for (CellTower tower : towers) {
            if (tower.getCellId() > 0 && tower.getLocationAreaCode() > 0) {
                return true;
            }
        }
        return false;
    }
}
