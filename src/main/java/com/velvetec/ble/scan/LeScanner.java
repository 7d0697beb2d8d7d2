/*
 * Runs the scan through the legacy BluetoothAdapter.startLeScan API. The callback forwards each
 * non-null scan record to onDeviceFound, and the start and stop calls pass the same callback
 * object. filterFrame keeps unrecognised frames as raw beacons only in continuous mode.
 */
package com.velvetec.ble.scan;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.velvetec.ble.beacon.parser.BeaconFrame;

@TargetApi(18)
public class LeScanner extends BeaconScanner {

    private String filterUuid = null;
    private BluetoothAdapter.LeScanCallback leCallback = new BluetoothAdapter.LeScanCallback() {

        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            if(scanRecord != null) {
                onDeviceFound(scanRecord, rssi, device);
            }
        }
    };

    protected LeScanner(Context context) throws SecurityException {
        super(context);
    }

    @Override
    protected void prepareScanner() {
        
    }

    @Override
    protected void startHardwareScan() {
        adapter.startLeScan(leCallback);
    }

    @Override
    protected void stopHardwareScan() {
        adapter.stopLeScan(leCallback);
    }

    @Override
    protected Beacon filterFrame(BeaconFrame frame, int rssi, byte[] scanData) {
        Beacon beacon = null;
        if(frame == null) {
            if(continuous) {
                beacon = new Beacon(rssi, scanData);
            }
        }
        else if( filterUuid == null ) {
            beacon = parseBeacon(frame,scanData);
        } else if( frame.getExtra().equals(filterUuid) ) {
            beacon = parseBeacon(frame,scanData);
        }

        return beacon;
    }
}
