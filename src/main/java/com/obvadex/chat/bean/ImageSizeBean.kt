/*
 * Holds a status, a message, a list of image URLs and an end flag read from JSON.
 */
package com.obvadex.chat.bean

import com.obvadex.base.bean.BaseBean
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class ImageSizeBean: BaseBean() {

    @SerializedName("status")
    var status : Int? = null

    @SerializedName("urls")
    var urls : ArrayList<String>? = null

    @SerializedName("msg")
    var msg : String? = null

    /**
     * Starts at 1, END_FINISH_TYPE, so an unset value reads as finished; 0, END_TYPE, means not
     * finished.
     */
    @SerializedName("end")
    var end : Int? = 1

    companion object {
        // 0不结束 1结束
        const val END_TYPE: Int = 0
        const val END_FINISH_TYPE: Int = 1
    }

    override fun toString(): String {
        return "ImageSizeBean(status=$status, urls=$urls, msg=$msg, end=$end)"
    }


}
