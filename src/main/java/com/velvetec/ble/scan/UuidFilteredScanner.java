package com.velvetec.ble.scan;

/**
 * Null or blank input clears the filter, and startScan then refuses to scan.
 */
public interface UuidFilteredScanner extends ScanController {
	
	/**
	 * Set the UUIDs for use as the scan filter. 
	 * 
	 * UUID is required and can not be <code>null</code>. 
	 * You may specify more than one UUID if you pass them in a comma-delimited list. 
	 * 
	 * @param filterUuids - list of uuid split by <code>,</code>
	 */
	public void setUuidFilter(String filterUuids);
}
