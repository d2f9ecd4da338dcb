/*
 * Price option parsed by Gson, with a selection flag and a remaining time derived from the server
 * countdown and a local counter.
 */
package com.obvadex.chat.bean

import com.obvadex.base.bean.BaseBean
import com.obvadex.utils.dnLogD
import com.obvadex.utils.formatSeconds
import com.google.gson.annotations.SerializedName

class PriceTagsBean : BaseBean() {

    @SerializedName("product_id")
    var productId: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("price")
    var price: Int? = null

    @SerializedName("original_price")
    var originalPrice: Int? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("header_image")
    var headerImage: String? = null

    @SerializedName("count_down")
    var countDown: Long = 0L


    //新增字段用于展示选中框的，非gson解析字段
    var isSelected = false

    /**
     * The getter ignores the stored value and returns countDown minus mIndex, so countDown 60 and
     * mIndex 15 give 45.
     */
    var getContDownInt: Long = 0L
        get() = countDown - mIndex


    var mIndex: Int = 0
    /**
     * Empty once the remaining time reaches zero or below. Otherwise it is formatted by
     * formatSeconds, and each read logs mIndex.
     */
    var getContDownStr: String = ""
        get() = if (getContDownInt <= 0) {
            ""
        } else {
            dnLogD("index：${mIndex}")
            getContDownInt.formatSeconds()
        }
}
