/*
 * Encrypts and decrypts short strings with an RSA key pair kept in the Android keystore under one
 * fixed alias. Both encrypt and decrypt go through getCryptoKey, which creates the pair on first
 * use, so the first call does more work and later calls reuse the same key. encrypt uses the
 * certificate's public key and emits Base64, and decrypt reverses this with the private key. Null
 * input, empty input and any failure all return an empty string.
 */
package com.alnonor.android.services;

import android.content.Context;
import android.security.KeyPairGeneratorSpec;
import android.util.Base64;

import java.math.BigInteger;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.util.Calendar;

import javax.crypto.Cipher;
import javax.security.auth.x500.X500Principal;

public class EncryptionService {

    /**
     * Changing the alias creates a new key pair, and strings encrypted under the old alias can
     * then no longer be decrypted.
     */
    private static final String KEYSTORE_ALIAS = "key_encrypt_v2";
    private static final String KEYSTORE_TYPE = "AndroidKeyStore";
    private static final String ALGORYTHM = "RSA";
    private static final String CIPHER_TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    public static String encrypt(Context context, String data) {
        if (data != null && !data.isEmpty()) {
            try {

                KeyStore.PrivateKeyEntry privateKeyEntry = getCryptoKey(context);
                Certificate certificate = privateKeyEntry.getCertificate();
                PublicKey publicKey = certificate.getPublicKey();

                Cipher cipher = Cipher.getInstance(CIPHER_TRANSFORMATION);
                cipher.init(Cipher.ENCRYPT_MODE, publicKey);

                // A single PKCS#1 RSA block holds at most the key size in bytes minus 11; longer
                // data makes doFinal throw, and the method then returns an empty string.
                byte[] encrypted = cipher.doFinal(data.getBytes());
                // Base64.DEFAULT wraps long output into lines, and decrypt decodes with the same
                // flag.
                return Base64.encodeToString(encrypted, Base64.DEFAULT);
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        } else {
            return "";
        }
    }

    public static String decrypt(Context context, String data) {
        if (data != null && !data.isEmpty()) {
            try {

                KeyStore.PrivateKeyEntry privateKeyEntry = getCryptoKey(context);
                PrivateKey privateKey = privateKeyEntry.getPrivateKey();

                Cipher cipher = Cipher.getInstance(CIPHER_TRANSFORMATION);
                cipher.init(Cipher.DECRYPT_MODE, privateKey);

                byte[] decrypted = cipher.doFinal(Base64.decode(data, Base64.DEFAULT));
                return new String(decrypted);
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        } else {
            return "";
        }
    }

    private static KeyStore.PrivateKeyEntry getCryptoKey(Context context) throws Exception {
        KeyStore keyStore = KeyStore.getInstance(KEYSTORE_TYPE);
        // The Android keystore must be loaded, here with a null parameter, before its entries can
        // be queried.
        keyStore.load(null);
        if (!keyStore.isKeyEntry(KEYSTORE_ALIAS)) {
            Calendar start = Calendar.getInstance();
            Calendar end = Calendar.getInstance();
            // The certificate is valid for 25 years from now; its self-signed subject CN is the
            // alias and its serial number is fixed at 1.
            end.add(Calendar.YEAR, 25);
            KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(context)
                    .setAlias(KEYSTORE_ALIAS)
                    .setSubject(new X500Principal("CN=" + KEYSTORE_ALIAS))
                    .setSerialNumber(BigInteger.ONE)
                    .setStartDate(start.getTime())
                    .setEndDate(end.getTime())
                    .build();
            KeyPairGenerator kpg = KeyPairGenerator.getInstance(ALGORYTHM, KEYSTORE_TYPE);
            kpg.initialize(spec);
            // Generating the pair stores it under the alias inside the keystore, so the entry read
            // below exists on both paths.
            kpg.generateKeyPair();
        }
        return (KeyStore.PrivateKeyEntry) keyStore.getEntry(KEYSTORE_ALIAS, null);
    }
}
