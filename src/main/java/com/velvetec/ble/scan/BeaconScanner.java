/*
 * Scans for BLE advertisements, turns them into Beacon samples and delivers grouped results to a
 * ScanListener. startScan checks the adapter, runtime permission, location, Bluetooth state and a
 * non-empty UUID filter, in that order, and reports the first failure through onScanError.
 * Otherwise it calls prepareScanner and starts the subclass's hardware scan. Subclass callbacks
 * feed onDeviceFound, which tries the parsers from BeaconStore, lets filterFrame decide what to
 * keep, and stores each sample under its key. collectResults merges the samples into lists per
 * identifier and per type, sent once when the period ends, or after every device when the period
 * is 0.
 */
package com.velvetec.ble.scan;

import android.Manifest;
import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.velvetec.ble.beacon.parser.BeaconFrame;
import com.velvetec.ble.beacon.parser.BeaconParser;
import com.velvetec.util.DeviceCapabilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;

@TargetApi(18)
public abstract class BeaconScanner implements UuidFilteredScanner {

	public static final String TAG = "b";
	
	/**
	 * Read by the subclasses' filterFrame: when true, advertisements that no parser recognises are
	 * kept as raw beacons.
	 */
	protected boolean continuous = false;
	/**
	 * Zero means results are reported after every device callback; a positive value schedules a
	 * stop and one final report after that many milliseconds.
	 */
	protected int scanPeriod = 0;
	/**
	 * Maps a beacon key (type code and identifier joined by '@') to every sample seen for it since
	 * beginScan last cleared the map.
	 */
	protected Map<String,Vector<Beacon>> beaconsBySource;
	
	protected boolean running;
	protected Set<String> uuidFilter;
	/**
	 * Holds lower-cased majors; when empty, parseBeacon applies no major restriction.
	 */
	protected Set<String> allowedIds;

	protected List<BeaconParser> parsers;
	protected Context context;
	protected BluetoothAdapter adapter;
	protected ScanListener listener = null;
	/**
	 * Incremented by each beginScan so that a delayed stop task from an earlier scan can see it is
	 * stale and exit.
	 */
	private int scanGeneration = 0;
	
	public BeaconScanner(Context context) {

        // Replaced by the BeaconStore list on each accepted startScan, so this empty list only
        // applies before the first scan.
        parsers = new CopyOnWriteArrayList<BeaconParser>();
		
		beaconsBySource = new HashMap<String, Vector<Beacon>>();
		running = false;
		uuidFilter = null;
		allowedIds = new HashSet<String>();
		
		this.context = context;
		BluetoothManager manager = (BluetoothManager) this.context.getSystemService(Context.BLUETOOTH_SERVICE);
		
		// If the manager is null or getAdapter throws, adapter stays null, and startScan later
		// reports UNSUPPORTED_BLUETOOTH instead of failing here.
		try {
			adapter = manager.getAdapter();
		} catch(Exception e) {}
	}
	
	@Override
	final public void setUuidFilter(String filteredUuidList) {
		
		if(uuidFilter == null) uuidFilter = new HashSet<String>();
		uuidFilter.clear();
		
		// Entries are trimmed and lower-cased to match the lower-cased lookup in parseBeacon. A
		// null or empty string sets the filter to null, while a string such as " , " leaves an
		// empty set; in both cases startScan then reports UNEXPECTED.
		if( TextUtils.isEmpty(filteredUuidList) ) uuidFilter = null;
		else {
			// For " ABC , def" the set becomes {abc, def}.
			String[] uuids = filteredUuidList.trim().toLowerCase().split(",");
			String temp;
			for(String uuid: uuids) {
				temp = uuid.trim();
				if( !temp.isEmpty() ) {
					uuidFilter.add(temp);
				}
			}
		}
	}

	@Override
	public void setListener(ScanListener listener) {
		this.listener = listener;
	}
	
	@Override
	public synchronized void startScan(int millis) {
		startScan(millis, false);
	}

	public void startScan(int millis, boolean continuous) {

		// The checks stop at the first failure, so each call reports at most one error.
		if(adapter == null) {
            if(listener != null) {
                listener.onScanError(com.velvetec.client.Error.UNSUPPORTED_BLUETOOTH);
            }
            return;
		}
		
		// Without a listener, a failed check stops the scan without reporting.
		if( DeviceCapabilities.requiresRuntimePermissions()
				&& context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED ) {
			if(listener != null) {
				listener.onScanError(com.velvetec.client.Error.PERMISSIONS_NOT_GRANTED);
			}
			return;
        }
		
		if(!DeviceCapabilities.isLocationEnabled(context)) {
			if(listener != null) {
				listener.onScanError(com.velvetec.client.Error.UNEXPECTED);
				Log.w("BLEScanner", "Location Services is off");
			}
			return;
		}
		
		if(!adapter.isEnabled()) {
            if(listener != null) {
                listener.onScanError(com.velvetec.client.Error.DISABLED_BLUETOOTH);
            }
            return;
		}
		
		// Mode and period are stored before beginScan. A call made while a scan is already running
		// therefore still changes how onDeviceFound reports, even though beginScan returns without
		// restarting anything.
		if(uuidFilter != null && uuidFilter.size() > 0) {
			
			this.continuous = continuous;
			this.scanPeriod = millis;
			// Takes the parsers from the process-wide BeaconStore, which creates one parser per
			// BeaconType other than UNKNOWN.
			this.parsers = BeaconStore.getInstance(this.context).getParsers();
			prepareScanner();
			// the implementation of the hardware scanning 
			beginScan();
		} else {
			if(listener != null) {
				listener.onScanError(com.velvetec.client.Error.UNEXPECTED);
				Log.w("BLEScanner", "Empty response uuid list");
			}
		}
	}
	
	/**
	 * Subclass hooks: prepareScanner runs on every accepted startScan before beginScan, and the
	 * start and stop hooks drive the platform scan.
	 */
	protected abstract void prepareScanner();
	protected abstract void startHardwareScan();
	protected abstract void stopHardwareScan();
	
	@Override
	public void stop() {
		// Does nothing unless a scan is running; if Bluetooth was turned off in the meantime, only
		// the flag is cleared and the hardware stop is skipped.
		if(running) {
			running = false;
			// the implementation of the hardware scanning 
			if(adapter.isEnabled()) {
				stopHardwareScan();
			}
		}
	}
	
	private void beginScan() {
		if(running) {
			// do nothing
			return;
		}
		// Samples from any earlier scan are dropped here, so each report covers only the current
		// run.
		beaconsBySource.clear();
		running = true;
		final int generation = ++scanGeneration;
		
		// the implementation of the hardware scanning 
		startHardwareScan();
		
		// see if this is a scheduled scan
		// if the duration is different than zero, we will automatically
		// stop the scan after its period has elapsed.
		if(scanPeriod > 0) {
			// new Handler() binds to the calling thread's Looper, so a timed scan must be started
			// from a thread that has one, and the stop task runs on that thread.
			Handler handler = new Handler();
			handler.postDelayed( new Runnable() {
				
				@Override
				public void run() {
					
					if(generation != scanGeneration) {
						return;
					}
					// the implementation of the hardware scanning 
					if(adapter.isEnabled()) {
						stopHardwareScan();
					}
					// stop() does not remove this delayed task, so onScanComplete still fires when
					// the period ends unless a newer scan has begun.
					running = false;
					if(BeaconScanner.this.listener != null) {
						BeaconScanner.this.listener.onScanComplete( collectResults() );			
					}
				}
				
			}, scanPeriod);
		}
	}
	
	protected abstract Beacon filterFrame(BeaconFrame frame, int rssi, byte[] scanData);
	
	/**
	 * Parsers are tried in list order and the first non-null frame wins. If none matches, frame
	 * stays null and filterFrame decides whether to keep a raw beacon. This method and
	 * collectResults both lock this scanner, so they don't interleave.
	 */
	protected synchronized void onDeviceFound(byte[] rawData, int rssi, BluetoothDevice device) {
		
		// get a parser to determine this beacon type
		BeaconFrame frame = null;
		
		// parse it
		for(BeaconParser parser: parsers) {
			frame = parser.parse(rawData, rssi, device);
			if(frame != null) break;
		}
		
		Beacon beacon = filterFrame(frame, rssi, rawData);
		if(beacon != null) {
			// Samples that share a key are appended to one list, which is created on first sight
			// of the key.
			String key = beacon.getKey();
			if(beaconsBySource.containsKey(key)) {
				beaconsBySource.get(key).add(beacon);
			} else {
				Vector<Beacon> items = new Vector<Beacon>();
				items.add(beacon);
				beaconsBySource.put(key, items);
			}
		}
		
		// With period 0, every device callback reports the whole accumulated map when a listener
		// is set.
		if(scanPeriod == 0 && listener != null) {
			listener.onScanComplete( collectResults() );
		}
	}
	
	/**
	 * Builds the listener's map in two passes. The first pass regroups samples under
	 * A_<identifier> and S_<type code>. The second pass makes one record per A_ group in the
	 * "beacons" list, and splits each S_ group by identifier into one record each under the type's
	 * name. For example, samples -60 and -70 under key T@1#2 give A_1#2 and S_T. The result then
	 * holds the first sample, now with count 2 and sum -130, both in "beacons" and under the name
	 * of type T.
	 */
	protected synchronized Map<String, List<Beacon>> collectResults() {
		Map<String, List<Beacon>> result = new HashMap<String, List<Beacon>>();
		Map<String,Vector<Beacon>> typeAddresses = new HashMap<String, Vector<Beacon>>();
		
		for(Map.Entry<String, Vector<Beacon>> entry: beaconsBySource.entrySet()) {
			// Any exception, such as a key without '@', skips only this entry.
			try {
				// The key was built from each sample's own type code and identifier, so every
				// sample here passes both checks below. A_ keys drop the type, so samples of
				// different types with the same identifier share one A_ group.
				String[] fields = entry.getKey().split("@");
				String addressKey = "A_" + fields[1];
				String typeKey = "S_" + fields[0];
				List<Beacon> beacons = entry.getValue(); 
				Vector<Beacon> address = typeAddresses.get(addressKey);
				Vector<Beacon> types = typeAddresses.get(typeKey);
				for(Beacon b: beacons) {
					if(fields[1].equalsIgnoreCase(b.getIdentifier())) {
						if(address == null) {
							address = new Vector<Beacon>();
							address.add(b);
							typeAddresses.put(addressKey, address);
						} else {
							address.add(b);
						}
					}
					if(fields[0].equalsIgnoreCase(b.getTypeCode())) {
						if(types == null) {
							types = new Vector<Beacon>();
							types.add(b);
							typeAddresses.put(typeKey, types);
						} else {
							types.add(b);
						}
					}
				}
			} catch(Exception e) {}
		}
		
		// Keys are split on '_', so keyFields[0] is A or S and, for S, keyFields[1] is the numeric
		// type code.
		for(Map.Entry<String,Vector<Beacon>> entry: typeAddresses.entrySet()) {
			try {
				String[] keyFields = entry.getKey().split("_");
				Beacon record = null;
				Vector<Beacon> beacons = entry.getValue();
				
				if(keyFields[0].equalsIgnoreCase("A")) {
					
					int count = 0;
					int totalRssi = 0;
					for(Beacon b : beacons) {
						count ++;
						// Summing each sample's own reading: samples of -60 and -70 give count 2,
						// sum -130 and average -65.
						totalRssi += b.rssi;
					}
					
					// The first sample object is reused as the record, and its count and sum are
					// overwritten; its own reading stays, so a later pass sums the same values.
					record = beacons.get(0);
					record.setSampleCount(count);
					record.setRssiSum(totalRssi);
					
					// "beacons" collects one record per identifier across all types.
					List<Beacon> profiles = result.get("beacons");
					if(profiles == null) {
						profiles = new ArrayList<Beacon>();
						profiles.add(record);
						result.put("beacons",profiles);
					} else {
						profiles.add(record);
					}
					
				} else if(keyFields[0].equalsIgnoreCase("S")) {
					
					// Splits one type's samples by identifier, so each beacon of that type gets
					// its own record.
					Map<String,Vector<Beacon>> uuids = new HashMap<String, Vector<Beacon>>();
					for(Beacon b : beacons) {
						String uuidKey = b.getIdentifier();
						Vector<Beacon> beaconVec = uuids.get(uuidKey);
						if(beaconVec == null) {
							beaconVec = new Vector<Beacon>();
							beaconVec.add(b);
							uuids.put(uuidKey, beaconVec);
						} else {
							beaconVec.add(b);
						}
					}
					
					for(Map.Entry<String,Vector<Beacon>> group: uuids.entrySet()) {
					
						int count = 0;
						int totalRssi = 0;
						for(Beacon b : group.getValue()) {
							count ++;
							totalRssi += b.rssi;
						}
						
						record = group.getValue().get(0);
						record.setSampleCount(count);
						record.setRssiSum(totalRssi);
						
						// Parsed again for every identifier group; a code that doesn't parse is
						// caught below and skips the whole S_ entry.
						BeaconType type = BeaconType.fromCode(Integer.parseInt(keyFields[1]));
						String typeName = type.getName();
						List<Beacon> profiles = result.get(typeName);
						if(profiles == null) {
							profiles = new ArrayList<Beacon>();
							profiles.add(record);
							result.put(typeName,profiles);
						} else {
							profiles.add(record);
						}
					}
				}
			} catch(Exception e) {}
		}

		return result;
	}
	
	/**
	 * The TLM and URL hooks return null here, so such frames give no beacon unless a subclass
	 * overrides them.
	 */
	protected Beacon parseEddystoneTlm(BeaconFrame frame, byte[] scanData) {
		return null;
	}
	
	protected Beacon parseEddystoneUrl(BeaconFrame frame, byte[] scanData) {
		return null;
	}
	
	protected Beacon parseEddystoneUid(BeaconFrame frame, byte[] scanData) {
		Beacon beacon = null;
		try {
			
			String uuid = frame.getUuid().toString();
			// The major value is decoded as a long and split: bits above the low 16 become the
			// first field and the low 16 bits the second. For example, "0x12345" gives 1 and 9029
			// (0x2345), stored as "1" and "9029".
			int electRange = (int) ((Long.decode(frame.getMajor().getValue()) & ~0xffffL) >> 16);
			int identifier = (int) ( Long.decode(frame.getMajor().getValue()) & 0xffffL );
			
			beacon = new Beacon(BeaconType.EDDYSTONE_UID, uuid, 
					""+electRange, 
					""+identifier, frame.getTxPower(), 
					frame.getRssi(), 
					frame.getExtra(), 
					frame.getIndex(), 
					scanData);
		} catch(Exception e) {
			e.printStackTrace();
		}
		return beacon;
	}
	
	protected Beacon parseKontakt(BeaconFrame frame, byte[] scanData) {
		Beacon beacon = null;
		try {
			String uuid = frame.getUuid().toString();
			String major = frame.getMajor().toString();
			String minor = frame.getMinor().toString();
			beacon = new Beacon(
					BeaconType.KONTAKT, 
					uuid,
					major, 
					minor, 
					frame.getTxPower(), 
					frame.getRssi(), 
					frame.getExtra(), 
					frame.getIndex(), 
					scanData);

		} catch(Exception e) {
			e.printStackTrace();
		}
		return beacon;
	}
	
	protected Beacon parseSamsung(BeaconFrame frame, byte[] scanData) {
		Beacon beacon = null;
		try {

			String uuid = frame.getUuid().toString();
			String major = frame.getMajor().toString();
			String minor = frame.getMinor().toString();

			beacon = new Beacon(
					BeaconType.SAMSUNG, 
					uuid,
					major, 
					minor, 
					frame.getTxPower(), 
					frame.getRssi(), 
					frame.getExtra(), 
					frame.getIndex(), 
					scanData);

		} catch(Exception e) {
			e.printStackTrace();
		}
		
		return beacon;
	}
	
	protected Beacon parseIBeacon(BeaconFrame frame, byte[] scanData) {
		Beacon beacon = null;
		try {

			String uuid = frame.getUuid().toString();
			String major = frame.getMajor().toString();
			String minor = frame.getMinor().toString();

			beacon = new Beacon(
					BeaconType.IBEACON, 
					uuid,
					major, 
					minor, 
					frame.getTxPower(), 
					frame.getRssi(), 
					frame.getExtra(), 
					frame.getIndex(), 
					scanData);

		} catch(Exception e) {
			e.printStackTrace();
		}

		return beacon;
	}

	protected Beacon parseAltBeacon(BeaconFrame frame, byte[] scanData) {
		Beacon beacon = null;
		try {
			beacon = new Beacon(
					BeaconType.ALTBEACON,
					frame.getUuid().toString(),
					frame.getMajor().toString(),
					frame.getMinor().toString(),
					frame.getTxPower(),
					frame.getRssi(),
					frame.getExtra(),
					frame.getIndex(),
					scanData);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return beacon;
	}
	
	/**
	 * Requires a non-null frame; the subclasses call it only after checking for null.
	 */
	protected final Beacon parseBeacon(BeaconFrame frame, byte[] scanData) {
		Beacon beacon = null;
		int typeCode = frame.getTypeCode();
		
		if(typeCode == BeaconType.ALTBEACON.getBeaconTypeCode()) {
			beacon = parseAltBeacon(frame, scanData);
		}
		else if(typeCode == BeaconType.IBEACON.getBeaconTypeCode()) {
			// We do not accept an iBeacon frame that carries extra identifiers.
			if(frame.getIdentifiers().size() != 0) {
				beacon = null;
			} else {
                beacon = parseIBeacon(frame, scanData);
            }
		}
		else if(typeCode == BeaconType.KONTAKT.getBeaconTypeCode()) {
			// Kontakt beacons must have a identifier pattern that contains one element.
			if( frame.getIdentifiers().size() != 1) {
				beacon = null;
			} else {
				beacon = parseKontakt(frame, scanData);
			}
		}
		else if(typeCode == BeaconType.SAMSUNG.getBeaconTypeCode()) {
			beacon = parseSamsung(frame, scanData);
		}
		else if(typeCode == BeaconType.EDDYSTONE_TLM.getBeaconTypeCode()) {
			// We do not accept an EddyStone TLM beacon that does not have TLM layout id set as its subtype.
			if( frame.getFrameSubtype() != BeaconType.EDDYSTONE_TLM.getFrameSubtype()) {
				beacon = null;
			} else {
				beacon = parseEddystoneTlm(frame, scanData);
			}
		}
		else if(typeCode == BeaconType.EDDYSTONE_UID.getBeaconTypeCode()) {
			// We do not accept an EddyStone UID beacon that does not have UID layout id set as its subtype.
            if (frame.getFrameSubtype() != BeaconType.EDDYSTONE_UID.getFrameSubtype()) {
                beacon = null;
            } else {
                beacon = parseEddystoneUid(frame, scanData);
            }
		}
		else if(typeCode == BeaconType.EDDYSTONE_URL.getBeaconTypeCode()) {
			// We do not accept an EddyStone URL beacon that does not have URL layout id set as its subtype.
            if (frame.getFrameSubtype() != BeaconType.EDDYSTONE_URL.getFrameSubtype()) {
                beacon = null;
            } else {
                beacon = parseEddystoneUrl(frame, scanData);
            }
		}
		else {
            beacon = null;
            Log.i(TAG, String.format("Unsupported beacon: [BeaconTypeCode=%s]", typeCode));
        }
		
		// Filters apply only to a parsed beacon. A null or empty uuidFilter drops it, so
		// startScan's non-empty check is what lets any parsed beacon through; the UUID is compared
		// trimmed and lower-cased.
		if(beacon != null) {
			if(uuidFilter == null) beacon = null;
			else if (uuidFilter.size() <= 0) beacon = null; 
			else if( !uuidFilter.contains( beacon.getUuid().trim().toLowerCase() ) ) beacon = null;
		
			// With allowedIds {"100"}, a beacon whose major is " 100 " passes and one whose major
			// is "101" is dropped.
			if(beacon != null && allowedIds.size() > 0) {
				if(!allowedIds.contains( beacon.getMajor().trim().toLowerCase() ) ) {
					beacon = null;
				}
			}
		}
		
		return beacon;
	}
}
