/*
 * Two category lists parsed by Gson, keyed assistants_list and creations_list; either may be null.
 */
package com.obvadex.chat.bean

import com.obvadex.base.bean.BaseBean
import com.google.gson.annotations.SerializedName

class TogetherBean : BaseBean() {

    @SerializedName("assistants_list")
    var assistantsList: List<CategoryBean>? = null

    @SerializedName("creations_list")
    var creationsList: List<CategoryBean>? = null

}
