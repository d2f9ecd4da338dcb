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
     * Each request is cancelled but kept in the list, so the list only grows and later calls
     * cancel the same requests again.
     */
    fun cleanRequest() {
        requestList.value.forEach {
            it.cancel()
        }
    }
}
