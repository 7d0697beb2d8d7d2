/*
 * Static Base64 helpers backed by one shared Base64Encoder instance. Strings are turned into UTF-8
 * bytes before encoding, encoded output is read back from an in-memory stream as UTF-8 text, and
 * decoding collects bytes in a stream. IOExceptions from the encoder are rethrown as unchecked
 * RuntimeExceptions.
 */
package com.alnonor.android.view.authorization.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

/**
 * Base64 utilities for the NemID login.
 */
public class Base64 {
    private static final Base64Encoder encoder = new Base64Encoder();

    public static String encode(String s) {
        try {
            return encode(s.getBytes("utf-8"));
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    public static String encode(byte[] s) {
        // Capacity hint of four characters per started three-byte group: 5 bytes give (5+2)/3 = 2
        // groups, so 8.
        int maxEncodedBytes = ((s.length + 2) / 3) * 4;
        ByteArrayOutputStream toEncode = new ByteArrayOutputStream(maxEncodedBytes);

        try {
            encoder.encode(s, 0, s.length, toEncode);
        } catch (IOException e) {
            throw new RuntimeException("exception encoding base64 string: " + e);
        }

        String encoded = null;
        try {
            encoded = toEncode.toString("utf-8");
        } catch (UnsupportedEncodingException e) {}

        return encoded;
    }

    public static byte[] decode(String s) {
        // Capacity hint only: 8 characters give (8/4)*3 = 6 bytes, and the stream grows if more
        // are written.
        int maxDecodedBytes = (s.length() / 4) * 3;

        ByteArrayOutputStream bos = new ByteArrayOutputStream(maxDecodedBytes);

        try {
            encoder.decode(s, bos);
        } catch (IOException e) {
            throw new RuntimeException("exception decoding base64 string: " + e);
        }

        return bos.toByteArray();
    }

}
