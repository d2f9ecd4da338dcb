/*
 * Loads the category names for the "creations" module, and pages through categories filtered by
 * category and fuzzy query, both with GET requests. Each method returns a new LiveData right away.
 * It later posts the parsed list, or null when the request fails or onCompleteOk runs.
 */
package com.obvadex.chat.model

import androidx.lifecycle.MutableLiveData
import com.obvadex.base.model.BaseModel
import com.obvadex.chat.bean.CategoryBean
import com.obvadex.network.EasyHttp
import com.obvadex.network.cache.model.CacheMode
import com.obvadex.network.callback.SimpleCallBack
import com.obvadex.network.exception.ApiException

/**
 * desc   : 查询全部造物
 */
class CreatorModel : BaseModel() {

    /**
     * 查询全部造物
     * @return MutableLiveData<List<CategoryBean>>
     */
    fun onCategoryListData(
        categoryName: String?, pageInt: Int, fuzzyQuery: String?
    ): MutableLiveData<List<CategoryBean>> {
        val data = MutableLiveData<List<CategoryBean>>()
        EasyHttp.get("https://api.example/app/ctmoss/v1/config/category/search")
            .params(
                "category", categoryName ?: ""
            )
            .params(
                "page_num", "$pageInt"
            )
            .params("module", "creations")
            .params("fuzzy_query", fuzzyQuery ?: "")
            .isShowToast(true)
            .cacheMode(CacheMode.NO_CACHE)
            .execute(object : SimpleCallBack<List<CategoryBean>>() {
                override fun onCompleteOk() {
                    super.onCompleteOk()
                    // Posts null, the same value used for errors, so observers see the same value
                    // here as on failure.
                    data.postValue(null)

                }

                override fun onError(e: ApiException) {
                    data.postValue(null)
                }

                override fun onSuccess(beanLists: List<CategoryBean>?) {
                    // An empty list from the server is posted as it is, which keeps it distinct
                    // from the null failure value.
                    data.postValue(beanLists)
                }
            })
        return data
    }

    /**
     * 获取全部分类列表
     * @return MutableLiveData<List<String>>
     */
    fun onClassCategoryData(): MutableLiveData<List<String>> {
        val data = MutableLiveData<List<String>>()
        EasyHttp.get("https://api.example/app/ctmoss/v1/config/category")
            .params("module", "creations")
            .isShowToast(true)
            .cacheMode(CacheMode.NO_CACHE)
            .execute(object : SimpleCallBack<List<String>>() {
                override fun onCompleteOk() {
                    super.onCompleteOk()
                    data.postValue(null)

                }

                override fun onError(e: ApiException) {
                    data.postValue(null)
                }

                override fun onSuccess(bean: List<String>?) {
                    data.postValue(bean)
                }
            })
        return data
    }
}
