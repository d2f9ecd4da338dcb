/*
 * Width and height pair parsed by Gson, with isSelected marking which size is chosen in a list.
 */
package com.obvadex.chat.bean

import com.obvadex.base.bean.BaseBean
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SizesBean : BaseBean(), Serializable {
    @SerializedName("width")
    var width: Int = 0

    @SerializedName("height")
    var height: Int = 0

    //新增字段用于展示选中框的，非gson解析字段
    var isSelected = false

}
