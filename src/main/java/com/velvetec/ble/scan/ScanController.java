package com.velvetec.ble.scan;

/**
 * With 0 ms the scan never stops on its own, and results are reported after every device callback.
 */
public interface ScanController {

	/**
	 * Initiates a scan. 
	 * 
	 * !Important: You MUST call the {@link BeaconScanner#setListener} method
	 * before calling this method.
	 * 
	 * @param millis - the duration of the scan, in milliseconds. Specify <code>0</code> 
	 * if you want the scan to run continuously. Use {@link BeaconScanner#stop} method 
	 * to stop a continuous scan.
	 */
	public void startScan(int millis);
	
	/**
	 * Stop BLE scanning
	 * 
	 * @see {@link BeaconScanner#startScan} <code>startScan</code> method.
	 */
	public void stop();
	
	/**
	 * Set the listener to which scan results will be submitted for delivery.
	 * 
	 * @param listener the listener object
	 */
	public void setListener(ScanListener listener);
}
