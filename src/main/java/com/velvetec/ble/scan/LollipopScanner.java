/*
 * Runs the scan through the BluetoothLeScanner API in low-latency mode with an empty filter list,
 * so every advertisement reaches the callback and filtering is left to parseBeacon. The callback
 * forwards each result that has a scan record to onDeviceFound, while the failure and batch
 * callbacks only log. prepareScanner fetches the scanner and builds the settings once. filterFrame
 * keeps unrecognised frames as raw beacons only in continuous mode.
 */
package com.velvetec.ble.scan;

import android.annotation.TargetApi;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.util.Log;

import com.velvetec.ble.beacon.parser.BeaconFrame;

import java.util.ArrayList;
import java.util.List;

@TargetApi(21)
public class LollipopScanner extends BeaconScanner {

    public final static String TAG2 = "e";

    private List<ScanFilter> scanFilters = null;
    private BluetoothLeScanner scanner;
    private ScanSettings scanSettings;

    private ScanCallback scanCallback = new ScanCallback() {

        @Override
        public void onScanResult(int callbackType, ScanResult result) {

            super.onScanResult(callbackType, result);
            if(result.getScanRecord() != null) {

                onDeviceFound(
                        result.getScanRecord().getBytes(),
                        result.getRssi(),
                        result.getDevice() );
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
            Log.i(TAG2, "onScanFailed..............");
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            super.onBatchScanResults(results);
            Log.i(TAG2, "onBatchScanResults..............");
        }

    };

    protected LollipopScanner(Context context) throws SecurityException {
        super(context);
        scanFilters = new ArrayList<ScanFilter>();
    }

    @Override
    protected void prepareScanner() {
        // Both are fetched once and reused by later scans. startScan always calls this before
        // startHardwareScan, so scanSettings is set when the scan starts.
        if(scanner == null) {
            scanner = adapter.getBluetoothLeScanner();
        }
        if(scanSettings == null) {
            scanSettings = new ScanSettings.Builder()
                    .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                    .build();
        }
    }

    @Override
    protected void startHardwareScan() {
        if (scanner == null) {
            scanner = adapter.getBluetoothLeScanner();
        }
        scanner.startScan(scanFilters, scanSettings, scanCallback);
    }

    @Override
    protected void stopHardwareScan() {
        // Passes the same callback instance used in startScan so the platform stops this scan;
        // scanner was assigned when the scan started.
        scanner.stopScan(scanCallback);
    }

    @Override
    protected Beacon filterFrame(BeaconFrame frame, int rssi, byte[] scanData) {
        Beacon beacon = null;
        if(frame == null) {
            if(continuous) beacon = new Beacon(rssi, scanData);
        } else {
            // Unlike LeScanner, there is no check on the extra field; every recognised frame goes
            // to parseBeacon.
            beacon = parseBeacon(frame,scanData);
        }
        return beacon;
    }
}
