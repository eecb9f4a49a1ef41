/*
 * Encrypts a string with AES in CBC mode under a fresh random IV, and decrypts it back. getKey
 * makes a new 256-bit key. Security failures in both directions are wrapped in
 * IllegalStateException.
 */
package com.bratadex.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES encryption of the stored password. The text is Base64 of the IV followed by the cipher
 * text.
 */
public class Encryptor {
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final int IV_LENGTH = 16;

    public static Key getKey() throws NoSuchAlgorithmException {
        KeyGenerator generator = KeyGenerator.getInstance("AES");
        // Makes a 256-bit key. encrypt and decrypt instead take raw key bytes, which AES accepts
        // only at 16, 24 or 32 bytes.
        generator.init(256);
        return generator.generateKey();
    }

    public static String encrypt(String text, byte[] key) {
        try {
            byte[] iv = new byte[IV_LENGTH];
            // A fresh IV on every call means the same text and key give a different output each
            // time.
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            // PKCS5 padding rounds up to the next 16-byte block, so a 5-byte text gives 16 bytes
            // and a 16-byte text gives 32.
            byte[] encrypted = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            // The output is the 16-byte IV followed by the cipher text, so the 16-byte block above
            // becomes 32 bytes before Base64.
            byte[] out = new byte[IV_LENGTH + encrypted.length];
            System.arraycopy(iv, 0, out, 0, IV_LENGTH);
            System.arraycopy(encrypted, 0, out, IV_LENGTH, encrypted.length);
            // NO_WRAP keeps the Base64 text on one line with no line breaks.
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String decrypt(String encryptedText, byte[] key) {
        try {
            byte[] in = Base64.decode(encryptedText, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // The IV comes from the first 16 bytes. Input shorter than that makes IvParameterSpec
            // throw IllegalArgumentException, which this catch does not wrap.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(in, 0, IV_LENGTH));
            // The cipher text is everything after the IV. A wrong key or altered text usually
            // fails padding with a GeneralSecurityException, which is wrapped.
            return new String(cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
