/*
 * Subscription page payload parsed by Gson. It holds tips text and lists of broadcasts,
 * information items, price tags and evaluations, plus a countdown that defaults to 0.
 */
package com.obvadex.chat.bean

import com.obvadex.base.bean.BaseBean
import com.google.gson.annotations.SerializedName

class SubscribeBean : BaseBean() {


    @SerializedName("tips")
    var tips: String? = null

    @SerializedName("broadcasts")
    var broadcasts: List<BroadcastsBean>? = null

    @SerializedName("informations")
    var informations: List<InformationBean>? = null

    @SerializedName("price_tags")
    var priceTags: List<PriceTagsBean>? = null

    @SerializedName("count_down")
    var countDown: Long = 0L

    @SerializedName("evaluations")
    var evaluations: List<EvaluationsBean>? = null

    /**
     * Prints tips and every list for logging, but leaves out countDown.
     */
    override fun toString(): String {
        return "SubscribeBean(tips=$tips, broadcasts=$broadcasts, informations=$informations, priceTags=$priceTags, evaluations=$evaluations)"
    }


}
