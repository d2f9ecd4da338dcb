/*
 * Shows one category's paged list of assistant items in a swipe-to-refresh list that loads more as
 * the user scrolls. The category and resource type come from the arguments bundle built by
 * getInstance. Pull-to-refresh resets pageInfo and load-more advances it; both then call
 * loadCategoryList, which asks the view model for that page. The observer clears the adapter when
 * the first page arrives, sets the load-more state from the page size and appends the rows.
 */
package com.obvadex.chat.ui.assistant

import android.annotation.SuppressLint
import android.os.Bundle
import app.core.shared.util.common.dispatch.ItemClickHandler

import com.obvadex.base.BaseLazyFragment
import com.obvadex.chat.R
import com.obvadex.chat.adapter.AssistantAdapter
import com.obvadex.chat.bean.PageInfoBean
import com.obvadex.chat.databinding.FragmentAssistantBinding
import com.obvadex.chat.view.AdapterLoadMoreView
import com.obvadex.chat.viewmodel.AssistantViewModel
import com.obvadex.utils.dnLogD

class AssistantFragment : BaseLazyFragment<FragmentAssistantBinding, AssistantViewModel>() {
    companion object {
        const val CHAT_SEARCH = 1
        const val CHAT_CLASS = 2
        const val RESOURCE_TYPE = "resource_type"
        const val TEXT_STR = "textStr"

        /**
         * Packs the type and category text into the arguments bundle, which onFragmentFirstVisible
         * reads back later.
         */
        fun getInstance(resourceType: Int ,textStr:String?): AssistantFragment {
            val fragment = AssistantFragment()
            val bundle = Bundle()
            bundle.putInt(RESOURCE_TYPE, resourceType)
            bundle.putString(TEXT_STR, textStr)
            fragment.arguments = bundle
            return fragment
        }

    }
    var mResourceType = CHAT_CLASS
    private var categoryName: String? = ""
    private val layoutId: Int = R.layout.fragment_assistant
    val mAdapter : AssistantAdapter by lazy { AssistantAdapter(arrayListOf()) }
    private var fuzzyQuery: String? = ""
    val pageInfo : PageInfoBean = PageInfoBean()
    val loadMoreView = AdapterLoadMoreView("")
    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onFragmentFirstVisible() {
        // The elvis fallback only covers a null bundle; a bundle without the key makes
        // Bundle.getInt return 0.
        mResourceType = arguments?.getInt(RESOURCE_TYPE) ?: CHAT_CLASS
        categoryName = arguments?.getString(TEXT_STR) ?: ""
        mAdapter.setOnItemChildClickListener(ItemClickHandler(this, 5))
        // Refresh goes back to the first page, so the observer clears the old rows before adding
        // the new ones.
        mDataBinding.refreshLayout.setOnRefreshListener {
            pageInfo.reset()
            loadCategoryList()
        }
        mDataBinding.recyclerViewImg.adapter = mAdapter
        mAdapter.loadMoreModule.loadMoreView = loadMoreView

        mAdapter.loadMoreModule.setOnLoadMoreListener {
            pageInfo.nextPage()
            loadCategoryList()
        }
        mAdapter.loadMoreModule.isAutoLoadMore = true
        // Starts false so a short first page does not trigger load-more; the observer resets it
        // after each response.
        mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        loadCategoryList()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun loadCategoryList() {
        dnLogD("text:$fuzzyQuery")
        // The category, the current page number and the fuzzy query are read at call time, so
        // pageInfo must be updated before this runs.
        mViewModel.onCategoryListData(categoryName,pageInfo.page,fuzzyQuery).observe(this) {
            if (it == null) return@observe
            // Stops the refresh spinner whether the load came from a refresh, a load-more or the
            // first load.
            mDataBinding.refreshLayout.isRefreshing = false

            // Only a first-page response replaces the list; later pages are appended below by
            // addData.
            if (pageInfo.isFirstPage && mAdapter.data.isNotEmpty()){
                mAdapter.data.clear()
                mAdapter.notifyDataSetChanged()
            }

            mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = it.size > 1

            pageInfo.let { pageInfo ->
                if (it.size < pageInfo.PAGE_SIZE){
                    mAdapter.loadMoreModule.loadMoreEnd()
                }else{
                    mAdapter.loadMoreModule.loadMoreComplete()
                }
            }
            mAdapter.addData(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
