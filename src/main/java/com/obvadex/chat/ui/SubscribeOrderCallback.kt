/*
 * Receives the payment result. On success it re-enables submit and observes the order query for
 * orderId with SubscribeObserver(activity, 1); on failure it only shows a payment-cancelled toast.
 */
package com.obvadex.chat.ui

import com.obvadex.chat.bean.SubscribeOrderBean
import com.obvadex.chat.wxapi.ISWXSuccessCallBack
import com.obvadex.utils.DnToastUtils

/**
 * 支付状态回调
 * */
class SubscribeOrderCallback(private val activity: ChatSubscribeActivity, private val orderBean: SubscribeOrderBean) :
    ISWXSuccessCallBack {
    override fun onSuccess(state: Int, code: String?) {
        //支付成功.
        activity.mDataBinding.submitBut.isEnabled = true
        val queryOrderData = activity.mViewModel.getQueryOrderData(orderBean.orderId)
        queryOrderData.observe(activity, SubscribeObserver(activity, 1))
    }

    override fun onFailed(msg: String?) {
        DnToastUtils.showShort("取消支付")
    }

}
