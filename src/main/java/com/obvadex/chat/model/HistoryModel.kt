/*
 * Wraps the chat and drawer history endpoints: two methods load a list of HistoryBean and two
 * delete records by ids. Each method makes its own MutableLiveData, starts an uncached EasyHttp
 * request and returns the LiveData at once, before any response arrives. The callback fills it
 * later through postValue, so callers must observe it rather than read its value right away. No
 * state is kept between calls.
 */
package com.obvadex.chat.model

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.obvadex.base.model.BaseModel
import com.obvadex.chat.bean.HistoryBean
import com.obvadex.chat.bean.ImageUrlBean
import com.obvadex.network.EasyHttp
import com.obvadex.network.cache.model.CacheMode
import com.obvadex.network.callback.SimpleCallBack
import com.obvadex.network.exception.ApiException
import com.obvadex.utils.DnToastUtils
import com.obvadex.utils.dnLogD
import com.obvadex.utils.isNullOrEmpty

class HistoryModel : BaseModel() {
    /**
     * 删除小说历史
     */
    fun deleteNovelHistory(ids: String): MutableLiveData<Boolean> {
        // Starts at false, so observers see false at once and keep seeing it when ids are empty or
        // the request fails, because onError posts nothing.
        val data = MutableLiveData(false)
        if (ids.isNullOrEmpty()) {
            DnToastUtils.showShort("请选择需要删除的文章")
            return data
        }
        // Both onSuccess and onCompleteOk post true, so one finished request can set true twice;
        // postValue may merge these into a single delivery.
        EasyHttp.get("https://api.example/app/ctmoss/v1/chat/deleted")
            .params("ids", ids)
            .cacheMode(CacheMode.NO_CACHE)
            .execute(object : SimpleCallBack<Any>() {
                @SuppressLint("NotifyDataSetChanged")
                override fun onError(e: ApiException) {

                }

                override fun onSuccess(result: Any?) {
                    data.postValue(true)
                }

                override fun onCompleteOk() {
                    super.onCompleteOk()
                    data.postValue(true)
                }
            })
        return data
    }

    /**
     * 小说历史数据
     */
    fun getNovelDataWork(): MutableLiveData<List<HistoryBean>> {
        // Has no initial value, so observers get nothing until the response comes. They then get
        // the list, or null on error, so null stands for failure as well as a null result.
        val data = MutableLiveData<List<HistoryBean>>()
        EasyHttp.get("https://api.example/app/ctmoss/v1/chat/history")
            .params("classify", "creations")
            .cacheMode(CacheMode.NO_CACHE)
            .execute(object : SimpleCallBack<List<HistoryBean>>() {
                @SuppressLint("NotifyDataSetChanged")
                override fun onSuccess(mListData: List<HistoryBean>?) {
                    data.postValue(mListData)
                }

                @SuppressLint("NotifyDataSetChanged")
                override fun onError(e: ApiException) {
                    data.postValue(null)
                }
            })
        return data
    }

    /**
     * 删除绘画记录
     */
    fun deleteDrawHistory(ids: String?): MutableLiveData<Boolean> {
        // Unlike deleteNovelHistory, there is no empty-ids check and no initial value. ids is sent
        // as the JSON body of a POST, and a failure posts false.
        val data = MutableLiveData<Boolean>()
        EasyHttp.post("https://api.example/app/ctmoss/v1/drawer/deleted")
            .upJson(ids)
            .cacheMode(CacheMode.NO_CACHE)
            .execute(object : SimpleCallBack<Any>() {
                @SuppressLint("NotifyDataSetChanged")
                override fun onError(e: ApiException) {
                    data.postValue(false)
                }

                override fun onSuccess(result: Any?) {
                    data.postValue(true)
                }

                override fun onCompleteOk() {
                    super.onCompleteOk()
                    data.postValue(true)
                }
            })
        return data
    }

    /**
     * 绘画历史
     */
    fun getDrawDataWork(): MutableLiveData<List<HistoryBean>> {
        val data = MutableLiveData<List<HistoryBean>>()
        EasyHttp.get("https://api.example/app/ctmoss/v1/drawer/history")
            .cacheMode(CacheMode.NO_CACHE)
            .execute(object : SimpleCallBack<List<HistoryBean>>() {
                override fun onError(e: ApiException) {
                    dnLogD("mListData："+e.msg)
                    data.postValue(null)
                }
                override fun onSuccess(mListData: List<HistoryBean>?) {
                    dnLogD("mListData："+mListData)
                    // Each bean is changed in place before posting: its comma-separated paintUrls
                    // becomes ImageUrlBean items whose id is their position. For example,
                    // "a.png,b.png" gives paths a.png and b.png with ids 0 and 1. A null paintUrls
                    // leaves paintUrlsList null.
                    mListData?.forEach {
                        val split = it.paintUrls?.split(",")
                        val list = split?.mapIndexed { index, s ->
                            val ib = ImageUrlBean()
                            ib.path = s.toString()
                            ib.id = index
                            ib
                        }?.toMutableList()
                        it.paintUrlsList = list
                    }
                    data.postValue(mListData)
                }
            })
        return data
    }
}
