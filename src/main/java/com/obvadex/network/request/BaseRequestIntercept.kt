/*
 * Encrypts outgoing request bodies and decrypts the matching response data. request() records in
 * isEncrypt whether it encrypted a body, and response() acts only on that flag, so each response
 * must pass through after its own request.
 */
package com.obvadex.network.request

import com.obvadex.network.NetworkResponse
import com.obvadex.network.encrypt.InfinitiesEncryptUtils
import com.obvadex.network.interceptor.InfinitiesInterceptor
import com.obvadex.network.toolbox.InfinitiesRequest

/**
 * 请求体加密与响应数据解密的拦截器
 */
internal class BaseRequestIntercept : InfinitiesInterceptor {

    /**
     * Created once on first use and shared with dynamicPassword by every encrypt and decrypt call
     * of this instance, so response data is decrypted with the same values its request used.
     */
    private val vector: String by lazy { InfinitiesEncryptUtils.generateVector() }

    private val dynamicPassword: String by lazy { InfinitiesEncryptUtils.generateDynamicPassword() }

    var isEncrypt = false

    override fun request(request: InfinitiesRequest): InfinitiesRequest {
        if (!request.isNeedEncrypt) {
            isEncrypt = false
            return request
        }
        isEncrypt = request.getBodyContent() != null
        if (isEncrypt) {
            request.setBodyContent(InfinitiesEncryptUtils.encrypt(request.getBodyContent(), dynamicPassword, vector))
            request.addHeader("X-AuthToken", InfinitiesEncryptUtils.generateEncryptHeader(dynamicPassword, vector))
        }
        return request
    }

    override fun response(networkResponse: NetworkResponse): NetworkResponse {
        if (isEncrypt) {
            val data = networkResponse.data
            if (data != null && data.isNotEmpty()) {
                val content = InfinitiesEncryptUtils.decrypt(data, dynamicPassword, vector)
                // If decryption yields null, the original bytes are returned unchanged.
                if (content == null) {
                    return networkResponse
                }
                networkResponse.data = content.toByteArray()
            }
        }
        return networkResponse
    }
}
