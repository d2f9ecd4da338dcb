package com.obvadex.network.encrypt;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The request/response encryption of EasyHttp.isEncrypt(true), which the server must speak too:
 * <ul>
 * <li>Per request the client draws a random AES-128 key and IV, each sent as 32 lowercase hex
 * digits (16 bytes), in the header {@code X-AuthToken: <key hex>:<iv hex>}.</li>
 * <li>The request body (UTF-8 JSON) is sent as Base64 (standard alphabet, padded, one line) of
 * AES/CBC/PKCS5Padding(key, IV) over its UTF-8 bytes.</li>
 * <li>The server answers such a request the same way: the body is Base64 of
 * AES/CBC/PKCS5Padding(same key, same IV) over the UTF-8 envelope JSON. A body that does not
 * decrypt is read as plain text.</li>
 * </ul>
 * Requests without a body (GET) and requests sent with needEncrypt(false) go in plain text, with
 * no X-AuthToken.
 */
public final class InfinitiesEncryptUtils {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final SecureRandom RANDOM = new SecureRandom();

    private InfinitiesEncryptUtils() {
    }

    /**
     * @return a random AES-128 key as 32 hex digits
     */
    public static String generateDynamicPassword() {
        return randomHex();
    }

    /**
     * @return a random IV as 32 hex digits
     */
    public static String generateVector() {
        return randomHex();
    }

    /**
     * @return the X-AuthToken value for key and IV
     */
    public static String generateEncryptHeader(String key, String vector) {
        return key + ":" + vector;
    }

    /**
     * @return Base64 of the encrypted UTF-8 bytes of content, or null when content is null
     */
    public static String encrypt(String content, String key, String vector) {
        if (content == null) {
            return null;
        }
        try {
            byte[] encrypted = cipher(Cipher.ENCRYPT_MODE, key, vector)
                    .doFinal(content.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * @param data Base64 text of an encrypted body
     * @return the decrypted UTF-8 text, or null when data is not such a body
     */
    public static String decrypt(byte[] data, String key, String vector) {
        try {
            byte[] encrypted = Base64.decode(new String(data, StandardCharsets.US_ASCII).trim(), Base64.DEFAULT);
            return new String(cipher(Cipher.DECRYPT_MODE, key, vector).doFinal(encrypted), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static Cipher cipher(int mode, String key, String vector) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, new SecretKeySpec(fromHex(key), "AES"), new IvParameterSpec(fromHex(vector)));
        return cipher;
    }

    private static String randomHex() {
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        StringBuilder hex = new StringBuilder(32);
        for (byte b : bytes) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    private static byte[] fromHex(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
