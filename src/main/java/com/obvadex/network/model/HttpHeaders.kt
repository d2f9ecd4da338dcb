package com.obvadex.network.model

import java.util.Locale

/**
 * Header names and values to add to EasyHttp's common headers.
 */
class HttpHeaders {

    /**
     * Null until the first put.
     */
    var headersMap: LinkedHashMap<String, String?>? = null
        private set

    fun put(key: String, value: String?) {
        val map = headersMap ?: LinkedHashMap<String, String?>().also { headersMap = it }
        map[key] = value
    }

    companion object {
        /**
         * From the default locale, e.g. "zh-CN,zh;q=0.8".
         */
        val acceptLanguage: String?
            get() {
                val locale = Locale.getDefault()
                return if (locale.country.isEmpty()) locale.language
                else "${locale.language}-${locale.country},${locale.language};q=0.8"
            }

        /**
         * The platform's HTTP agent (system property http.agent).
         */
        val userAgent: String?
            get() = System.getProperty("http.agent")
    }
}
