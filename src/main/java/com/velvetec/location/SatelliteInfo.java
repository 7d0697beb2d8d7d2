/*
 * Immutable snapshot of one satellite from either satellite API. The GNSS constructor fills svid,
 * C/N0 and constellation type, while the legacy GpsSatellite constructor fills PRN and SNR. Fields
 * the source does not provide keep -1 or false.
 */
package com.velvetec.location;

import android.location.GpsSatellite;

import com.velvetec.util.DeviceCapabilities;

public final class SatelliteInfo {
    private int svid = -1;
    private int prn = -1;
    private float cn0 = -1;
    private int constellationType = -1;
    private float snr = -1;
    private float azimuth = -1;
    private float elevation = -1;
    private boolean usedInFix = false;
    private boolean almanac = false; 
    private boolean ephemeris = false;

    /**
     * Used by the GNSS tracker with values read from GnssStatus at one index; prn and snr stay -1.
     */
    public SatelliteInfo(int svid, float azimuth, float elevation, boolean usedInFix, boolean almanac, boolean ephemeries, float cn0, int constellationType) {
        this.svid = svid;
        this.azimuth = azimuth;
        this.elevation = elevation;
        this.usedInFix = usedInFix;
        this.almanac = almanac;
        this.ephemeris = ephemeries;
        this.cn0 = cn0;
        this.constellationType = constellationType;
    }

    /**
     * Leaves svid, cn0 and constellationType at -1, so getConstellationName returns "unknown" for
     * these satellites when GNSS is supported.
     */
    public SatelliteInfo(GpsSatellite satellite) {
        this.prn = satellite.getPrn();
        this.snr = satellite.getSnr();
        this.azimuth = satellite.getAzimuth();
        this.elevation = satellite.getElevation();
        this.usedInFix = satellite.usedInFix();
        this.almanac = satellite.hasAlmanac();
        this.ephemeris = satellite.hasEphemeris();
    }

    public int getSvid() {
        return svid;
    }

    public int getPrn() {
        return prn;
    }

    public float getSnr() {
        return snr;
    }

    public float getElevation() {
        return elevation;
    }

    public float getAzimuth() {
        return azimuth;
    }

    public boolean hasEphemeris() {
        return ephemeris;
    }

    public boolean hasAlmanac() {
        return almanac;
    }

    public boolean isUsedInFix() {
        return usedInFix;
    }

    public float getCn0() {
        return cn0;
    }

    public int getConstellationType() {
        return constellationType;
    }

    /**
     * The codes match the GnssStatus constellation constants, so 3 gives "GLONASS". Without GNSS
     * support, every satellite reports "unsupported" whatever its type.
     */
    public String getConstellationName() {
        if (DeviceCapabilities.isGnssSupported()) {
            switch (getConstellationType()) {
                case 1:
                    return "GPS";
                case 5:
                    return "BEIDOU";
                case 3:
                    return "GLONASS";
                case 2:
                    return "SBAS";
                case 6:
                    return "GALILEO";
                case 4:
                    return "QZSS";

                default: return "unknown";
            }
        }

        return "unsupported";
    }
}
