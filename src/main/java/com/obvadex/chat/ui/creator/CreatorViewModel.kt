/*
 * Passes category and category-list requests from the creator screens through to CreatorModel and
 * returns its LiveData to the fragments that observe it. It also provides view-taking handlers
 * that log an analytics event and then start the history or search activity. The model comes from
 * createModel, which the base class is expected to use for mModel.
 */
package com.obvadex.chat.ui.creator

import android.content.Intent
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.obvadex.base.analysis.AnalysisUtils
import com.obvadex.base.viewmodel.BaseViewModel
import com.obvadex.chat.bean.CategoryBean
import com.obvadex.chat.model.CreatorModel
import com.obvadex.chat.ui.HistoryActivity
import com.obvadex.chat.ui.NewSearchActivity

class CreatorViewModel : BaseViewModel<CreatorModel>() {
    /**
     * Holds a fixed placeholder string, exposed read-only through text.
     */
    private val _text = MutableLiveData<String>().apply {
        value = "This is dashboard Fragment"
    }
    val text: LiveData<String> = _text

    override fun createModel(): CreatorModel {
        return CreatorModel()
    }

    /**
     * Returns the model's LiveData as is; the fragments observe it and treat a null value as no
     * data.
     */
    fun onCategoryListData(categoryName: String?,pageInt:Int,fuzzyQuery:String?): MutableLiveData<List<CategoryBean>> {
        return mModel.onCategoryListData(categoryName,pageInt,fuzzyQuery)
    }

    fun onClassCategoryData(): MutableLiveData<List<String>> {
        return mModel.onClassCategoryData()
    }

    /**
     * Takes the clicked View so it fits a click-handler signature; it uses the view's context both
     * for the event and to start HistoryActivity.
     */
    fun startHistoryView(view: View){
        val context = view.getContext()
        AnalysisUtils.onEvent(context, "creator_history_button")
        context.startActivity(Intent(context, HistoryActivity::class.java))
    }

    /**
     * Logs the search-button event first, then opens NewSearchActivity from the view's context.
     */
    fun startSearchView(view: View){
        val context = view.getContext()
        AnalysisUtils.onEvent(context, "creator_search_button")
        context.startActivity(Intent(context, NewSearchActivity::class.java))
    }

}
