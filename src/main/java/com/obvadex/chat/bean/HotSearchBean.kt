/*
 * Holds the hot_search list of search terms, which stays null until set.
 */
package com.obvadex.chat.bean

import com.obvadex.base.bean.BaseBean
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class HotSearchBean : BaseBean() {

    @SerializedName("hot_search")
    var hotSearch: ArrayList<String>? = null

}
