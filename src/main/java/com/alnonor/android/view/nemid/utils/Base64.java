/*
 * Converts between bytes or UTF-8 strings and Base64 text by delegating to one shared
 * Base64Encoder. Encoding and decoding write into a ByteArrayOutputStream sized from the input
 * length. An IOException from the encoder is rethrown as a RuntimeException.
 */
package com.alnonor.android.view.nemid.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class Base64 {
    private static final Base64Encoder encoder = new Base64Encoder();

    public static String encode(String string) {
        String encoded = null;
        try {
            encoded = encode(string.getBytes("utf-8"));
        } catch (UnsupportedEncodingException x) {
            throw new RuntimeException(x);
        }

        return encoded;
    }

    public static String encode(byte[] bytes) {
        // Four characters per started group of three bytes. For example, 5 bytes give (5 + 2) / 3
        // * 4 = 8 characters.
        int len = (bytes.length + 2) / 3 * 4;
        ByteArrayOutputStream out = new ByteArrayOutputStream(len);

        try {
            encoder.encode(bytes, 0, bytes.length, out);
        } catch (IOException x) {
            throw new RuntimeException("exception encoding base64 string: " + x);
        }

        try {
            // Base64 output is ASCII, so reading it as UTF-8 gives the same characters.
            return out.toString("utf-8");
        } catch (UnsupportedEncodingException x) {
            return null;
        }
    }

    public static byte[] decode(String s) {
        // Only the initial buffer capacity; the stream grows if needed. An 8-character input
        // reserves 8 / 4 * 3 = 6 bytes.
        int len = s.length() / 4 * 3;
        ByteArrayOutputStream out = new ByteArrayOutputStream(len);

        try {
            encoder.decode(s, out);
        } catch (IOException x) {
            throw new RuntimeException("exception decoding base64 string: " + x);
        }

        return out.toByteArray();
    }
}
