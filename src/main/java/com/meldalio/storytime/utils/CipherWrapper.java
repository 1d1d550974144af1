package com.meldalio.storytime.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Used to encrypt or decrypt data.
 * The algorithm uses AES GCM that allows for authenticated encryption.
 * This means that the encrypted data cannot be altered.
 */
public class CipherWrapper {

    public static final String SECRET_KEY = "secret_key";
    public static final String ANDROID_KEY_STORE = "AndroidKeyStore";
    public static final String RSA = "RSA";
    public static final String TRANSFORMATION_RSA = "RSA/ECB/PKCS1Padding";
    public static final String AES = "AES";
    public static final String TRANSFORMATION = "AES/GCM/NoPadding";
    /**
     * Splitting relies on this marker never appearing in Base64 output, which uses only letters,
     * digits, '+', '/', '=' and line breaks.
     */
    public static final String IV_SEPARATOR = "]]]]";
    private KeyStoreWrapper keyStoreWrapper;
    /**
     * Only written by encryptData; decryptData reads the IV from its input instead.
     */
    private byte[] iv;
    public static final String MASTER_KEY = "alias_for_aes_key";
    private Context context;

    public CipherWrapper(Context context) throws CertificateException, NoSuchAlgorithmException, KeyStoreException, IOException {

        this.context = context;
        keyStoreWrapper = new KeyStoreWrapper(context);
    }


    /**
     * Encrypt the given data.
     *
     * @param data the plain text data to be encrypted
     * @param sessionManager sessionManager used to get and save the secret key that encrypts data
     * @return the Base64 encoded IV, the IV separator and the Base64 encoded encrypted data
     */
    public String encryptData(String data, SessionManager sessionManager) throws Exception {
        byte[] encryptData;

        // Generate asymmetric key to encrypt secret key if it does not exist
        if (!keyStoreWrapper.containsAlias(MASTER_KEY)) {
            keyStoreWrapper.createAndroidKeyStoreAsymmetricKey(MASTER_KEY);
        }

        if (keyStoreWrapper.getPublicKey(MASTER_KEY) == null || keyStoreWrapper.getPrivateKey(MASTER_KEY) == null) {
            throw new Exception("Could not generate asymmetric key pair");
        }
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);

        // Reading the stored key unwraps it with RSA, which needs the key pair checked above.
        SecretKey secretKey = getSecretKey(sessionManager);

        // If the secret key does not exist, generate it
        if (secretKey == null) {
            secretKey = generateSecretKey();
            storeSecretKey(secretKey, sessionManager);
        }

        // No IV is passed, so the provider picks a fresh one; it must travel with the ciphertext
        // for decryption.
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);

        iv = cipher.getIV();
        String returnSting = Base64.encodeToString(iv, Base64.DEFAULT);
        returnSting += IV_SEPARATOR;

        encryptData = cipher.doFinal(data.getBytes("UTF-8"));

        returnSting += Base64.encodeToString(encryptData, Base64.DEFAULT);

        return returnSting;
    }

    /**
     * Decrypt the given data.
     *
     * @param data the encrypted data
     * @param sessionManager sessionManager used to get the secret key that was used to encrypt the data
     * @return the decrypted data, or an empty string if no secret key is stored
     */
    public String decryptData(String data, SessionManager sessionManager) throws Exception {
        byte[] decryptData;

        // The input must hold exactly one separator; zero or several parts are rejected.
        String[] dataArray = data.split(IV_SEPARATOR);
        if (dataArray.length != 2) {
            throw new IllegalArgumentException("Passed data is incorrect. There was no IV specified with it.");
        }

        String ivString = dataArray[0];
        data = dataArray[1];

        byte[] iv = Base64.decode(ivString, Base64.DEFAULT);

        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // The 128-bit tag length must match the length used when encrypting. A mismatched tag or
        // altered data makes doFinal throw.
        GCMParameterSpec spec = new GCMParameterSpec(128, iv);

        SecretKey secretKey = getSecretKey(sessionManager);
        // With no key stored, nothing can be decrypted, so an empty string is returned rather than
        // an exception.
        if (secretKey == null) {
            return "";
        }

        cipher.init(Cipher.DECRYPT_MODE, secretKey, spec);
        decryptData = Base64.decode(data, Base64.DEFAULT);

        return new String(cipher.doFinal(decryptData), "UTF-8");
    }

    /**
     * Returns the stored pair for the alias, creating it when absent.
     */
    private KeyPair getAsymmetricKeyPair(String keyStoreKey) throws UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException,
            CertificateException, NoSuchProviderException, IOException, InvalidAlgorithmParameterException {
        KeyPair asymmetricKeyPair = null;

        asymmetricKeyPair = keyStoreWrapper.getAndroidKeyStoreAsymmetricKeyPair(keyStoreKey);

        if (asymmetricKeyPair == null) {
            asymmetricKeyPair = keyStoreWrapper.createAndroidKeyStoreAsymmetricKey(keyStoreKey);
        }

        return asymmetricKeyPair;
    }



    @NonNull
    private SecretKey getSecretKey(SessionManager sessionManager) throws Exception {
        String encodedAndEncryptedKey = sessionManager.getPrefSecretKey();

        if (encodedAndEncryptedKey == null || encodedAndEncryptedKey.isEmpty()) {
            return null;
        }

        byte[] encryptedSecretKey = Base64.decode(encodedAndEncryptedKey, Base64.DEFAULT);
        // First decrypt the secret key
        byte[] encodedKey = rsaDecrypt(encryptedSecretKey, MASTER_KEY);
        // Get the secret key
        return getDecodedSecretKey(encodedKey);
    }

    @NonNull
    private SecretKey generateSecretKey() throws NoSuchAlgorithmException {
        KeyGenerator keyGenerator = KeyGenerator.getInstance(AES);

        // A 256-bit AES key, so the encoded form is 32 bytes.
        keyGenerator.init(256);

        return keyGenerator.generateKey();
    }

    private void storeSecretKey(SecretKey secretKey, SessionManager sessionManager) throws Exception {

        // Store secret key
        KeyPair keyPair = getAsymmetricKeyPair(MASTER_KEY);

        byte[] encodedKey = getEncodedAesKey(secretKey);

        // The key is stored only when a key pair was obtained; otherwise nothing is persisted, and
        // the next call generates a new key.
        if (keyPair != null) {
            byte[] encryptedKey = rsaEncrypt(encodedKey, MASTER_KEY);
            sessionManager.setPrefSecretKey(Base64.encodeToString(encryptedKey, Base64.DEFAULT));
        }
    }

    /**
     *
     * Encrypts the plain text message using RSA.
     *
     * @param secret The plaint text encryptedTextMessage to be encrypted.
     * @param mKeyAlias The alias of the key which must contain the public key to be used to encrypt this encryptedTextMessage.
     * @return The encrypted encryptedTextMessage.
     */
    private static byte[] rsaEncrypt(byte[] secret, String mKeyAlias) throws Exception {
        // Get the public key.
        // The public key is stored in a certificate and can be obtained from there.
        // The public key is retrieved to be used to encrypt the selected key so that it can be saved
        // encrypted through the session manager
        KeyStore mKeyStore = KeyStore.getInstance(ANDROID_KEY_STORE);
        // The Android key store takes no load parameters, so null is passed.
        mKeyStore.load(null);

        // Get the key entry
        KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry)mKeyStore.getEntry(mKeyAlias, null);
        // Set the cipher
        Cipher inputCipher = Cipher.getInstance(TRANSFORMATION_RSA);
        // Init the cipher
        inputCipher.init(Cipher.ENCRYPT_MODE, privateKeyEntry.getCertificate().getPublicKey());

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        CipherOutputStream cipherOutputStream = new CipherOutputStream(
                outputStream, inputCipher);
        cipherOutputStream.write(secret);
        // Closing flushes the cipher's final block; the output is incomplete without it.
        cipherOutputStream.close();

        return outputStream.toByteArray();
    }

    /**
     *
     * Decrypts the RSA encrypted text message.
     *
     * @param encrypted The encrypted text message to be decrypted.
     * @param alias The alias of the key in the keystore which contains the private key
     *              to be used for decrypting this encryptedTextMessage.
     * @return The decrypted encryptedTextMessage.
     */
    private byte[] rsaDecrypt(byte[] encrypted, String alias) throws Exception {
        KeyStore mKeyStore = KeyStore.getInstance(ANDROID_KEY_STORE);
        mKeyStore.load(null);
        // Get the private key entry
        KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry)mKeyStore.getEntry(alias, null);
        // Set the cipher to be RSA
        Cipher output = Cipher.getInstance(TRANSFORMATION_RSA);
        // Initiate the cipher with decrypt mode and the private key
        output.init(Cipher.DECRYPT_MODE, privateKeyEntry.getPrivateKey());

        // Use CipherInputStream because it wraps around a cipher decryption operation
        CipherInputStream cipherInputStream = new CipherInputStream(new ByteArrayInputStream(encrypted), output);
        ArrayList<Byte> values = new ArrayList<>();
        int nextByte;
        // read every decrypted byte with the cipher decryption operation
        while ((nextByte = cipherInputStream.read()) != -1) {
            values.add((byte)nextByte);
        }

        // Copy the decrypted data into an array of bytes from the list after the decrypting operations are finished
        byte[] bytes = new byte[values.size()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = values.get(i);
        }

        return bytes;
    }


    public byte[] getEncodedAesKey(SecretKey secretKey) {
        return secretKey.getEncoded();
    }

    /**
     * Rebuilds an AES key from its raw bytes; the whole array is used as key material.
     */
    public SecretKey getDecodedSecretKey(byte[] encodedSecretKey) {
        return new SecretKeySpec(encodedSecretKey, 0, encodedSecretKey.length, CipherWrapper.AES);
    }
}
