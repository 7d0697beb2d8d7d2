/*
 * Builds a one-shot snapshot of nearby GSM cell towers from the TelephonyManager. getCellNetwork
 * reads the operator code and name once, then turns each neighboring cell entry into a CellTower
 * that shares that operator's MCC and MNC and carries a dBm value derived from its ASU reading.
 * Integer.MAX_VALUE marks any field that could not be read. The whole scan comes back null when
 * the radio is not GSM, or when the tower list or operator name is missing.
 */
package com.velvetec.location;

import android.telephony.NeighboringCellInfo;
import android.telephony.TelephonyManager;

import com.velvetec.client.PermissionNotGrantedException;
import com.velvetec.util.AppContextHolder;
import com.velvetec.util.DeviceInfo;
import com.velvetec.util.VelveTecLogger;

import java.util.List;

public class CellInfoProvider {

    /**
     * True only for PHONE_TYPE_GSM, the one radio type getCellNetwork turns into towers.
     */
    public static boolean isGsmPhone() {
        return ((TelephonyManager) AppContextHolder.getSystemServiceSafe("phone")).getPhoneType() == TelephonyManager.PHONE_TYPE_GSM;
    }
    
    /**
     * Returns null for CDMA or no radio, and for GSM when the neighbor list is null or empty or
     * the operator name is null. A SecurityException from the neighbor query is handed to
     * DeviceInfo.throwPermissionNotGranted.
     */
    public static CellScan getCellNetwork() throws PermissionNotGrantedException {
        TelephonyManager manager = ((TelephonyManager) AppContextHolder.getSystemServiceSafe("phone"));
        CellScan cellScan = null;
        int cellRadioType = manager.getPhoneType();

        switch (cellRadioType) {
            case TelephonyManager.PHONE_TYPE_GSM:
                VelveTecLogger.info("The Phone Type is GSM.");

                List<NeighboringCellInfo> towerList = null;

                try {
                    towerList = manager.getNeighboringCellInfo();
                }
                catch (SecurityException ex){
                    DeviceInfo.throwPermissionNotGranted();
                }

                if (towerList == null) {
                    VelveTecLogger.warning("Couldn't get a list of Cell Towers. The list is NULL.");
                }
                else {
                    if (towerList.size() == 0) {
                        VelveTecLogger.warning("Couldn't get a list of Cell Towers. The list is empty.");

                        return null;
                    }

                    // Operators Info
                    int mcc = Integer.MAX_VALUE;
                    int mnc = Integer.MAX_VALUE;
                    String operatorName = manager.getNetworkOperatorName();
                    
                    if (operatorName == null) {
                        VelveTecLogger.info("The telephony manager couldn't get a Network Operator Name.");

                        return null;
                    }

                    // The operator string is the MCC in its first three digits followed by the
                    // MNC, so "310260" gives mcc 310 and mnc 260. A string shorter than three
                    // characters leaves both at Integer.MAX_VALUE.
                    String networkOperator = manager.getNetworkOperator();

                    if (networkOperator != null && networkOperator.length() >= 3) {
                        try {
                            mcc = Integer.parseInt(networkOperator.substring(0, 3));
                        }
                        catch (Exception ex) {
                            VelveTecLogger.exception("An exception while parsing Mobile Country Code from network operator (MCC+MNC). Details: {0}", ex.getMessage());

                            mcc = Integer.MAX_VALUE;
                        }

                        try {
                            // With exactly three characters the substring is empty, so parseInt
                            // throws and mnc falls back to Integer.MAX_VALUE while mcc keeps its
                            // parsed value.
                            mnc = Integer.parseInt(networkOperator.substring(3));
                        }
                        catch (Exception ex) {
                            VelveTecLogger.exception("An exception while parsing Mobile Network Code from network operator (MCC+MNC). Details: {0}", ex.getMessage());

                            mnc = Integer.MAX_VALUE;
                        }
                    }

                    cellScan = new CellScan(mcc, mnc, "gsm", operatorName);

                    for (NeighboringCellInfo tower : manager.getNeighboringCellInfo()) {
                        // Stays Integer.MAX_VALUE when the RSSI is UNKNOWN_RSSI; otherwise dBm = 2
                        // * ASU - 113, so ASU 10 gives -93 dBm.
                        int dBm = Integer.MAX_VALUE;

                        if (NeighboringCellInfo.UNKNOWN_RSSI != tower.getRssi()) {
                            // Converts the GSM signal strength (ASU) to dBm
                            dBm = tower.getRssi() * 2 - 113;
                        }

                        // Cell id and location area come from the neighbor entry and the operator
                        // codes from the shared values above. Each tower is stamped with
                        // System.currentTimeMillis as it is built.
                        CellTower tmpTower = new CellTower(
                            tower.getCid(),
                            tower.getLac(),
                            mcc,
                            mnc,
                            Integer.MAX_VALUE,
                            dBm,
                            Integer.MAX_VALUE,      // There is no valid TA.
                            System.currentTimeMillis());

                        cellScan.addTower(tmpTower);
                    }
                }
                break;

            case TelephonyManager.PHONE_TYPE_CDMA:
                VelveTecLogger.warning("The telephony manager has a CDMA Type, but this type is not supported by the system.");
                break;

            case TelephonyManager.PHONE_TYPE_NONE:
            default:
                VelveTecLogger.warning("The telephony manager has no support of any Radio Type.");
                break;
        }

        return cellScan;
    }
}
