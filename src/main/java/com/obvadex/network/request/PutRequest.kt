/*
 * Builds and sends a request with the JSON body from upJson(), passing the fixed method code 2 to
 * BaseRequest and forwarding isAllEncrypt as its last argument. The flow matches PostRequest: the
 * body goes to addBody() unchecked, no query parameters are added, and the built request is kept
 * in httpRequest for cancel().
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

class PutRequest(
        infinitiesHttp: InfinitiesHttp,
        mBaseUrl: String?,
        url: String?,
        commonHeaders: MutableMap<String, String?>?,
        interceptors: ArrayList<InfinitiesInterceptor>,
        openDebug: Boolean,
        isAllEncrypt: Boolean)
    : BaseRequest<PutRequest>(infinitiesHttp, 2, mBaseUrl, url, commonHeaders, interceptors, openDebug, isAllEncrypt) {
    private var bodyContent: String? = null
    lateinit var httpRequest: InfinitiesRequest

    /**
     * Relies on httpRequest, so it throws if execute() has not run yet; after several execute()
     * calls it cancels only the latest request.
     */
    override fun cancel() {
        httpRequest.cancel()
    }

    fun upJson(json: String?): PutRequest {
        bodyContent = json
        return this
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
                val listener = RequestResponseListener<T>(this.isShowToast, callBack, callBackProxy.type!!, request.implicitId)
                request.setCallBack(listener)
            } catch (e: Exception) {
                callBack.onError(ApiException(e, 400))
            }

        }
        // Runs even when listener setup failed, so in that case the request is sent without a
        // callback.
        mInfinitiesHttp.execute(request)
        return request
    }
}
