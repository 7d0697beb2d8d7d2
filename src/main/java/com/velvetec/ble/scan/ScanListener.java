package com.velvetec.ble.scan;

import java.util.List;
import java.util.Map;

/**
 * For timed scans, onScanComplete runs on the thread that started the scan. With duration 0 it
 * runs on the scan callback thread. Result keys are "beacons" and the beacon type names.
 */
public interface ScanListener {
	
	/**
	 * Implemented by users of {@link BeaconScanner} objects and registered
	 * with {@link BeaconScanner#setListener}.
	 *
	 * Called when a scan started with {@link BeaconScanner#startScan} finishes,
	 * or for every detected device when the scan duration is <code>0</code>,
	 * with the detected beacons grouped by result key.
	 */
	public void onScanComplete( Map<String, List<Beacon>> foundBeacons );

	/**
	 * Implemented by users of {@link BeaconScanner} objects and registered
	 * with {@link BeaconScanner#setListener}.
	 *
	 * Called when a scan started with {@link BeaconScanner#startScan}
	 * can not be performed.
	 */
	public void onScanError( com.velvetec.client.Error errorCode );
}
