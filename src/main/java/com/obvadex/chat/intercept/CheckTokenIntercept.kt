/*
 * Adds the saved login token to outgoing requests that would otherwise go out without one, and
 * passes responses through unchanged. When the shared common headers have no Authorization entry,
 * it loads the stored token into them through UserInfoManage and copies the result onto the
 * current request.
 */
package com.obvadex.chat.intercept

import com.obvadex.chat.login.UserInfoManage
import com.obvadex.network.EasyHttp
import com.obvadex.network.NetworkResponse
import com.obvadex.network.interceptor.InfinitiesInterceptor
import com.obvadex.network.toolbox.InfinitiesRequest
import com.obvadex.utils.DnSPUtils
import com.obvadex.utils.isNullOrEmpty

class CheckTokenIntercept : InfinitiesInterceptor {


    /**
     * 从本地读取token并添加到Authorization请求头
     */
    fun addTokenHeaderFromStorage() {
        val token =
            DnSPUtils.getInformation("key_mm_kv_token", "") as String
        if (!isNullOrEmpty(token)) {
            UserInfoManage.addHeader(token)
        }
    }

    override fun request(request: InfinitiesRequest): InfinitiesRequest {
        val headers = EasyHttp.getCommonHeaders()
        //查看头参里面是否有Authorization 这个字段
        if (headers == null || !headers.containsKey("Authorization")) {
            addTokenHeaderFromStorage()
            // The header is read back from the common headers instead of using the raw stored
            // token, so the request gets the Bearer-prefixed value built by
            // UserInfoManage.addHeader. If no token is stored, nothing is added.
            EasyHttp.getCommonHeaders()?.get("Authorization")?.let { request.addHeader("Authorization", it) }
        }
        return request
    }

    override fun response(response: NetworkResponse): NetworkResponse {
        return response
    }
}
