package com.obvadex.base.const_

import com.obvadex.utils.getAndroidID
import com.obvadex.utils.getAppVersionCode
import com.obvadex.utils.getAppVersionName
import com.obvadex.utils.channelName
import com.obvadex.utils.getMyUUID
import com.obvadex.utils.packageName
import org.json.JSONObject
import java.net.URLEncoder

/**
 * The app and device fields sent with the config requests and the login requests.
 */
object JsonUtils {

    /**
     * Query string appended to a URL without one, starting with "?": package name, channel and
     * version.
     */
    val commonQuery: String
        get() = "?" + appFields().joinToString("&") { (key, value) ->
            key + "=" + URLEncoder.encode(value, "UTF-8")
        }

    /**
     * JSON body of the login, refresh and WeChat-bind requests: the device's suuid and Android id,
     * the app fields, and the values given ([wxCode] is the WeChat authorization code).
     */
    fun getNetDataStr(phone: String, smsCode: String, wxCode: String): String {
        val json = JSONObject()
        json.put("suuid", getMyUUID())
        json.put("device_id", getAndroidID())
        for ((key, value) in appFields()) {
            json.put(key, value)
        }
        json.put("phone", phone)
        json.put("sms_code", smsCode)
        json.put("code", wxCode)
        return json.toString()
    }

    private fun appFields(): List<Pair<String, String>> {
        return listOf(
            "package_name" to packageName,
            "channel" to (channelName ?: ""),
            "version_name" to getAppVersionName(),
            "version_code" to getAppVersionCode().toString()
        )
    }
}
