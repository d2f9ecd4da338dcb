/*
 * Forwards the assistant screen's data requests to an AssistantModel and returns its LiveData
 * unchanged. The one UI action logs an analytics event, then opens the search screen from the
 * clicked view's context.
 */
package com.obvadex.chat.viewmodel

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.lifecycle.MutableLiveData

import com.obvadex.base.analysis.AnalysisUtils
import com.obvadex.base.viewmodel.BaseViewModel
import com.obvadex.chat.bean.CategoryBean
import com.obvadex.chat.model.AssistantModel
import com.obvadex.chat.ui.NewSearchActivity

class AssistantViewModel : BaseViewModel<AssistantModel>() {
    /**
     * Fits a click handler, since it needs only the clicked View. Both steps use that view's
     * Context as the receiver.
     */
    fun startSearchView(view: View) {
        view.context.run {
            AnalysisUtils.onEvent(this, "creator_search_button")
            startActivity(Intent(this, NewSearchActivity::class.java))
        }
    }

    override fun createModel(): AssistantModel {
        return AssistantModel()
    }

    fun onCategoryListData(
        categoryName: String?,
        pageInt: Int,
        fuzzyQuery: String?
    ): MutableLiveData<List<CategoryBean>> {
        return mModel.onCategoryListData(categoryName, pageInt, fuzzyQuery)
    }


    fun onClassCategoryData(): MutableLiveData<List<String?>?> {
        return mModel.onClassCategoryData()
    }
}
