/*
 * Builds and sends a request from query parameters only, passing the fixed method code 0 to
 * BaseRequest. execute() stores the built InfinitiesRequest in httpRequest, so cancel() works only
 * after execute() has run; before that the lateinit access throws.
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

open class GetRequest(
        infinitiesHttp: InfinitiesHttp,
        mBaseUrl: String?,
        url: String?,
        commonHeaders: MutableMap<String, String?>?,
        interceptors: ArrayList<InfinitiesInterceptor>,
        openDebug: Boolean,
        isEncrypt: Boolean)
    : BaseRequest<GetRequest>(infinitiesHttp, 0, mBaseUrl, url, commonHeaders, interceptors, openDebug, isEncrypt) {
    lateinit var httpRequest: InfinitiesRequest

    override fun cancel() {
        httpRequest.cancel()
    }

    fun <T> execute(callBack: SimpleCallBack<T>?): InfinitiesRequest {
        val builder = builder()
        builder.addParam(params)
        val request = builder.build()
        this.httpRequest = request
        // cacheMode comes from BaseRequest and is applied to each request as it is built.
        request.setShouldCache(cacheMode)
        if (callBack != null) {
            // 匿名子类，用于保留回调的泛型类型
            val callBackProxy = object : CallBackProxy<T>(callBack) {}
            try {
                // If building the listener fails, callBack gets an ApiException with code 400, yet
                // execute() still sends the request with no listener set.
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
