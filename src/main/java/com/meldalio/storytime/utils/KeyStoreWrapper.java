/*
 * Wraps the AndroidKeyStore. It generates self-signed RSA pairs under an alias and reads them back
 * as private keys, public keys or pairs. One loaded KeyStore instance is shared by all methods,
 * and the context is used only to build the generation spec.
 */
package com.meldalio.storytime.utils;

import android.app.KeyguardManager;
import android.content.Context;
import android.security.KeyPairGeneratorSpec;

import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.util.Calendar;

import javax.security.auth.x500.X500Principal;

/**
 * Holds the RSA key pairs that CipherWrapper keeps in the device's AndroidKeyStore; the private
 * key never leaves the key store.
 */
public class KeyStoreWrapper {

    private static final String ANDROID_KEY_STORE = "AndroidKeyStore";

    private static final String RSA = "RSA";

    /**
     * Generated certificates are valid from the moment of creation for this many years.
     */
    private static final int KEY_VALIDITY_YEARS = 30;

    private final Context context;

    private final KeyStore keyStore;

    public KeyStoreWrapper(Context context) throws KeyStoreException, CertificateException, NoSuchAlgorithmException, IOException {
        this.context = context;
        keyStore = KeyStore.getInstance(ANDROID_KEY_STORE);
        // A KeyStore must be loaded before use; the AndroidKeyStore takes a null parameter because
        // it needs no file or password.
        keyStore.load(null);
    }

    /**
     * The key store protects keys only on a device locked with a PIN, pattern or password.
     */
    public static boolean isPassOrPinSet(Context context) {
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // A missing KeyguardManager counts as no lock being set.
        return keyguardManager != null && keyguardManager.isKeyguardSecure();
    }

    public boolean containsAlias(String alias) throws KeyStoreException {
        return keyStore.containsAlias(alias);
    }

    /**
     * Generates the pair inside the key store under the alias, replacing any pair already there.
     */
    public KeyPair createAndroidKeyStoreAsymmetricKey(String alias) throws NoSuchAlgorithmException,
            NoSuchProviderException, InvalidAlgorithmParameterException {
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        end.add(Calendar.YEAR, KEY_VALIDITY_YEARS);
        KeyPairGenerator generator = KeyPairGenerator.getInstance(RSA, ANDROID_KEY_STORE);
        // The spec gives the key store's self-signed certificate its fields: the subject CN=alias,
        // serial number 1 and a validity from now to 30 years ahead. For an alias "auth" the
        // subject is CN=auth.
        generator.initialize(new KeyPairGeneratorSpec.Builder(context)
                .setAlias(alias)
                .setSubject(new X500Principal("CN=" + alias))
                .setSerialNumber(BigInteger.ONE)
                .setStartDate(start.getTime())
                .setEndDate(end.getTime())
                .build());
        return generator.generateKeyPair();
    }

    /**
     * Returns null when the alias holds no pair.
     */
    public KeyPair getAndroidKeyStoreAsymmetricKeyPair(String alias) throws UnrecoverableKeyException,
            NoSuchAlgorithmException, KeyStoreException {
        PrivateKey privateKey = getPrivateKey(alias);
        PublicKey publicKey = getPublicKey(alias);
        if (privateKey == null || publicKey == null) {
            return null;
        }
        return new KeyPair(publicKey, privateKey);
    }

    /**
     * AndroidKeyStore keys carry no password, so null is passed; getKey returns null for an
     * unknown alias.
     */
    public PrivateKey getPrivateKey(String alias) throws UnrecoverableKeyException, NoSuchAlgorithmException,
            KeyStoreException {
        return (PrivateKey) keyStore.getKey(alias, null);
    }

    public PublicKey getPublicKey(String alias) throws KeyStoreException {
        // The public key is read from the pair's certificate, and an alias without a certificate
        // yields null.
        Certificate certificate = keyStore.getCertificate(alias);
        return certificate != null ? certificate.getPublicKey() : null;
    }
}
