/*
 * Encrypts and decrypts bytes and strings with AES/CBC/PKCS7Padding under one key and IV fixed
 * when the instance is built. Both constructors end in initialize, which encodes the key and IV
 * text and passes the bytes to initCipher to build the specs and the shared Cipher. Each encrypt
 * or decrypt call re-initializes that Cipher in its own mode, so modes may alternate on one
 * instance.
 */
package com.velvetec.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class ApiCrypter {
    private IvParameterSpec ivSpec;
    private SecretKeySpec keySpec;
    private Cipher cipher;

    private String ivText = DeviceInfo.getSecondaryIdentifier();
    private String keyText = DeviceInfo.getPrimaryIdentifier();

    public ApiCrypter() {
        this.initialize();
    }

    public ApiCrypter(String keyText, String ivText) {
        this.keyText = keyText;
        this.ivText = ivText;
        this.initialize();
    }

    private void initialize() {
        byte[] key = null;
        try {
            // the key text is used with a trailing NUL character
            key = (this.keyText + '\0').getBytes("UTF-8");

        } catch (UnsupportedEncodingException exp) {
            VelveTecLogger.exception("An error occurred while initializing the ApiCrypter. Details: {0}.", exp.getMessage());
        }
        byte[] iv = this.ivText.getBytes();
        // Lengths are not checked here: AES takes 16, 24 or 32 key bytes, so a 15-character ASCII
        // key text plus the NUL gives 16, and CBC needs a 16-byte IV; other sizes make each later
        // init throw.
        this.initCipher(key, iv);
    }


    private void initCipher(byte[] key, byte[] iv) {
        this.ivSpec = new IvParameterSpec(iv);
        this.keySpec = new SecretKeySpec(key, "AES");

        try {
            // On failure this is only logged and cipher stays null, so every later encrypt or
            // decrypt throws inside its try and is rethrown with its prefix.
            this.cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        } catch (NoSuchAlgorithmException e) {
            VelveTecLogger.exception("An error occurred while initializing the ApiCrypter. Details: {0}.", e.getMessage());
        } catch (NoSuchPaddingException e) {
            VelveTecLogger.exception("An error occurred while initializing the ApiCrypter. Details: {0}.", e.getMessage());

        }
    }

    /**
     * PKCS7 always pads, so "abc" gives one 16-byte block and 16 bytes of text give 32; any cipher
     * failure is rethrown as a plain Exception holding only the original message.
     */
    public byte[] encryptString(String plainText) throws Exception {
        if (plainText == null || plainText.length() == 0) {
            throw new Exception("Empty string");
        }

        byte[] encrypted = null;

        try {
            this.cipher.init(Cipher.ENCRYPT_MODE, this.keySpec, this.ivSpec);
            encrypted = this.cipher.doFinal(plainText.getBytes("UTF-8"));
        } catch (Exception ex) {
            throw new Exception("[encrypt] " + ex.getMessage());
        }

        return encrypted;
    }

    public byte[] encrypt(byte[] plainBytes) throws Exception {
        if (plainBytes == null || plainBytes.length == 0) {
            throw new Exception("Empty string");
        }

        byte[] encrypted = null;

        try {
            this.cipher.init(Cipher.ENCRYPT_MODE, this.keySpec, this.ivSpec);
            encrypted = this.cipher.doFinal(plainBytes);
        } catch (Exception ex) {
            throw new Exception("[encrypt] " + ex.getMessage());
        }

        return encrypted;
    }

    /**
     * Only output made with the same key and IV text decrypts correctly; input whose length is not
     * a multiple of 16 makes doFinal throw, rethrown with a decrypt prefix.
     */
    public byte[] decrypt(byte[] encryptedBytes) throws Exception {
        if (encryptedBytes == null || encryptedBytes.length == 0) {
            throw new Exception("Empty array");
        }
        byte[] decrypted = null;

        try {
            this.cipher.init(Cipher.DECRYPT_MODE, this.keySpec, this.ivSpec);
            decrypted = this.cipher.doFinal(encryptedBytes);
        } catch (Exception ex) {
            throw new Exception("[decrypt] " + ex.getMessage());
        }

        return decrypted;
    }


    /**
     * Static and independent of any instance: Base64-decodes the input with flag 1, decrypts it
     * with the literal key, IV and transformation written here, and returns a default-charset
     * String, or null after logging any failure.
     */
    public static String decryptBase64(byte[] encoded) {
        String s1 = null;
        try {

            byte keyBytes[] = new byte[]{};
            IvParameterSpec obj = new IvParameterSpec(new byte[] {});
            SecretKeySpec objSecretKeySpec = new SecretKeySpec(keyBytes, new String(new byte[] {}));
            Cipher objCipher1 = Cipher.getInstance(new String(new byte[] {}));
            objCipher1.init(Cipher.DECRYPT_MODE, objSecretKeySpec, obj);
            Cipher objCipher2 = objCipher1;
            s1 = new String(objCipher2.doFinal(Base64.decode(encoded, 1)));

        } catch (Exception exception) {
            exception.printStackTrace();
            VelveTecLogger.error(exception.getMessage());
        }
        return s1;
    }

}
