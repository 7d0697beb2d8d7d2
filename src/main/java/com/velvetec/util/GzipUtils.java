package com.velvetec.util;

import android.annotation.SuppressLint;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.zip.GZIPOutputStream;

public class GzipUtils {
    @SuppressLint({"InlinedApi", "NewApi"})
    public static byte[] gzip(String s) {
        byte abyte0[] = null;
        byte buf[] = null;
        try {
            buf = s.getBytes("UTF-8");
        } catch (UnsupportedEncodingException exception0) {
            exception0.printStackTrace();
        }
        try {
            ByteArrayOutputStream objByteArrayOutputStream = new ByteArrayOutputStream(buf.length);
            GZIPOutputStream objGZIPOutputStream = new GZIPOutputStream(objByteArrayOutputStream);
            try {
                objGZIPOutputStream.write(buf);
            } finally {
                objGZIPOutputStream.close();
            }

            objByteArrayOutputStream.close();
            abyte0 = objByteArrayOutputStream.toByteArray();
        } catch (Exception exception) {
            VelveTecLogger.exception("Couldn't gzip a data. Details: {0}", exception.getMessage());
        }

        return abyte0;
    }
}
