/*
 * Maps a broadcast's head_img and text JSON keys; both default to empty strings when absent.
 */
package com.obvadex.chat.bean

import com.obvadex.base.bean.BaseBean
import com.google.gson.annotations.SerializedName

class BroadcastsBean: BaseBean() {
    @SerializedName(value = "head_img")
    var image: String? = ""

    @SerializedName(value = "text")
    var text: String? = ""
}
