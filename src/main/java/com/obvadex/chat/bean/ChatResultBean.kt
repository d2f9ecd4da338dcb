/*
 * Wraps one chat reply from JSON: a code, a msg and the ChatContentBean under data, which is null
 * when data is absent.
 */
package com.obvadex.chat.bean

import com.obvadex.base.bean.BaseBean
import com.google.gson.annotations.SerializedName

class ChatResultBean : BaseBean() {
    /**
     * These constants repeat ChatContentBean's values, with OK as 0; globalSessionId here is a
     * separate variable from ChatContentBean's.
     */
    companion object {
        const val OK = 0
        const val ERROR_DATA = -1   //出错了
        const val ERROR_STATUS_CODE_COMM = 1   //其他错误
        const val ERROR_STATUS_CODE_PARAM = 400    //参数错误
        const val ERROR_STATUS_CODE_SILENT = 202   //关键词静默
        const val ERROR_STATUS_CODE_SENSITIVE = 203   //有敏感词
        const val ERROR_STATUS_CODE_NO_FREE = 201   //免费次数不足

        const val CHAT_TYPE_LEFT = 1
        const val CHAT_TYPE_RIGHT = 2
        const val ERROR_STATUS_CODE_VIP_EXPIRE = 204 //VIP过期

        var globalSessionId = ""
    }

    @SerializedName(value = "data")
    var data: ChatContentBean? = null

    @SerializedName(value = "code")
    var code = 0

    @SerializedName(value = "msg")
    var msg: String? = null
}
