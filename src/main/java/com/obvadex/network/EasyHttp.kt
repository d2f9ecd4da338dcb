/*
 * Holds global HTTP configuration (base URL, common headers, interceptors, debug and encrypt
 * flags) and a builder for one shared InfinitiesHttp client. get, post, put and delete each create
 * a request object from the current values and the client. The client is built from the builder on
 * first access and then kept, so timeout, retry and log settings changed afterwards do not reach
 * it. The headers map is created on demand; init seeds it with Accept-Language and User-Agent when
 * those are non-empty.
 */
package com.obvadex.network

import android.text.TextUtils
import com.obvadex.network.interceptor.InfinitiesInterceptor
import com.obvadex.network.model.HttpHeaders
import com.obvadex.network.request.DeleteRequest
import com.obvadex.network.request.GetRequest
import com.obvadex.network.request.PostRequest
import com.obvadex.network.request.PutRequest
import java.util.concurrent.TimeUnit

object EasyHttp {

    /**
     * Used for both connect and read timeouts, in milliseconds.
     */
    const val DEFAULT_MILLISECONDS = 8000      //默认的超时时间
    const val DEFAULT_RETRY_COUNT = 1 //默认重试次数

    internal lateinit var baseUrl: String
    internal var headers: MutableMap<String, String?>? = null
    internal var infinitiesHttp: InfinitiesHttp? = null
        get() {
            // Built once on first read; nothing here resets the field, so later builder changes
            // are ignored.
            if (field == null) {
                field = infinitiesHttpBuilder.build()
            }
            return field
        }
    private var interceptors: ArrayList<InfinitiesInterceptor> = arrayListOf()

    private lateinit var infinitiesHttpBuilder: InfinitiesHttp.Builder

    //全局是否打开调试
    internal var isOpenDebug = false

    //全局是否开启Encrypt模式
    internal var isAllEncrypt = false

    /**
     * Runs once when the object is first accessed, before any request can be created.
     */
    init {
        baseUrl = ""
        infinitiesHttpBuilder = InfinitiesHttp.Builder()
            .connectTimeout(DEFAULT_MILLISECONDS.toLong(), TimeUnit.MILLISECONDS)
            .readTimeout(DEFAULT_MILLISECONDS.toLong(), TimeUnit.MILLISECONDS)
            .setRetryTimes(DEFAULT_RETRY_COUNT)
        val acceptLanguage = HttpHeaders.acceptLanguage
        if (!TextUtils.isEmpty(acceptLanguage)) {
            addCommonHeader("Accept-Language", acceptLanguage)
        }
        val userAgent = HttpHeaders.userAgent
        if (!TextUtils.isEmpty(userAgent)) {
            addCommonHeader("User-Agent", userAgent)
        }
    }

    @JvmStatic
    fun delete(url: String): DeleteRequest {
        // Every request is handed the same headers map and interceptor list that this object
        // holds.
        return DeleteRequest(
            infinitiesHttp!!,
            baseUrl,
            url,
            headers,
            interceptors,
            isOpenDebug,
            isAllEncrypt
        )
    }

    @JvmStatic
    fun get(url: String): GetRequest {
        return GetRequest(
            infinitiesHttp!!,
            baseUrl,
            url,
            headers,
            interceptors,
            isOpenDebug,
            isAllEncrypt
        )
    }

    @JvmStatic
    fun post(url: String): PostRequest {
        return PostRequest(
            infinitiesHttp!!,
            baseUrl,
            url,
            headers,
            interceptors,
            isOpenDebug,
            isAllEncrypt
        )
    }

    @JvmStatic
    fun put(url: String): PutRequest {
        return PutRequest(
            infinitiesHttp!!,
            baseUrl,
            url,
            headers,
            interceptors,
            isOpenDebug,
            isAllEncrypt
        )
    }

    /**
     * 设置传输加密，默认关闭
     */
    fun isEncrypt(isEncrypt: Boolean): EasyHttp {
        isAllEncrypt = isEncrypt
        return this
    }

    fun setBaseUrl(baseUrl: String): EasyHttp {
        this.baseUrl = baseUrl
        return this
    }

    /**
     * 写超时暂不生效，仅保持链式调用
     */
    fun setWriteTimeOut(writeTimeout: Long): EasyHttp {
        return this
    }

    /**
     * 设置全局的超时时间
     */
    fun setReadTimeOut(readTimeOut: Long): EasyHttp {
        // Only affects the client if it has not been built yet.
        infinitiesHttpBuilder.readTimeout(readTimeOut, TimeUnit.MILLISECONDS)
        return this
    }

    /**
     * 设置全局的超时时间
     */
    fun setConnectTimeout(connectTimeout: Long): EasyHttp {
        infinitiesHttpBuilder.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
        return this
    }

    /**
     * 设置重试次数
     * 默认次数为 DEFAULT_RETRY_COUNT
     */
    fun setRetryCount(retryCount: Int): EasyHttp {
        // Zero is accepted; only negative counts throw.
        if (retryCount < 0) throw IllegalArgumentException("retryCount must > 0")
        infinitiesHttpBuilder.setRetryTimes(retryCount)
        return this
    }

    /** 对所有请求添加作用于请求头的统一参数 */
    fun addCommonHeaders(httpHeaders: HttpHeaders): EasyHttp {
        if (headers == null) {
            headers = HashMap(4)
        }
        // Throws if the given HttpHeaders has no map; entries with an existing key overwrite it.
        val headersMap = httpHeaders.headersMap!!
        for ((key, value) in headersMap) {
            headers!!.put(key, value)
        }
        return this
    }

    /** 对所有请求添加作用于请求头的统一参数 */
    fun addCommonHeaders(headers: MutableMap<String, String>?): EasyHttp {
        if (this.headers == null) {
            this.headers = HashMap(4)
        }
        // A null argument throws; matching keys are overwritten.
        this.headers!!.putAll(headers!!)
        return this
    }

    fun addCommonHeader(key: String, value: String?): EasyHttp {
        if (headers == null) {
            headers = HashMap(4)
        }
        // A null value is stored as is.
        headers!!.put(key, value)
        return this
    }

    /**
     * 添加全局拦截器 为了预防Encrypt和Gzip数据顺序问题 需要自己根据情况添加
     */
    fun addInterceptor(interceptor: InfinitiesInterceptor): EasyHttp {
        interceptors.add(interceptor)
        return this
    }

    fun setInterceptors(list: ArrayList<InfinitiesInterceptor>) {
        // Replaces the list object, so the change applies to requests created after this call.
        this.interceptors = list
    }

    /**
     * Returns the live list, so changes made through it reach later requests.
     */
    fun getInterceptors() = this.interceptors

    fun setOpenDebug(openDebug: Boolean): EasyHttp {
        this.isOpenDebug = openDebug
        // The log flag, like the timeouts, reaches the client only if it is not built yet.
        infinitiesHttpBuilder.openLog(openDebug)
        return this
    }

    /**
     * 删除请求头的key
     */
    fun removeHeader(key: String) {
        // Does nothing if no header was ever added.
        headers?.remove(key)
    }

    /**
     * 删除所有请求头
     */
    fun removeAllHeader() {
        headers?.clear()
    }

    /**
     * Same effect as removeAllHeader.
     */
    fun clearAllHeader() {
        headers?.clear()
    }

    /**
     * @return 获取当前请求头
     */
    fun getCommonHeaders() = headers
}
