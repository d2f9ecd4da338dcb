package com.obvadex.ads.mediation.v2.mix.crypto;

import com.obvadex.network.encrypt.InfinitiesEncryptUtils;

/**
 * Body encryption of the ad client when the server's config asks for it: the same scheme as the
 * app's network layer (InfinitiesEncryptUtils), so one server speaks both. A random key and IV
 * per interceptor, sent in the X-AuthToken header; bodies are Base64 of AES/CBC/PKCS5Padding.
 */
public final class CryptoHelper {

    private CryptoHelper() {
    }

    public static String getKey() {
        return InfinitiesEncryptUtils.generateDynamicPassword();
    }

    public static String getIv() {
        return InfinitiesEncryptUtils.generateVector();
    }

    public static String cipher(String body, String iv, String key) {
        return InfinitiesEncryptUtils.encrypt(body, key, iv);
    }

    /**
     * @return the plain text, or null when data is not an encrypted body
     */
    public static String decipher(byte[] data, String iv, String key) {
        return InfinitiesEncryptUtils.decrypt(data, key, iv);
    }

    public static String buildAuthToken(String iv, String key) {
        return InfinitiesEncryptUtils.generateEncryptHeader(key, iv);
    }
}
