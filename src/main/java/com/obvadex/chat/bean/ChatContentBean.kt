/*
 * Represents one chat message that Gson reads from JSON and a multi-type list shows. itemType
 * returns chatType, so CHAT_TYPE_LEFT (1) and CHAT_TYPE_RIGHT (2) choose the row layout.
 */
package com.obvadex.chat.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.obvadex.base.bean.BaseBean
import com.google.gson.annotations.SerializedName

class ChatContentBean : BaseBean(), MultiItemEntity {

    var statusCode = 0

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

        /**
         * A single companion variable shared by every instance in the process; it is separate from
         * ChatResultBean.globalSessionId.
         */
        var globalSessionId = ""
    }

    /**
     * New messages default to the left-hand type until set to CHAT_TYPE_RIGHT.
     */
    var chatType = CHAT_TYPE_LEFT
    var isFlowResponseComplete = false

    @SerializedName(value = "create_time")
    var createTime: String = ""
    var id = 0

    /**
     * 加一个本地会话id
     */
    @SerializedName(value = "session_id")
    var sessionId: String = ""

    /**
     * 免费次数
     */
    @SerializedName(value = "chat_send_count")
    var chatSendCount: String = ""

    //确保多条记录只有一个单选
    var selectStatus = -1

    override val itemType: Int
        get() = chatType

    var answer: String? = ""

    //chat 中是否继续生成
    var isContinue = true

    /**
     * 会员类型
     */
    @SerializedName(value = "vip_type")
    var vipType = 0
    var isDel = false
    var isLoading = false
    var isStartLoading = false
    var playStatus = 0
    var replyStatus = 0

    @SerializedName(value = "implicitId")
    var implicitId: Int = -1
}
