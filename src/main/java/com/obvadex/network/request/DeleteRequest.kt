/*
 * Builds and sends a request carrying optional query parameters and an optional JSON body, passing
 * the fixed method code 3 to BaseRequest. upJson() stores the body, execute() builds the
 * InfinitiesRequest, attaches a typed listener and hands it to InfinitiesHttp, and cancel() acts
 * on the request that execute() stored.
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

open class DeleteRequest(
        infinitiesHttp: InfinitiesHttp,
        mBaseUrl: String?,
        url: String?,
        commonHeaders: MutableMap<String, String?>?,
        interceptors: ArrayList<InfinitiesInterceptor>,
        openDebug: Boolean,
        isEncrypt: Boolean)
    : BaseRequest<DeleteRequest>(infinitiesHttp, 3, mBaseUrl, url, commonHeaders, interceptors, openDebug, isEncrypt) {
    private var bodyContent: String? = null
    /**
     * Set only by execute(), so calling cancel() before execute() throws
     * UninitializedPropertyAccessException.
     */
    lateinit var httpRequest: InfinitiesRequest

    fun upJson(json: String?): DeleteRequest {
        bodyContent = json
        return this
    }

    override fun cancel() {
        httpRequest.cancel()
    }

    fun <T> execute(callBack: SimpleCallBack<T>?): InfinitiesRequest {
        val builder = builder()
        builder.addParam(params)
        // Null or blank bodies are skipped, so a body made only of spaces is not sent.
        if (!bodyContent.isNullOrBlank()) {
            builder.addBody(bodyContent)
        }
        val request = builder.build()
        this.httpRequest = request
        request.setShouldCache(cacheMode)
        if (callBack != null) {
            // 匿名子类，用于保留回调的泛型类型
            val callBackProxy = object : CallBackProxy<T>(callBack) {}
            try {
                // type!! throws if the proxy resolves no type; that exception, like any from the
                // listener constructor, is reported as an ApiException with code 400, and the
                // request is still executed with no listener set.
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
