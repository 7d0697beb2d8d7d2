/*
 * Encodes bytes to Base64 text and decodes it back, writing to an OutputStream. Encode packs each
 * three bytes into four six-bit indices into the alphabet, while decode gathers six bits per
 * character and writes a byte whenever eight are ready.
 */
package com.alnonor.android.view.authorization.utils;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Standard Base64 (RFC 4648 alphabet, '=' padding) written to a stream; used by Base64.
 */
public class Base64Encoder {

    private static final byte[] ENCODING_TABLE =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".getBytes();
    private static final byte PADDING = (byte) '=';

    /**
     * Maps a character below 128 to its six-bit value; 0xff marks characters outside the alphabet.
     */
    private final byte[] decodingTable = new byte[128];

    public Base64Encoder() {
        for (int i = 0; i < decodingTable.length; i++) {
            decodingTable[i] = (byte) 0xff;
        }
        for (int i = 0; i < ENCODING_TABLE.length; i++) {
            decodingTable[ENCODING_TABLE[i]] = (byte) i;
        }
    }

    /**
     * Encodes length bytes of data from off; returns the number of characters written.
     */
    public int encode(byte[] data, int off, int length, OutputStream out) throws IOException {
        int written = 0;
        int end = off + length;
        int i = off;
        // Only whole three-byte groups here; for length 5 the loop runs once and leaves rest 2.
        for (; i + 2 < end; i += 3) {
            // The & 0xff keeps sign extension of negative bytes out of the higher bits.
            int b = ((data[i] & 0xff) << 16) | ((data[i + 1] & 0xff) << 8) | (data[i + 2] & 0xff);
            out.write(ENCODING_TABLE[(b >>> 18) & 0x3f]);
            out.write(ENCODING_TABLE[(b >>> 12) & 0x3f]);
            out.write(ENCODING_TABLE[(b >>> 6) & 0x3f]);
            out.write(ENCODING_TABLE[b & 0x3f]);
            written += 4;
        }
        int rest = end - i;
        // One byte gives two characters and two pads; two bytes give three characters and one pad,
        // so output is a multiple of 4.
        if (rest == 1) {
            int b = (data[i] & 0xff) << 16;
            out.write(ENCODING_TABLE[(b >>> 18) & 0x3f]);
            out.write(ENCODING_TABLE[(b >>> 12) & 0x3f]);
            out.write(PADDING);
            out.write(PADDING);
            written += 4;
        } else if (rest == 2) {
            int b = ((data[i] & 0xff) << 16) | ((data[i + 1] & 0xff) << 8);
            out.write(ENCODING_TABLE[(b >>> 18) & 0x3f]);
            out.write(ENCODING_TABLE[(b >>> 12) & 0x3f]);
            out.write(ENCODING_TABLE[(b >>> 6) & 0x3f]);
            out.write(PADDING);
            written += 4;
        }
        return written;
    }

    /**
     * Decodes the Base64 text, skipping whitespace; returns the number of bytes written.
     */
    public int decode(String data, OutputStream out) throws IOException {
        int written = 0;
        int buffer = 0;
        int bits = 0;
        for (int i = 0; i < data.length(); i++) {
            char c = data.charAt(i);
            // Padding ends decoding; anything after it is ignored.
            if (c == PADDING) break;
            if (Character.isWhitespace(c)) continue;
            if (c >= decodingTable.length || decodingTable[c] == (byte) 0xff) {
                throw new IOException("invalid characters encountered in base64 data");
            }
            buffer = (buffer << 6) | decodingTable[c];
            bits += 6;
            // Four characters, 24 bits, give three bytes; two characters and two pads give 12
            // bits, one byte, and the last 4 bits are dropped.
            if (bits >= 8) {
                bits -= 8;
                out.write((buffer >>> bits) & 0xff);
                written++;
            }
        }
        return written;
    }
}
