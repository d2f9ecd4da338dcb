/*
 * Passes four subscription requests straight through to ChatSubscribeModel and returns its
 * LiveData: plan data, creating an order for a product, querying an order by id, and order
 * history. No arguments are checked or changed here.
 */
package com.obvadex.chat.viewmodel

import androidx.lifecycle.MutableLiveData

import com.obvadex.base.viewmodel.BaseViewModel
import com.obvadex.chat.bean.BroadcastsBean
import com.obvadex.chat.bean.SubscribeBean
import com.obvadex.chat.bean.SubscribeOrderBean
import com.obvadex.chat.model.ChatSubscribeModel

class ChatSubscribeViewModel: BaseViewModel<ChatSubscribeModel>() {
    override fun createModel(): ChatSubscribeModel {
        return ChatSubscribeModel()
    }

    fun getSubscribeData(): MutableLiveData<SubscribeBean?> {
        return mModel.getSubscribeData()
    }

    fun getSubscribeOrderData(productId:String?): MutableLiveData<SubscribeOrderBean?> {
        return mModel.getSubscribeOrderData(productId)
    }

    /**
     * The order id goes through as given, null included.
     */
    fun getQueryOrderData(orderId:String?): MutableLiveData<SubscribeOrderBean?> {
        return mModel.getQueryOrderData(orderId)
    }

    fun getHistoryOrderData(): MutableLiveData<List<BroadcastsBean>>{
        return  mModel.getHistoryOrderData()
    }

}
