/*
 * Runs category searches: one gets an aggregated result for a fuzzy query and the other gets the
 * hot search words. Each call returns a new LiveData at once and later posts the parsed body on
 * success or null on error.
 */
package com.obvadex.chat.model

import androidx.lifecycle.MutableLiveData
import com.obvadex.base.model.BaseModel
import com.obvadex.chat.bean.TogetherBean
import com.obvadex.network.EasyHttp
import com.obvadex.network.cache.model.CacheMode
import com.obvadex.network.callback.SimpleCallBack
import com.obvadex.network.exception.ApiException

class NewSearchModel : BaseModel() {


    /**
     * 分类的搜索结果
     */
    fun getCategorySearchAgg(fuzzy: String?): MutableLiveData<TogetherBean?> {
        val data = MutableLiveData<TogetherBean?>()
        // A null query is sent as an empty string. Only the first page of up to 1000 entries is
        // requested, so anything beyond that is never fetched.
        EasyHttp.get("https://api.example/app/ctmoss/v1/config/category/search/agg").params("fuzzy_query", fuzzy ?: "")
            .params("page_num", "1")
            .params("page_size", "1000")
            .cacheMode(CacheMode.NO_CACHE).execute(object : SimpleCallBack<TogetherBean>() {
                override fun onError(e: ApiException) {
                    data.postValue(null)
                }

                override fun onSuccess(result: TogetherBean) {
                    data.postValue(result)
                }
            })
        return data
    }


    /**
     * 分类的热门搜索
     */
    fun getCategorySearchHot(): MutableLiveData<List<String>?> {
        val data = MutableLiveData<List<String>?>()
        EasyHttp.get("https://api.example/app/ctmoss/v1/config/category/search/hot")
            .cacheMode(CacheMode.NO_CACHE).execute(object : SimpleCallBack<List<String>>() {
                // Null here means the request failed, so observers can tell a failure apart from
                // an empty word list.
                override fun onError(e: ApiException) {
                    data.postValue(null)
                }

                override fun onSuccess(hotWords: List<String>) {
                    data.postValue(hotWords)
                }
            })
        return data
    }
}
