package com.velvetec.ble.scan;

import android.content.Context;

import com.velvetec.ble.beacon.parser.BeaconParser;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Register signature information.
 */
public class BeaconStore {

	// singleton instance
	private static BeaconStore instance;
	
	// lock guarding creation of the singleton
	private static final Object LOCK = new Object();
	// signatures 
	private List<BeaconParser> parsers = new CopyOnWriteArrayList<BeaconParser>();
	
	/**
	 * Parsers load once, when the singleton is created.
	 */
	private BeaconStore(Context context) {
		loadParsers( context );
	}
	
	/**
	 * Get the register signatures for usage (scanning)
	 * @return the signatures registered
	 */
	public List<BeaconParser> getParsers() {
		// The live shared list is returned. Iterating it works on a snapshot, so concurrent adds
		// don't disturb a scan loop.
		return parsers;
	}
	
	/**
	 * Get the singleton of the register.
	 * @param context - the context instance
	 * @return the singleton instance
	 */
	public static BeaconStore getInstance(Context context) {
		synchronized (LOCK) {
			// Only the application context is passed on, so the singleton holds no Activity.
			if( instance == null ) instance = new BeaconStore(context.getApplicationContext());
			return instance;
		}
	}
	
	/**
	 * (Internal use) Load internal signatures.
	 */
	private synchronized void loadParsers(Context context) {
        for( BeaconType type: BeaconType.values()) {
            // UNKNOWN gets no parser. Order follows the enum, and it matters: onDeviceFound keeps
            // the first parser that matches.
            if(type == BeaconType.UNKNOWN) continue;
            parsers.add( new BeaconParser().setLayout(type.getLayout()) );
        }
	}
}
