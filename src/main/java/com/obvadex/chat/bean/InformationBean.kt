/*
 * Holds an information entry's icon, title and description, each nullable and mapped from the JSON
 * key of the same name.
 */
package com.obvadex.chat.bean

import com.obvadex.base.bean.BaseBean
import com.google.gson.annotations.SerializedName

class InformationBean: BaseBean() {
    @SerializedName("icon")
    var icon : String? = null

    @SerializedName("title")
    var title : String? = null

    @SerializedName("description")
    var description : String? = null


}
