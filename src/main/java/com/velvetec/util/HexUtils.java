/*
 * Formats byte arrays as uppercase hex pairs joined by colons, using per-byte lookup tables filled
 * once in the static block.
 */
package com.velvetec.util;

public class HexUtils {
    private static final char HEX_CHARS[] = {
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
    };
    private static final char HEX_HIGH[] = new char[256];
    private static final char HEX_LOW[] = new char[256];

    private static final byte DECODE_TABLE[] = new byte[103];

    static {
        for (int i = 0; i < 256; i++) {
            // Each index is an unsigned byte value; for 0xAB the tables hold 'A' in HEX_HIGH and
            // 'B' in HEX_LOW.
            HEX_HIGH[i] = HEX_CHARS[i >> 4 & 0xF];
            HEX_LOW[i] = HEX_CHARS[i & 0xF];
        }
        for (int i = 0; i <= 70; i++)
            DECODE_TABLE[i] = -1;

        for (int i = 0; i < 10; i++)
            DECODE_TABLE[i + 48] = (byte)i;

        for (int i = 0; i < 6; i++) {
            DECODE_TABLE[i + 65] = (byte)(i + 10);
            DECODE_TABLE[i + 97] = (byte)(i + 10);
        }

    }

    /**
     * Bytes {0x0A, 0xFF} give 0A:FF and an empty array gives an empty string; with flag set,
     * {0x41, 0x00} gives 41: because the colon is appended before the zero byte is reached.
     */
    public static String toColonHex(byte bytes[], boolean flag) {
        StringBuilder stringbuilder = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            int k = bytes[i] & 0xff;
            // when flag is set, a trailing zero byte is skipped
            if(flag && k == 0 && i == bytes.length - 1)
                break;
            stringbuilder.append(HEX_HIGH[k]);
            stringbuilder.append(HEX_LOW[k]);
            if(i < bytes.length - 1)
                stringbuilder.append(':');
        }
        return stringbuilder.toString();
    }
}
