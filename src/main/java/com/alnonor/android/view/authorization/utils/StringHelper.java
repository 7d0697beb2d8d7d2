/*
 * Turns raw bytes into a String, always decoding them as UTF-8 whatever the platform's default
 * charset is.
 */
package com.alnonor.android.view.authorization.utils;

import java.nio.charset.Charset;

/**
 * String conversions for the NemID login.
 */
public class StringHelper {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    public static String toUtf8String(byte[] bytes) {
        return new String(bytes, UTF_8);
    }
}
