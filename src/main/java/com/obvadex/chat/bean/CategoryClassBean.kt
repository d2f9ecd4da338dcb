/*
 * Wraps a single titles array of strings from JSON, null when the key is absent.
 */
package com.obvadex.chat.bean

import com.obvadex.base.bean.BaseBean
import com.google.gson.annotations.SerializedName

class CategoryClassBean : BaseBean() {

    /**
     * titles : ["电子商务","艺术与写作","科技","生活服务","房地产"]
     */
    @SerializedName( value = "titles")
    var titles: List<String>? = null
}
