package com.obvadex.network.callback

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.obvadex.network.Response
import com.obvadex.network.error.InfinitiesError
import com.obvadex.network.exception.ApiException
import com.obvadex.utils.DnToastUtils
import java.lang.reflect.Type

/**
 * Turns the server's envelope {"code": Int, "msg": String, "data": T} into SimpleCallBack calls:
 * code 0 with data -> onSuccess(data read as [type]), code 0 with no or null data -> onCompleteOk,
 * any other code -> onError(ApiException(code, msg)) (and a toast of msg when [isShowToast]).
 * A failed request -> onError(ApiException(error, HTTP status or -1)); an unreadable body ->
 * onError(ApiException(cause, -1)). In a streamed response a line that is a JSON object is such
 * an envelope (e.g. the one carrying the chat's session_id); every other line goes to onFlow.
 */
class RequestResponseListener<T>(
    private val isShowToast: Boolean,
    private val callBack: SimpleCallBack<T>,
    private val type: Type,
    val implicitId: Int
) : Response.Listener<String> {

    override fun onSuccess(response: String?) {
        val code: Int
        val msg: String?
        val data: JsonElement?
        val bean: T?
        try {
            val json = JsonParser.parseString(response).asJsonObject
            code = json.get("code").asInt
            msg = json.get("msg")?.takeUnless { it.isJsonNull }?.asString
            data = json.get("data")?.takeUnless { it.isJsonNull }
            bean = if (code == 0 && data != null) gson.fromJson<T>(data, type) else null
        } catch (e: Exception) {
            callBack.onError(ApiException(e, -1))
            return
        }
        when {
            code != 0 -> {
                callBack.onError(ApiException(code, msg))
                if (isShowToast) showToast(this, msg)
            }
            data == null -> callBack.onCompleteOk()
            else -> callBack.onSuccess(bean)
        }
    }

    override fun onError(error: InfinitiesError) {
        callBack.onError(ApiException(error, error.statusCode))
    }

    override fun onFlow(implicitId: Int, chunk: String?) {
        if (chunk != null && chunk.trimStart().startsWith("{")) {
            onSuccess(chunk)
        } else {
            callBack.onFlow(implicitId, chunk)
        }
    }

    override fun onFlowCompleted(implicitId: Int) {
        callBack.onFlowCompleted(implicitId)
    }

    companion object {
        private val gson = Gson()

        @JvmStatic
        fun showToast(listener: RequestResponseListener<*>?, msg: String?) {
            if (!msg.isNullOrEmpty()) {
                DnToastUtils.showShort(msg)
            }
        }
    }
}
