/*
 * Keeps a live table of GSM serving cells seen by this phone, fed by TelephonyManager callbacks
 * for cell location and signal strength. A cell-location change adds a CellTower for a new cell
 * id, with its operator codes and no signal yet. A signal-strength change fills in dBm for the
 * current cell if that cell is already in the table. Both callbacks first drop entries older than
 * maxAge, and every read and write of the table runs under one ReentrantLock so callbacks and
 * getters never see it mid-change.
 */
package com.velvetec.location;

import android.annotation.SuppressLint;
import android.telephony.CellLocation;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

import com.velvetec.client.PermissionNotGrantedException;
import com.velvetec.util.AppContextHolder;
import com.velvetec.util.DeviceInfo;
import com.velvetec.util.VelveTecLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class CellTowerListener extends PhoneStateListener {

    /**
     * Guards towers and maxAge. Every public method and callback acquires it, and removeExpired
     * relies on its callers to hold it.
     */
    private Lock lock = new ReentrantLock();
    @SuppressLint("UseSparseArrays")
    private Map<Integer, CellTower> towers = new HashMap<>();
    /**
     * Milliseconds a tower stays in the table after its timestamp; the constructor always
     * overwrites this default of 300000 (five minutes).
     */
    private long maxAge = 300000;
    
    /**
     * Registers itself with the TelephonyManager only at the end, so callbacks can start only once
     * the fields are set. A SecurityException from listen is handed to
     * DeviceInfo.throwPermissionNotGranted.
     */
    public CellTowerListener(long maxAge) throws PermissionNotGrantedException {
        this.maxAge = maxAge;
        towers.clear();
        
        TelephonyManager telephonyManager = ((TelephonyManager) AppContextHolder.getSystemServiceSafe("phone"));

        try {
            telephonyManager.listen(this, LISTEN_CELL_LOCATION | LISTEN_SIGNAL_STRENGTHS);
        }
        catch (SecurityException ex) {
            DeviceInfo.throwPermissionNotGranted();
        }
    }
    
    /**
     * The new age applies from the next callback, since expiry is only checked inside the
     * callbacks.
     */
    public void setMaxAge(long age) {
        try {
            lock.lock();
            maxAge = age;
        }
        finally {
            lock.unlock();
        }
    }

    @Override
    public void onSignalStrengthsChanged(SignalStrength signalStrength) {
        try {
            lock.lock();

            removeExpired();
            
            TelephonyManager telephonyManager = ((TelephonyManager) AppContextHolder.getSystemServiceSafe("phone"));

            // Signal strength carries no cell id, so the current cell is read back from the
            // manager to pick the entry to update. A cell not yet added by onCellLocationChanged
            // is ignored.
            CellLocation cellLoc = telephonyManager.getCellLocation();

            if (cellLoc instanceof GsmCellLocation) {
                GsmCellLocation gsmCellLocation = ((GsmCellLocation) cellLoc);

                if (towers.containsKey(gsmCellLocation.getCid())) {
                    CellTower tower = towers.get(gsmCellLocation.getCid());

                    // Converts the GSM signal strength (ASU) to dBm; ASU 99 means unknown
                    if (signalStrength.getGsmSignalStrength() != 99) {
                        // For example, ASU 20 gives 20 * 2 - 113 = -73 dBm.
                        int dBm = signalStrength.getGsmSignalStrength() * 2 - 113;
                        tower.setSignalStrength(dBm);
                    }
                }
            }
        }
        finally {
            lock.unlock();
        }
    }

    /**
     * Callers must hold lock. An entry expires once timestamp + maxAge is before now: with maxAge
     * 300000, a tower stamped at time T is dropped by the first callback after T + 300000 ms.
     */
    private void removeExpired() {
        Iterator<Map.Entry<Integer, CellTower>> ite = towers.entrySet().iterator();

        while (ite.hasNext()) {
            Map.Entry<Integer, CellTower> e = ite.next();
            
            if (e.getValue().getTimestamp() + maxAge < System.currentTimeMillis()) {
                ite.remove();
            }
        }
    }

    @Override
    public void onCellLocationChanged(CellLocation location) {
        try {
            lock.lock();

            removeExpired();

            if (location instanceof GsmCellLocation) {
                GsmCellLocation gsmCellLocation = (GsmCellLocation) location;
                
                // A cell id already in the table keeps its existing CellTower, so returning to a
                // known cell does not replace that entry.
                if (!towers.containsKey(gsmCellLocation.getCid())) {
                    TelephonyManager telephonyManager = ((TelephonyManager) AppContextHolder.getSystemServiceSafe("phone"));

                    // Operators Info
                    int mcc = Integer.MAX_VALUE;
                    int mnc = Integer.MAX_VALUE;
                    String networkOperator = telephonyManager.getNetworkOperator();

                    if (networkOperator != null && networkOperator.length() >= 3) {
                        try {
                            mcc = Integer.parseInt(networkOperator.substring(0, 3));
                        }
                        catch (Exception ex) {
                            VelveTecLogger.exception("An exception while parsing Mobile Country Code from network operator (MCC+MNC). Details: {0}", ex.getMessage());

                            mcc = Integer.MAX_VALUE;
                        }

                        try {
                            mnc = Integer.parseInt(networkOperator.substring(3));
                        }
                        catch (Exception ex) {
                            VelveTecLogger.exception("An exception while parsing Mobile Network Code from network operator (MCC+MNC). Details: {0}", ex.getMessage());

                            mnc = Integer.MAX_VALUE;
                        }
                    }

                    // Fields that cannot be read stay Integer.MAX_VALUE, the same unknown marker
                    // that CellInfoProvider uses.
                    CellTower tower = new CellTower(
                        gsmCellLocation.getCid(),
                        gsmCellLocation.getLac(),
                        mcc,
                        mnc,
                        Integer.MAX_VALUE,
                        Integer.MAX_VALUE,    // No signal strength yet. It should be updated later by onSignalStrengthsChanged()
                        Integer.MAX_VALUE,    // There is no valid TA.
                        System.currentTimeMillis());
                    
                    towers.put(gsmCellLocation.getCid(), tower);
                }
            }
            else {
                VelveTecLogger.warning("There is only GsmCellLocation supported! You need to extend this callback in order to support CDMA raido!");
            }
        }
        finally {
            lock.unlock();
        }
    }

    /**
     * Returns a new list filled under the lock, so callers can iterate it freely; the CellTower
     * objects in it are the same ones held in the table.
     */
    public List<CellTower> getTowers() {
        List<CellTower> tmpTowers = new ArrayList<>();
        
        try {
            lock.lock();
            
            Iterator<Map.Entry<Integer, CellTower>> ite = towers.entrySet().iterator();

            while (ite.hasNext()) {
                Map.Entry<Integer, CellTower> e = ite.next();
                
                tmpTowers.add(e.getValue());
            }
        }
        finally{
            lock.unlock();
        }

        return tmpTowers;
    }

    /**
     * Expired towers are only removed when a callback runs, so this can return false while every
     * entry is older than maxAge.
     */
    public boolean isEmpty(){
        try {
            lock.lock();

            return towers.isEmpty();
        }
        finally {
            lock.unlock();
        }
    }
}
