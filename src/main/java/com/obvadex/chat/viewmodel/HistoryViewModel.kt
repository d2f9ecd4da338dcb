/*
 * Gives the history screen LiveData for its novel and image records and for deletion results. Each
 * getter and method forwards to HistoryModel, and the getters call the model again on every read.
 */
package com.obvadex.chat.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obvadex.base.viewmodel.BaseViewModel
import com.obvadex.chat.bean.HistoryBean
import com.obvadex.chat.model.HistoryModel

class HistoryViewModel : BaseViewModel<HistoryModel>() {
    /**
     * 小说历史记录
     */
    val novelDataWork: MutableLiveData<List<HistoryBean>>
        get() = mModel.getNovelDataWork()

    /**
     * 图片历史记录
     */
    val drawDataWork: MutableLiveData<List<HistoryBean>>
        get() = mModel.getDrawDataWork()
    /**
     * ids is passed on as one string. deleteDrawHistory accepts null here, but this method does
     * not.
     */
    fun deleteNovelHistory(ids: String): MutableLiveData<Boolean> {
        return mModel.deleteNovelHistory(ids)
    }

    fun deleteDrawHistory(ids: String?): MutableLiveData<Boolean> {
        return mModel.deleteDrawHistory(ids)
    }

    override fun createModel(): HistoryModel {
        return HistoryModel()
    }
}
