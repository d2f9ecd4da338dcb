package app.chat.common.view.listener.subscribe

import android.view.View
import com.obvadex.chat.bean.SubscribeOrderBean
import com.obvadex.chat.ui.ChatSubscribeActivity
import com.obvadex.chat.ui.SubscribeOrderCallback
import com.obvadex.chat.wxapi.WXHolderHelp
import com.obvadex.utils.DnToastUtils
import com.obvadex.utils.checkAntiShake

/**
 * The pay button of the subscribe page (kind 1): places a pre-order for the selected price card
 * and hands it to WeChat pay; [SubscribeOrderCallback] re-queries the order when WeChat answers.
 */
class SubscribeClickListener(
    private val activity: ChatSubscribeActivity,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (kind != 1 || v.id.checkAntiShake()) {
            return
        }
        val priceTag = activity.priceTag
        if (priceTag == null) {
            DnToastUtils.showShort("请选择会员套餐")
            return
        }
        v.isEnabled = false
        activity.mViewModel.getSubscribeOrderData(priceTag.productId).observe(activity) { order: SubscribeOrderBean? ->
            if (order == null) {
                v.isEnabled = true
                DnToastUtils.showShort("支付数据出错，请稍后重试")
            } else {
                WXHolderHelp.pay(
                    order.partnerId ?: "",
                    order.prepayId ?: "",
                    SubscribeOrderCallback(activity, order)
                )
            }
        }
    }
}
