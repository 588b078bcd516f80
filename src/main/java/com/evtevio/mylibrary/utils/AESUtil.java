/*
 * Encrypts and decrypts text with AES in GCM mode under a key that is the 32-byte SHA-256 of a
 * seed string. encrypt draws a fresh 12-byte IV for each call and returns Base64 of the IV
 * followed by the ciphertext and its 16-byte tag. decrypt splits that same layout apart, so it
 * only reads encrypt's output made with the same seed.
 */
package com.evtevio.mylibrary.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加解密：密钥为种子的SHA-256，密文为 Base64(IV + 加密数据)
 */
public class AESUtil {
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    private static final int IV_LENGTH = 12;

    public static String encrypt(String seed, String text) throws Exception {
        byte[] iv = new byte[IV_LENGTH];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, getKey(seed), new GCMParameterSpec(128, iv));
        // For the 3-byte text abc this gives 3 + 16 = 19 bytes; with the IV added it is 31 bytes,
        // which Base64 turns into 44 characters.
        byte[] encrypted = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        byte[] result = new byte[IV_LENGTH + encrypted.length];
        System.arraycopy(iv, 0, result, 0, IV_LENGTH);
        System.arraycopy(encrypted, 0, result, IV_LENGTH, encrypted.length);
        return Base64.encodeToString(result, Base64.NO_WRAP);
    }

    public static String decrypt(String seed, String encrypted) throws Exception {
        byte[] data = Base64.decode(encrypted, Base64.NO_WRAP);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, getKey(seed), new GCMParameterSpec(128, data, 0, IV_LENGTH));
        // A different seed or altered data fails the tag check here and throws instead of
        // returning text.
        byte[] decrypted = cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
        return new String(decrypted, StandardCharsets.UTF_8);
    }

    private static SecretKeySpec getKey(String seed) throws Exception {
        byte[] key = MessageDigest.getInstance("SHA-256").digest(seed.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(key, "AES");
    }
}
