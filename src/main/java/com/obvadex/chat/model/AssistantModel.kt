/*
 * Fetches assistant categories from the backend with EasyHttp GET requests. Each request sends
 * module=assistants, skips the cache and asks the client to show a toast. Each call returns a new
 * MutableLiveData that the callback fills with postValue, so the callback may run off the main
 * thread. A failed request posts null instead of a list.
 */
package com.obvadex.chat.model

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.obvadex.base.model.BaseModel
import com.obvadex.chat.bean.CategoryBean
import com.obvadex.network.EasyHttp
import com.obvadex.network.cache.model.CacheMode
import com.obvadex.network.callback.SimpleCallBack
import com.obvadex.network.exception.ApiException

class AssistantModel : BaseModel() {
    /**
     * Searches categories by name and fuzzy text for one page. Null strings are sent as empty
     * parameters, and the page number is sent as text, so pageInt 2 is sent as "2".
     */
    @SuppressLint("CheckResult")
    fun onCategoryListData(
        categoryName: String?,
        pageInt: Int,
        fuzzyQuery: String?
    ): MutableLiveData<List<CategoryBean>> {
        val data: MutableLiveData<List<CategoryBean>> = MutableLiveData<List<CategoryBean>>()
        EasyHttp.get("https://api.backend.example/app/ctmoss/v1/config/category/search")
            .params("category", categoryName ?: "")
            .params("page_num", pageInt.toString() + "")
            .params("module", "assistants")
            .params("fuzzy_query", fuzzyQuery ?: "")
            .isShowToast(true)
            .cacheMode(CacheMode.NO_CACHE)
            .execute<List<CategoryBean>>(object : SimpleCallBack<List<CategoryBean>>() {
                override fun onError(e: ApiException) {
                    data.postValue(null)
                }

                override fun onSuccess(beanLists: List<CategoryBean>?) {
                    data.postValue(beanLists)
                }

                // Also posts null when the library reports an OK completion. Observers can
                // therefore receive null after a list, not only on error, and if both posts land
                // before the main thread runs, LiveData delivers only the later one.
                override fun onCompleteOk() {
                    super.onCompleteOk()
                    data.postValue(null)
                }
            })
        return data
    }

    /**
     * 获取助手分类列表
     */
    @SuppressLint("CheckResult")
    fun onClassCategoryData(): MutableLiveData<List<String?>?> {
        // Returns the list of category names; entries may be null. The callback posts values in
        // the same way as the search request above.
        val data = MutableLiveData<List<String?>?>()
        EasyHttp.get("https://api.backend.example/app/ctmoss/v1/config/category")
            .params("module", "assistants")
            .isShowToast(true)
            .cacheMode(CacheMode.NO_CACHE)
            .execute<List<String?>?>(object : SimpleCallBack<List<String?>?>() {
                override fun onError(e: ApiException) {
                    data.postValue(null)
                }

                override fun onSuccess(bean: List<String?>?) {
                    data.postValue(bean)
                }

                override fun onCompleteOk() {
                    super.onCompleteOk()
                    data.postValue(null)
                }
            })
        return data
    }
}
