/*
 * Called with a user once payment succeeds, it shows the success dialog with the selected price
 * and order time, and closing that dialog leaves through exitOrRedirect(true).
 */
package com.obvadex.chat.ui

import com.obvadex.chat.bean.SubscribeOrderBean
import com.obvadex.chat.bean.UserBean
import com.obvadex.chat.dialog.SubscribePaySuccessDialog

/**
 * 支付成功回调.
 * */
class PaySuccessUserAction(
    private val activity: ChatSubscribeActivity,
    private val orderBean: SubscribeOrderBean
) : Function1<UserBean?, Unit> {
    override fun invoke(userBean: UserBean?) {
        //支付成功
        val price = activity.priceTag?.price?.toString()
        SubscribePaySuccessDialog.show(
            activity, price, userBean,
            orderBean.time
        ) { activity.exitOrRedirect(true) }
    }
}
