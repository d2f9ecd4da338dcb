/*
 * Gson-mapped form item with type, title and placeholder, plus titleEditText and numbLine kept
 * alongside; Serializable so the whole item can be passed around.
 */
package com.obvadex.chat.bean

import com.obvadex.base.bean.BaseBean
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ItemsBeanX : BaseBean(), Serializable {

    @SerializedName("type")
    var type: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("placeholder")
    var placeholder: String? = null

    //用户输入的内容
    var titleEditText: String = ""

    //行
    var numbLine: Int = 1

    companion object {
        const val TYPE = "short"

    }
}
