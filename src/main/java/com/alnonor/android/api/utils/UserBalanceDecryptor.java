/*
 * Decrypts hex-encoded AES-CBC data with PKCS7 padding into a string, using a key fitted to 32
 * bytes and an IV fitted to 16.
 */
package com.alnonor.android.api.utils;

import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class UserBalanceDecryptor {

    static public String decrypt(String data, String key, String iv) throws Exception {
        byte[] dataBytes = getBytesFromHexString(data);
        // Key and IV are UTF-8 encoded, then zero-padded or truncated: a 5-byte key becomes those
        // bytes plus 27 zero bytes, and a 40-byte key keeps its first 32.
        byte[] keyBytes = getBytesFromStringWithExactSize(key, 32);
        byte[] ivBytes = getBytesFromStringWithExactSize(iv, 16);

        SecretKeySpec skeySpec = new SecretKeySpec(keyBytes, "AES");
        IvParameterSpec ivParameterSpec = new IvParameterSpec(ivBytes);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivParameterSpec);
        byte[] resultBytes = cipher.doFinal(dataBytes);
        // The plaintext bytes are decoded with the platform default charset.
        return new String(resultBytes);
    }

    /**
     * Each pair of hex digits becomes one byte, high digit first: a3 gives 0xA3, stored as -93.
     */
    static private byte[] getBytesFromHexString(String hexString) {
        byte[] resultBytes = new byte[hexString.length() / 2];
        for (int i = 0; i < hexString.length(); i+=2) {
            int low = Character.digit(hexString.charAt(i + 1), 16);
            int high = Character.digit(hexString.charAt(i), 16);
            resultBytes[i/2] = (byte) ((high << 4) + low);
        }
        return resultBytes;
    }

    static private byte[] getBytesFromStringWithExactSize(String string, int size) throws UnsupportedEncodingException {
        byte[] resultBytes = new byte[size];
        byte[] utf8Bytes = string.getBytes("UTF-8");
        System.arraycopy(utf8Bytes, 0, resultBytes, 0, Math.min(size, utf8Bytes.length));
        return resultBytes;
    }
}
