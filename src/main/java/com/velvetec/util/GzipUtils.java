/*
 * Compresses a string's UTF-8 bytes into an in-memory gzip byte array, returning null after
 * logging if compression fails.
 */
package com.velvetec.util;

import android.annotation.SuppressLint;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.zip.GZIPOutputStream;

public class GzipUtils {
    @SuppressLint({"InlinedApi", "NewApi"})
    public static byte[] gzip(String s) {
        byte gzipped[] = null;
        byte utf8Bytes[] = null;
        try {
            // A null string throws NullPointerException out of this method, since only the
            // encoding error is caught.
            utf8Bytes = s.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            ByteArrayOutputStream byteStream = new ByteArrayOutputStream(utf8Bytes.length);
            GZIPOutputStream gzipStream = new GZIPOutputStream(byteStream);
            try {
                gzipStream.write(utf8Bytes);
            } finally {
                // Closing the gzip stream writes the last compressed data and the trailer, so
                // toByteArray must run after it to get a complete stream.
                gzipStream.close();
            }

            byteStream.close();
            gzipped = byteStream.toByteArray();
        } catch (Exception exception) {
            VelveTecLogger.exception("Couldn't gzip a data. Details: {0}", exception.getMessage());
        }

        return gzipped;
    }
}
