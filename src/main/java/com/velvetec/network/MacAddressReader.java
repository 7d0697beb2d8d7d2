/*
 * Looks for the network interface named wlan0 and formats its hardware address as uppercase hex
 * pairs joined by colons. No such interface, a null address, or any exception gives "".
 */
package com.velvetec.network;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * The Wi-Fi interface's hardware address as "AA:BB:CC:DD:EE:FF", or "" when the system hides it.
 */
public class MacAddressReader {

    public static String getMacAddress() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // The name match ignores case, and the first matching interface ends the search.
                if (!"wlan0".equalsIgnoreCase(networkInterface.getName())) {
                    continue;
                }
                byte[] address = networkInterface.getHardwareAddress();
                if (address == null) {
                    return "";
                }
                StringBuilder builder = new StringBuilder();
                for (byte b : address) {
                    if (builder.length() > 0) {
                        builder.append(':');
                    }
                    // Formatter treats a negative byte as unsigned, so byte -1 gives "FF", not a
                    // sign-extended value.
                    builder.append(String.format("%02X", b));
                }
                return builder.toString();
            }
        } catch (Exception e) {
            // no readable interface
        }
        return "";
    }
}
