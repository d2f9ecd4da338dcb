/*
 * Encrypts outgoing request bodies and decrypts response bodies with one key and IV pair. The pair
 * is fetched from CryptoHelper once, when the interceptor is built, and reused for every call.
 * Each request also gets an X-AuthToken header derived from the same pair, so requests and
 * responses through one instance always use matching values.
 */
package com.obvadex.ads.mediation.v2.mix.report;

import com.obvadex.ads.mediation.v2.mix.crypto.CryptoHelper;
import com.obvadex.ads.mediation.v2.network.NetworkResponse;
import com.obvadex.ads.mediation.v2.network.interceptor.InfinitiesInterceptor;
import com.obvadex.ads.mediation.v2.network.toolbox.Request;

class EncryptionInterceptor implements InfinitiesInterceptor {

    public final String key = CryptoHelper.getKey();
    public final String iv = CryptoHelper.getIv();

    public EncryptionInterceptor() {}

    @Override
    public Request request(Request request) {
        // 请求加密
        String encryptData = CryptoHelper.cipher(request.getBodyContent(), iv, key);
        request.setBodyContent(encryptData);
        // 请求头添加 authToken
        String authToken = CryptoHelper.buildAuthToken(iv, key);
        request.addHeader("X-AuthToken", authToken);

        return request;
    }

    @Override
    public NetworkResponse response(NetworkResponse response) {
        // 响应解密
        String decryptData = CryptoHelper.decipher(response.data, iv, key);
        if (decryptData != null) {

            // If decipher returns null, the original response bytes are kept unchanged. Otherwise
            // the decrypted text replaces them, encoded with the platform default charset.
            response.data = decryptData.getBytes();
        }

        return response;
    }

}
