/*
 * Calls the subscription endpoints: subscription config, anonymous order history, order status and
 * pre-order creation. Each method makes a new MutableLiveData, sends a request with caching off
 * and posts the parsed body from onSuccess. Only the pre-order call posts null on failure. The
 * other calls leave their LiveData without a value, so observers are never notified of an error.
 */
package com.obvadex.chat.model

import androidx.lifecycle.MutableLiveData
import com.obvadex.base.const_.JsonUtils
import com.obvadex.base.model.BaseModel
import com.obvadex.chat.bean.BroadcastsBean
import com.obvadex.chat.bean.SubscribeBean
import com.obvadex.chat.bean.SubscribeOrderBean
import com.obvadex.network.EasyHttp
import com.obvadex.network.cache.model.CacheMode
import com.obvadex.network.callback.SimpleCallBack
import com.obvadex.network.exception.ApiException
import org.json.JSONObject

class ChatSubscribeModel : BaseModel() {
    /**
     * 获取订阅信息接口
     */
    fun getSubscribeData(): MutableLiveData<SubscribeBean?> {
        val data: MutableLiveData<SubscribeBean?> = MutableLiveData<SubscribeBean?>()
        // The shared query string from JsonUtils.commonQuery is added straight onto the URL.
        EasyHttp.get("https://api.backend.example/app/ctmoss/v1/config/subscribe" + JsonUtils.commonQuery)
            .cacheMode(CacheMode.NO_CACHE)
            .execute(object : SimpleCallBack<SubscribeBean?>() {
                // An empty handler: on failure no value is posted and observers hear nothing.
                override fun onError(e: ApiException) {
                }

                override fun onSuccess(bean: SubscribeBean?) {
                    data.postValue(bean)
                }
            })
        return data
    }

    /**
     * 获取历史订阅信息接口
     */
    fun getHistoryOrderData(): MutableLiveData<List<BroadcastsBean>> {
        val data: MutableLiveData<List<BroadcastsBean>> = MutableLiveData<List<BroadcastsBean>>()
        EasyHttp.get("https://api.backend.example/app/ctmoss/v1/subscribe/order/anonymous/history")
            .cacheMode(CacheMode.NO_CACHE)
            .execute(object : SimpleCallBack<List<BroadcastsBean>>() {
                override fun onError(e: ApiException) {
                }

                override fun onSuccess(beans: List<BroadcastsBean>?) {
                    data.postValue(beans)
                }
            })
        return data
    }

    /**
     * Looks up an order by id with a JSON POST. A null orderId becomes the text "null" through
     * toString(), so the body then carries "order_id": "null".
     */
    fun getQueryOrderData(orderId: String?): MutableLiveData<SubscribeOrderBean?> {
        val data: MutableLiveData<SubscribeOrderBean?> = MutableLiveData()
        // quote() escapes the id so it cannot break out of the JSON string
        val json = "{\n" +
                " \"order_id\": " + JSONObject.quote(orderId.toString()) + "\n" +
                "}"
        EasyHttp.post("https://api.backend.example/app/ctmoss/v1/subscribe/order/info")
            .upJson(json)
            .cacheMode(CacheMode.NO_CACHE)
            .execute(object : SimpleCallBack<SubscribeOrderBean?>() {
                override fun onError(e: ApiException) {
                }

                override fun onSuccess(order: SubscribeOrderBean?) {
                    data.postValue(order)
                }
            })
        return data
    }


    /**
     * 获取预下单接口
     */
    fun getSubscribeOrderData(productId: String?): MutableLiveData<SubscribeOrderBean?> {
        val data: MutableLiveData<SubscribeOrderBean?> = MutableLiveData<SubscribeOrderBean?>()
        // Creates a pre-order for a product with a GET request. A null productId is sent as an
        // empty parameter.
        EasyHttp.get("https://api.backend.example/app/ctmoss/v1/subscribe/order/pre")
            .params("product_id", productId ?: "")
            .cacheMode(CacheMode.NO_CACHE)
            .execute(object : SimpleCallBack<SubscribeOrderBean?>() {
                // Unlike the other calls in this model, a failure posts null, so observers can
                // react to it.
                override fun onError(e: ApiException) {
                    data.postValue(null)
                }

                override fun onSuccess(order: SubscribeOrderBean?) {
                    data.postValue(order)
                }
            })
        return data
    }

}
