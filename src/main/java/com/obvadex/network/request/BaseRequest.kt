package com.obvadex.network.request

import com.obvadex.network.InfinitiesHttp
import com.obvadex.network.cache.model.CacheMode
import com.obvadex.network.interceptor.InfinitiesInterceptor
import com.obvadex.network.toolbox.InfinitiesRequest
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Settings shared by the four request kinds, and the InfinitiesRequest.Builder they start from.
 * When [baseUrl] is set (EasyHttp.setBaseUrl) every URL goes to it: an absolute URL keeps its
 * path and query, a relative one is appended.
 */
abstract class BaseRequest<R : BaseRequest<R>>(
    val mInfinitiesHttp: InfinitiesHttp,
    private val method: Int,
    private val baseUrl: String?,
    private val url: String?,
    private val commonHeaders: MutableMap<String, String?>?,
    private val interceptors: ArrayList<InfinitiesInterceptor>,
    private val openDebug: Boolean,
    private val isEncrypt: Boolean
) {
    val params: MutableMap<String, String> = LinkedHashMap()
    var cacheMode: CacheMode = CacheMode.NO_CACHE
        private set
    var isShowToast = false
        private set
    private var implicitId = -1
    private var needEncrypt: Boolean? = null
    private var flowResponse = false

    abstract fun cancel()

    fun params(key: String, value: String): R {
        params[key] = value
        return self()
    }

    fun cacheMode(cacheMode: CacheMode): R {
        this.cacheMode = cacheMode
        return self()
    }

    /** Toast the server's msg when it answers with an error code. */
    fun isShowToast(isShowToast: Boolean): R {
        this.isShowToast = isShowToast
        return self()
    }

    fun setImplicitId(implicitId: Int): R {
        this.implicitId = implicitId
        return self()
    }

    /** Overrides EasyHttp.isEncrypt for this request. */
    fun needEncrypt(needEncrypt: Boolean): R {
        this.needEncrypt = needEncrypt
        return self()
    }

    fun flowResponse(flowResponse: Boolean): R {
        this.flowResponse = flowResponse
        return self()
    }

    /**
     * The common headers (null values left out), the global interceptors, and for an encrypted
     * request its own BaseRequestIntercept after them.
     */
    fun builder(): InfinitiesRequest.Builder {
        val encrypt = needEncrypt ?: isEncrypt
        val builder = InfinitiesRequest.Builder(method, resolveUrl())
            .addInterceptor(interceptors)
            .needEncrypt(encrypt)
            .flowResponse(flowResponse)
            .implicitId(implicitId)
            .runMainUiThread(true)
        commonHeaders?.forEach { (key, value) -> if (value != null) builder.addHeader(key, value) }
        if (encrypt) {
            builder.addInterceptor(BaseRequestIntercept())
        }
        return builder
    }

    private fun resolveUrl(): String {
        val target = url.orEmpty()
        if (baseUrl.isNullOrEmpty()) {
            return target
        }
        val absolute = target.toHttpUrlOrNull()
            ?: return baseUrl.trimEnd('/') + "/" + target.trimStart('/')
        return baseUrl.trimEnd('/') + absolute.encodedPath +
                (absolute.encodedQuery?.let { "?$it" } ?: "")
    }

    @Suppress("UNCHECKED_CAST")
    private fun self(): R = this as R
}
