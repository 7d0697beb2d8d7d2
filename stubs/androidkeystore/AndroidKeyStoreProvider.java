/*
 * Stand-in for the platform's "AndroidKeyStore" security provider, which neither the plain JVM nor
 * Robolectric has. It holds the keys in memory for the life of the process: a KeyStore of type
 * "AndroidKeyStore" and an RSA KeyPairGenerator that takes a KeyPairGeneratorSpec, makes the key
 * pair and a self-signed X.509 certificate for it (the spec's subject, serial number and dates),
 * and stores both under the spec's alias. The host (the start or a test) calls install() once.
 */
package androidkeystore;

import android.security.KeyPairGeneratorSpec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.spec.AlgorithmParameterSpec;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The provider maps its two service names to the nested engine classes, and both engines share the
 * static ENTRIES map, so a pair made by RsaKeyPairGenerator can be read at once through any
 * KeyStore of this type loaded by the same class loader, and deleting an alias removes it for all
 * of them. Unlike the platform keystore, this stub registers only RSA pair generation, so asking
 * this provider for an EC generator fails with NoSuchAlgorithmException.
 */
public final class AndroidKeyStoreProvider extends Provider {

    public static final String NAME = "AndroidKeyStore";

    private static final Map<String, Entry> ENTRIES = new ConcurrentHashMap<>();

    public AndroidKeyStoreProvider() {
        super(NAME, 1.0, "In-memory stand-in for the Android keystore");
        put("KeyStore." + NAME, KeyStoreImpl.class.getName());
        put("KeyPairGenerator.RSA", RsaKeyPairGenerator.class.getName());
    }

    /**
     * Registers the provider, replacing one left by another class loader (another Robolectric
     * sandbox).
     */
    public static synchronized void install() {
        Provider installed = Security.getProvider(NAME);
        if (installed != null && installed.getClass() == AndroidKeyStoreProvider.class) {
            return;
        }
        if (installed != null) {
            Security.removeProvider(NAME);
        }
        Security.addProvider(new AndroidKeyStoreProvider());
    }

    private static final class Entry {
        final PrivateKey privateKey;
        final Certificate[] chain;
        final Date created;

        Entry(PrivateKey privateKey, Certificate[] chain) {
            this.privateKey = privateKey;
            this.chain = chain;
            this.created = new Date();
        }
    }

    public static final class KeyStoreImpl extends KeyStoreSpi {

        @Override
        public void engineLoad(InputStream stream, char[] password) {
            // The keys live in memory: there is nothing to read.
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
            throw new UnsupportedOperationException("AndroidKeyStore cannot be written to a stream");
        }

        @Override
        public Key engineGetKey(String alias, char[] password) {
            Entry entry = ENTRIES.get(alias);
            return entry == null ? null : entry.privateKey;
        }

        @Override
        public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter protParam) {
            Entry entry = ENTRIES.get(alias);
            return entry == null ? null : new KeyStore.PrivateKeyEntry(entry.privateKey, entry.chain);
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            Entry entry = ENTRIES.get(alias);
            return entry == null ? null : entry.chain.clone();
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            Entry entry = ENTRIES.get(alias);
            return entry == null ? null : entry.chain[0];
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            Entry entry = ENTRIES.get(alias);
            return entry == null ? null : new Date(entry.created.getTime());
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) throws KeyStoreException {
            if (!(key instanceof PrivateKey) || chain == null || chain.length == 0) {
                throw new KeyStoreException("Only a private key with its certificate chain can be stored");
            }
            ENTRIES.put(alias, new Entry((PrivateKey) key, chain.clone()));
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) throws KeyStoreException {
            throw new KeyStoreException("Encoded keys cannot be stored");
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) throws KeyStoreException {
            // Unlike the platform AndroidKeyStore, which can hold trusted certificate entries,
            // this stub rejects them, and engineIsCertificateEntry answers false for every alias.
            throw new KeyStoreException("Trusted certificates cannot be stored");
        }

        @Override
        public void engineDeleteEntry(String alias) {
            ENTRIES.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            return Collections.enumeration(ENTRIES.keySet());
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return ENTRIES.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return ENTRIES.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return ENTRIES.containsKey(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            for (Map.Entry<String, Entry> entry : ENTRIES.entrySet()) {
                if (entry.getValue().chain[0].equals(cert)) {
                    return entry.getKey();
                }
            }
            return null;
        }
    }

    public static final class RsaKeyPairGenerator extends KeyPairGeneratorSpi {

        private static final int DEFAULT_KEY_SIZE = 2048;

        private KeyPairGeneratorSpec spec;
        private SecureRandom random;

        @Override
        public void initialize(int keysize, SecureRandom random) {
            throw new IllegalArgumentException("AndroidKeyStore needs a KeyPairGeneratorSpec");
        }

        @Override
        public void initialize(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
            // Only the older KeyPairGeneratorSpec is accepted here, while the platform generator
            // also takes a KeyGenParameterSpec, which this stub rejects.
            if (!(params instanceof KeyPairGeneratorSpec)) {
                throw new InvalidAlgorithmParameterException("AndroidKeyStore needs a KeyPairGeneratorSpec");
            }
            this.spec = (KeyPairGeneratorSpec) params;
            this.random = random;
        }

        @Override
        public KeyPair generateKeyPair() {
            if (spec == null) {
                throw new IllegalStateException("Not initialized with a KeyPairGeneratorSpec");
            }
            try {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                int keySize = spec.getKeySize() > 0 ? spec.getKeySize() : DEFAULT_KEY_SIZE;
                if (random != null) {
                    generator.initialize(keySize, random);
                } else {
                    generator.initialize(keySize);
                }
                // The pair comes from the JVM's software RSA generator. Unlike keys made inside
                // the platform keystore, whose private key gives no encoding, this private key can
                // be exported.
                KeyPair keyPair = generator.generateKeyPair();
                Certificate certificate = selfSignedCertificate(keyPair, spec);
                ENTRIES.put(spec.getKeystoreAlias(), new Entry(keyPair.getPrivate(), new Certificate[]{certificate}));
                return keyPair;
            } catch (Exception e) {
                throw new IllegalStateException("Key generation failed", e);
            }
        }
    }

    // X.509 v1 certificate, DER-encoded by hand, signed SHA256withRSA by its own key.
    private static final byte[] SHA256_WITH_RSA = {
            0x30, 0x0d, 0x06, 0x09, 0x2a, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xf7, 0x0d, 0x01, 0x01, 0x0b, 0x05, 0x00};

    static Certificate selfSignedCertificate(KeyPair keyPair, KeyPairGeneratorSpec spec) throws Exception {
        byte[] name = spec.getSubjectDN().getEncoded();
        byte[] tbs = der(0x30,
                der(0x02, spec.getSerialNumber().toByteArray()),
                SHA256_WITH_RSA,
                name,
                der(0x30, time(spec.getStartDate()), time(spec.getEndDate())),
                name,
                keyPair.getPublic().getEncoded());
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(keyPair.getPrivate());
        signature.update(tbs);
        byte[] signed = signature.sign();
        byte[] bitString = new byte[signed.length + 1];
        System.arraycopy(signed, 0, bitString, 1, signed.length);
        byte[] encoded = der(0x30, tbs, SHA256_WITH_RSA, der(0x03, bitString));
        return CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(encoded));
    }

    private static byte[] time(Date date) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        boolean utcTime = year >= 1950 && year < 2050;
        SimpleDateFormat format = new SimpleDateFormat(utcTime ? "yyMMddHHmmss'Z'" : "yyyyMMddHHmmss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return der(utcTime ? 0x17 : 0x18, format.format(date).getBytes(StandardCharsets.US_ASCII));
    }

    private static byte[] der(int tag, byte[]... parts) {
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            content.write(part, 0, part.length);
        }
        int length = content.size();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(tag);
        if (length < 0x80) {
            out.write(length);
        } else {
            byte[] lengthBytes = BigInteger.valueOf(length).toByteArray();
            int offset = lengthBytes[0] == 0 ? 1 : 0;
            out.write(0x80 | (lengthBytes.length - offset));
            out.write(lengthBytes, offset, lengthBytes.length - offset);
        }
        byte[] body = content.toByteArray();
        out.write(body, 0, body.length);
        return out.toByteArray();
    }
}
