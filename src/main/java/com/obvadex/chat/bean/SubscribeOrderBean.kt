/*
 * Order data parsed by Gson for a subscription purchase: order id, status, amount, time, callback
 * URL, and product, partner and prepay ids, plus the constant PAY_TYPE.
 */
package com.obvadex.chat.bean

import com.obvadex.base.bean.BaseBean
import com.google.gson.annotations.SerializedName

class SubscribeOrderBean : BaseBean() {


    @SerializedName("order_id")
    var orderId: String? = null

    @SerializedName("pt")
    var pt: String? = null

    @SerializedName("order_status")
    var orderStatus: Int? = null

    @SerializedName("call_back_url")
    var callBackUrl: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("amount")
    var amount: Int? = null

    @SerializedName("time")
    var time: String? = null


    //商品id
    @SerializedName("product_id")
    var productId: String? = ""

    @SerializedName("partner_id")
    var partnerId: String? = ""

    @SerializedName("prepay_id")
    var prepayId: String? = ""

    companion object {
        const val PAY_TYPE = 3
    }


}
