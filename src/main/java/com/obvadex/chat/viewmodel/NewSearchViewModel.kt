/*
 * Supplies the search screen with aggregated results for a fuzzy query and with a hot-search list.
 * NewSearchModel fetches both and returns them as LiveData whose value may be null.
 */
package com.obvadex.chat.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obvadex.base.viewmodel.BaseViewModel
import com.obvadex.chat.bean.TogetherBean
import com.obvadex.chat.model.NewSearchModel

/**
 * Describe: 生成历史搜索
 */
class NewSearchViewModel : BaseViewModel<NewSearchModel>() {

    override fun createModel(): NewSearchModel = NewSearchModel()

    /**
     * 聚合搜索
     */
    fun getCategorySearchAgg(fuzzy: String?): MutableLiveData<TogetherBean?> {
        // fuzzy may be null and is forwarded to the model unchanged.
        return mModel.getCategorySearchAgg(fuzzy)
    }

    /**
     * 获取热门搜索
     */
    fun getCategorySearchHot(): MutableLiveData<List<String>?> {
        return mModel.getCategorySearchHot()
    }

}
