/*
 * Holds one scanned Wi-Fi access point's values, set in the constructor and read through getters
 * only. Integer.MAX_VALUE in a numeric field marks a value that was not obtained, and the has*
 * methods test for it so GeolocationClient can leave such fields out of its request.
 */
package com.velvetec.location;

public class WifiAccessPoint {

    private String macAddress = "";

    private int signalStrength;

    private long age;

    private int signalToNoiseRatio;

    private int channel;

    private int frequency;

    private String ssid;

    public WifiAccessPoint(String macAddress,
                           int signalStrength,
                           long age,
                           int signalToNoiseRatio,
                           int channel,
                           int freequency,
                           String ssid) {
        this.macAddress = macAddress;
        this.signalStrength = signalStrength;
        this.age = age;
        this.signalToNoiseRatio = signalToNoiseRatio;
        this.channel = channel;
        this.frequency = freequency;
        this.ssid = ssid;
    }

    public int getFrequency() {
        return frequency;
    }

    public String getSsid() {
        return ssid;
    }

    /**
     * Both null and an empty string count as absent, and GeolocationClient then skips the whole
     * access point.
     */
    public boolean hasMacAddress() {
        return macAddress != null && !"".equals(macAddress);
    }

    public String getMacAddress() {
        return macAddress;
    }

    // Integer.MAX_VALUE marks a value that could not be obtained
    public boolean hasSignalStrength() {
        return Integer.MAX_VALUE != this.signalStrength;
    }

    public int getSignalStrength() {
        return signalStrength;
    }

    /**
     * age is a long compared against Integer.MAX_VALUE, so only that exact value means absent; a
     * larger long counts as present.
     */
    public boolean hasAge() {
        return Integer.MAX_VALUE != this.age;
    }

    public long getAge() {
        return age;
    }

    public boolean hasSignalToNoiseRatio() {
        return Integer.MAX_VALUE != this.signalToNoiseRatio;
    }

    public int getSignalToNoiseRatio() {
        return signalToNoiseRatio;
    }

    public boolean hasChannel() {
        return Integer.MAX_VALUE != this.channel;
    }

    public int getChannel() {
        return channel;
    }
}
