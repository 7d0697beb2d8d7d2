/*
 * Holds one BLE beacon reading: its type, its identity fields or a hex dump of the raw
 * advertisement, the received signal samples, and calibration values for distance. One constructor
 * builds a raw-scan beacon whose identifier is the hex dump. Another builds a parsed beacon
 * identified by major and minor. getKey joins the type code and the identifier, and the scanner
 * groups samples by that key. getDistance estimates distance lazily from transmit power and
 * average RSSI and caches the result, and the Parcel constructor reads fields in the same order
 * writeToParcel writes them.
 */
package com.velvetec.ble.scan;

import android.os.Parcel;
import android.os.Parcelable;

import com.velvetec.ble.beacon.parser.DistanceEstimator;
import com.velvetec.util.HexUtils;

public class Beacon implements Parcelable {
	
	// Coefficients passed to the distance estimator.
	protected double coefficientA = 0.42093;
	protected double coefficientB = 6.9476;
	protected double coefficientC = 0.54992;
	
	protected BeaconType beaconType = BeaconType.UNKNOWN;
	
	protected String uuid;
	protected String major;
	protected String minor;
	/**
	 * A negative value means the distance has not been computed yet; both constructors set -1 so
	 * the first getDistance call computes it.
	 */
	protected double distanceCache;
	protected int rssi;
	/**
	 * The scanner overwrites this sum and sampleCount when it merges samples, and getAverageRssi
	 * divides one by the other.
	 */
	protected int rssiSum;
	protected int sampleCount;
	protected int txPower;
	protected String extra;
	protected String rawDataHex;
	/**
	 * Chooses the form of getIdentifier: the hex dump when true, major#minor otherwise.
	 */
	private boolean rawScan = false;
	protected int index;
	
	/**
	 * Used for advertisements no parser recognised: it has no UUID, major or minor, its type is
	 * UNKNOWN, and distance estimates use a fixed transmit power of -64.
	 */
	public Beacon(int rssi, byte[] rawData) {
		beaconType = BeaconType.UNKNOWN;
		this.rssi = rssi;
		this.rssiSum = this.rssi;
		this.sampleCount = 1;
		this.txPower = -64;
		this.distanceCache = -1d;
		this.rawDataHex = HexUtils.toColonHex(rawData, false);
		this.rawScan = true;
	}
	
	/**
	 * Read order must match writeToParcel field by field. rawDataHex and rawScan are
	 * parcelled, so a restored beacon keeps its identifier.
	 */
	protected Beacon(Parcel in) {
		beaconType = BeaconType.fromCode(in.readInt());
		uuid = in.readString();
		major = in.readString();
		minor = in.readString();
		distanceCache = in.readDouble();
		rssi = in.readInt();
		rssiSum = in.readInt();
		sampleCount = in.readInt();
		txPower = in.readInt();
		coefficientA = in.readDouble();
		coefficientB = in.readDouble();
		coefficientC = in.readDouble();
		extra = in.readString();
		index = in.readInt();
		rawDataHex = in.readString();
		rawScan = in.readInt() != 0;
	}

	public static final Parcelable.Creator<Beacon> CREATOR = new Parcelable.Creator<Beacon>() {

		public Beacon createFromParcel(Parcel in) {
			return new Beacon(in);
		}

		public Beacon[] newArray(int size) {
			return new Beacon[size];
		}
	};
	
	public Beacon(
			BeaconType beaconType, 
			String uuid, 
			String major, 
			String minor, 
			int txPower,
			int rssi, 
			String extra, 
			int index, 
			byte[] rawData) {
		
		this.beaconType = beaconType;
		this.uuid = uuid;
		this.major = major;
		this.minor = minor;
		this.rssi = rssi;
		this.rssiSum = this.rssi;
		this.sampleCount = 1;
		this.txPower = txPower;
		this.extra = extra;
		this.index = index;
		this.distanceCache = -1d;
		this.rawDataHex = HexUtils.toColonHex(rawData, false);
		this.rawScan = false;
	}
	
	/**
	 * Always throws, so this constructor never produces a beacon.
	 */
	public Beacon(com.velvetec.client.mock.indoor.IndoorMock.MockBeacon mock) {
		throw new UnsupportedOperationException("Only support this constructor for mock indoor automation test");
	}
	
	public String getUuid() {
		return uuid;
	}
	
	public String getMajor() {
		return major;
	}
	
	public String getMinor() {
		return minor;
	}
	
	public void setRssiSum(int rssiSum) {
		this.rssiSum = rssiSum;
	}
	
	public void setSampleCount(int sampleCount) {
		this.sampleCount = sampleCount;
	}
	
	/**
	 * Integer division truncates toward zero, so a sum of -131 over 2 samples gives -65; a zero
	 * count returns 0 instead of throwing.
	 */
	public int getAverageRssi() {
		return sampleCount == 0 ? 0 : (rssiSum / sampleCount );
	}
	
	public int getTxPower() {
		return txPower;
	}
	
	public double getDistance() {
		if (distanceCache < 0d) {
			// Distance not yet cached. Let's calculate it from the scan data
			DistanceEstimator cde = new DistanceEstimator(coefficientA, coefficientB, coefficientC);
			// The value is cached, so later calibration or sum changes don't affect it.
			distanceCache = cde.estimate(txPower, getAverageRssi());
		}
		return distanceCache;
	}
	
	/**
	 * Sets the distance coefficients and, unless it is <code>0x7fff</code>,
	 * the transmit power.
	 *
	 * @param coefficientA the first distance coefficient
	 * @param coefficientB the second distance coefficient
	 * @param coefficientC the third distance coefficient
	 * @param txPower the transmit power, or <code>0x7fff</code> to keep the current one
	 */
	public void setCalibration(double coefficientA, double coefficientB, double coefficientC, int txPower) {
		setCoefficients(coefficientA, coefficientB, coefficientC);
		if(txPower != 0x7fff) this.txPower = txPower;
	}
	
	public void setCoefficients(double coeffA, double coeffB, double coeffC) {
		this.coefficientC = coeffC;
		this.coefficientB = coeffB;
		this.coefficientA = coeffA;
	}

	/**
	 * Parsed beacons join major and minor with '#', so "1" and "2" give "1#2"; a null field is
	 * formatted as "null".
	 */
	public String getIdentifier() {
		return rawScan ? rawDataHex : String.format("%s#%s", major, minor);
	}
	
	/**
	 * With type code T and identifier 1#2 this gives "T@1#2"; collectResults splits the key on '@'
	 * to get both parts back.
	 */
	public String getKey() {
		return getTypeCode() +"@" + getIdentifier(); 
	}

	public String getTypeCode() {
		return ""+beaconType.getCode();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int parcelableFlags) {
		// The type is written as its numeric code and restored with BeaconType.fromCode.
		dest.writeInt(beaconType.getCode());
		dest.writeString(uuid);
		dest.writeString(major);
		dest.writeString(minor);
		dest.writeDouble(this.distanceCache);
		dest.writeInt(this.rssi);
		dest.writeInt(this.rssiSum);
		dest.writeInt(this.sampleCount);
		dest.writeInt(txPower);
		dest.writeDouble(coefficientA);
		dest.writeDouble(coefficientB);
		dest.writeDouble(coefficientC);
		dest.writeString(extra);
		dest.writeInt(index);
		dest.writeString(rawDataHex);
		dest.writeInt(rawScan ? 1 : 0);
	}
}
