/*
 * Builds and sends a request whose payload is the JSON body set by upJson(), passing the fixed
 * method code 1 to BaseRequest. Unlike DeleteRequest, it adds no query parameters and passes the
 * body to addBody() even when it is null or blank. execute() stores the request in httpRequest for
 * cancel().
 */
package com.obvadex.network.request

import com.obvadex.network.InfinitiesHttp
import com.obvadex.network.callback.CallBackProxy
import com.obvadex.network.callback.RequestResponseListener
import com.obvadex.network.callback.SimpleCallBack
import com.obvadex.network.exception.ApiException
import com.obvadex.network.interceptor.InfinitiesInterceptor
import com.obvadex.network.toolbox.InfinitiesRequest
import java.util.ArrayList

class PostRequest(
        infinitiesHttp: InfinitiesHttp,
        mBaseUrl: String?,
        url: String?,
        commonHeaders: MutableMap<String, String?>?,
        interceptors: ArrayList<InfinitiesInterceptor>,
        openDebug: Boolean,
        isEncrypt: Boolean)
    : BaseRequest<PostRequest>(infinitiesHttp, 1, mBaseUrl, url, commonHeaders, interceptors, openDebug, isEncrypt) {
    private var bodyContent: String? = null
    lateinit var httpRequest: InfinitiesRequest

    /**
     * Returns this so it can be chained before execute(); a later call replaces the earlier body.
     */
    fun upJson(json: String?): PostRequest {
        bodyContent = json
        return this
    }

    override fun cancel() {
        httpRequest.cancel()
    }

    fun <T> execute(callBack: SimpleCallBack<T>?): InfinitiesRequest {
        val builder = builder()
        builder.addBody(bodyContent)
        val request = builder.build()
        this.httpRequest = request
        request.setShouldCache(cacheMode)
        if (callBack != null) {
            // 匿名子类，用于保留回调的泛型类型
            val callBackProxy = object : CallBackProxy<T>(callBack) {}
            try {
                // A failure here, including a null type, is reported through onError with code
                // 400, and the request is still sent without a callback.
                val listener = RequestResponseListener<T>(this.isShowToast, callBack, callBackProxy.type!!, request.implicitId)
                request.setCallBack(listener)
            } catch (e: Exception) {
                callBack.onError(ApiException(e, 400))
            }
        }
        mInfinitiesHttp.execute(request)
        return request
    }
}
