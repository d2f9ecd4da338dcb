/*
 * Holds the result of a creation request from JSON: status, task id, an estimated time and msg,
 * plus a statusCode field with no annotation.
 */
package com.obvadex.chat.bean

import com.obvadex.base.bean.BaseBean
import com.google.gson.annotations.SerializedName

class CreationResultBean : BaseBean() {
    companion object {
        /**
         * Unlike ChatResultBean, OK here is 200; the error codes reuse the chat values 201 to 204
         * and 400, and add 215 and 216.
         */
        const val OK = 200
        const val ERROR_DATA = -1  //出错了
        const val ERROR_STATUS_CODE_COMM = 1  //其他错误
        const val ERROR_STATUS_CODE_PARAM = 400 //绘画参数错误
        const val ERROR_STATUS_CODE_NO_FREE = 201 //开通会员才可绘画
        const val ERROR_STATUS_CODE_VIP_EXPIRE = 204 //开通会员才可绘画
        const val ERROR_STATUS_CODE_SILENT = 202 //关键词静默
        const val ERROR_STATUS_CODE_SENSITIVE = 203  //有敏感词
        const val ERROR_STATUS_CODE_PAINT_ERROR = 215 //绘画生成错误
        const val ERROR_STATUS_CODE_PAINT_NO_TIMES = 216 //次数不足
    }

    @SerializedName(value = "status")
    var status: String? = null //no  pending

    @SerializedName(value = "taskid")
    var taskId: String? = null

    @SerializedName(value = "good_estimate_time")
    var goodEstimateTime: String? = null

    @SerializedName(value = "msg")
    var msg: String? = null
    var statusCode = 0
}
