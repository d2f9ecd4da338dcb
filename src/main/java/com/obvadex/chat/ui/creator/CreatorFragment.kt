/*
 * Shows one category's creations as a two-column grid that pages in more rows as the user scrolls.
 * It shows an empty layout when there are no rows. The arguments from getInstance give the
 * category. Load-more advances pageInfo and calls search, which fetches that page through the view
 * model. The observer clears old rows on the first page, sets the load-more state and appends the
 * results.
 */
package com.obvadex.chat.ui.creator

import android.os.Bundle
import app.base.support.core.common.creator.CreatorCategoryClickListener

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obvadex.base.BaseLazyFragment
import com.obvadex.chat.R
import com.obvadex.chat.adapter.CreationDataAdapter
import com.obvadex.chat.bean.PageInfoBean
import com.obvadex.chat.databinding.FragmentCreatorBinding
import com.obvadex.chat.view.AdapterLoadMoreView
import com.obvadex.utils.dnLogD

class CreatorFragment : BaseLazyFragment<FragmentCreatorBinding, CreatorViewModel>() {
    companion object {
        const val CHAT_SEARCH = 1
        const val CHAT_CLASS = 2
        const val RESOURCE_TYPE = "resource_type"
        const val TEXT_STR = "textStr"

        fun getInstance(resourceType: Int ,textStr:String?): CreatorFragment {
            val fragment = CreatorFragment()
            val bundle = Bundle()
            bundle.putInt(RESOURCE_TYPE, resourceType)
            bundle.putString(TEXT_STR, textStr)
            fragment.arguments = bundle
            return fragment
        }
    }
    var mLiveData: MutableLiveData<Boolean>?=null
    var mResourceType = CHAT_CLASS
    var mCategoryName: String? = ""
    private val layoutId: Int = R.layout.fragment_creator
    val mAdapter :CreationDataAdapter by lazy { CreationDataAdapter(arrayListOf()) }
    var mFuzzyQuery: String? = ""
    val pageInfo : PageInfoBean = PageInfoBean()
    private val loadMoreView = AdapterLoadMoreView("")

    override fun onFragmentFirstVisible() {
        // The fallback only applies when arguments is null; a missing key yields 0 from getInt.
        mResourceType = arguments?.getInt(RESOURCE_TYPE) ?: CHAT_CLASS
        mCategoryName = arguments?.getString(TEXT_STR) ?: ""

        val gridLayoutManager = GridLayoutManager(context, 2)
        gridLayoutManager.orientation = RecyclerView.VERTICAL
        mDataBinding.recyclerViewImg.layoutManager = gridLayoutManager

        // With isUseEmpty on, the adapter shows R.layout.empty_layout in place of rows when its
        // data list is empty.
        mAdapter.isUseEmpty = true
        mDataBinding.recyclerViewImg.adapter = mAdapter
        mAdapter.setEmptyView(R.layout.empty_layout)
        mAdapter.setOnItemClickListener(CreatorCategoryClickListener(this))
        mAdapter.loadMoreModule.loadMoreView = loadMoreView
        // Advances the page before search so that the request reads the next page number.
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            pageInfo.nextPage()
            search()
        }

        mAdapter.loadMoreModule.isAutoLoadMore = true
        mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        search()
    }

    fun search(sort :String? = null){
        dnLogD("text:$mFuzzyQuery")
        // The category, page and query are read when search runs, so they must be set before
        // calling it.
        mViewModel.onCategoryListData(mCategoryName,pageInfo.page,mFuzzyQuery).observe(this) {
            if (it == null) return@observe
            // On the first page the backing list is cleared directly, just before addData appends
            // the new rows.
            if (pageInfo.isFirstPage && mAdapter.data.isNotEmpty()) mAdapter.data.clear()

            mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = it.size > 1

            pageInfo.let { pageInfo ->
                if (it.size < pageInfo.PAGE_SIZE) {
                    mAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    mAdapter.loadMoreModule.loadMoreComplete()
                }
            }
            mAdapter.addData(it)
        }
    }

    override fun getLayoutId(): Int {
        return layoutId
    }
}
