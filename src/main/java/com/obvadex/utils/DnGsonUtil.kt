/*
 * Shares one default Gson instance for parsing JSON into a Class or a full Type and for
 * serializing objects back to JSON.
 */
package com.obvadex.utils

import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * @description 简单封装GSON解析
 */
object DnGsonUtil {

    val gson = Gson()

    fun <T> jsonToObject(json: String, typeOfT: Type): T {
        return gson.fromJson(json, typeOfT)
    }

    fun <T> stringToBean(json: String, c: Class<T>): T {
        return gson.fromJson(json, c)
    }

    fun toJson(obj: Any): String {
        return gson.toJson(obj)
    }
}
