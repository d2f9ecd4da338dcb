/*
 * Holds one evaluation entry. isShowTag is a nullable Boolean, so null must be handled apart from
 * false.
 */
package com.obvadex.chat.bean

import com.obvadex.base.bean.BaseBean
import com.google.gson.annotations.SerializedName

class EvaluationsBean: BaseBean() {

    @SerializedName("icon")
    var icon : String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("contents")
    var contents : String? = null

    @SerializedName("is_show_tag")
    var isShowTag : Boolean? = null


}
