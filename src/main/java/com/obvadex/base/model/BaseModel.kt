/*
 * Tracks the requests a model starts so cleanRequest can cancel them all together. The list is
 * created lazily on first use and is emptied after cancelling.
 */
package com.obvadex.base.model

import com.obvadex.network.toolbox.InfinitiesRequest

import kotlin.Lazy

open class BaseModel {
    /**
     * 请求列表，可以根据请求列表中的请求情况决定对应的ui显示
     */
    private val requestList: Lazy<ArrayList<InfinitiesRequest>> = lazy {
        ArrayList<InfinitiesRequest>()
    }

    fun addRequest(infinitiesRequest: InfinitiesRequest) {
        requestList.value.add(infinitiesRequest)
    }

    /**
     * Each request is cancelled and then removed from the list.
     */
    fun cleanRequest() {
        requestList.value.forEach {
            it.cancel()
        }
        requestList.value.clear()
    }
}
