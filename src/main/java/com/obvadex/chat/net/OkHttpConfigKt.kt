/*
 * Keeps one shared OkHttp client, built on the first read of mOkhttp with 120-second connect, read
 * and write timeouts, and reused after that. getPostRequestBuilder wraps a string body as a POST
 * with MEDIA_TYPE, and the caller adds the URL and headers.
 */
@file:JvmName("OkHttpConfigKt")

package com.obvadex.chat.net

import java.util.concurrent.TimeUnit

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

private val okHttpClientLazy by lazy {
    OkHttpClient.Builder().apply {
        connectTimeout(120, TimeUnit.SECONDS)
        readTimeout(120, TimeUnit.SECONDS)
        writeTimeout(120, TimeUnit.SECONDS)
    }.build()
}

val MEDIA_TYPE: MediaType = "text/event-stream; charset=utf-8".toMediaType()

val mOkhttp: OkHttpClient
    get() = okHttpClientLazy

fun getPostRequestBuilder(jsonBody: String): Request.Builder {
    // The body is encoded as UTF-8 because of the charset in MEDIA_TYPE.
    val body: RequestBody = jsonBody.toRequestBody(MEDIA_TYPE)
    val requestBuilder = Request.Builder()

    return requestBuilder.post(body)
}


fun methodCallBack() {
    val builder = getPostRequestBuilder("jsonBody")
    val request = builder.addHeader("token", "hah")
        .url("")
        .build()
    mOkhttp.newCall(request).execute()
}
