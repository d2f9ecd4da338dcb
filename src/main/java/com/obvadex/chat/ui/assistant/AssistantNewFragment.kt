/*
 * Builds a tabbed pager with one AssistantFragment per category name from the view model. The tab
 * titles are fixed the first time a non-null list arrives. Each emission then rebuilds the page
 * fragments and the pager adapter. TabLayout is linked to the pager and reports each tab selection
 * as an analytics event.
 */
package com.obvadex.chat.ui.assistant

import androidx.fragment.app.Fragment
import app.base.support.core.common.click.ViewClickDispatcher
import androidx.fragment.app.FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT

import com.obvadex.base.BaseLazyFragment
import com.obvadex.base.analysis.AnalysisUtils
import com.obvadex.chat.R
import com.obvadex.chat.adapter.ChatPageAdapter
import com.obvadex.chat.databinding.FragmentAssistantNewBinding
import com.obvadex.chat.viewmodel.AssistantViewModel
import com.google.android.material.tabs.TabLayout

class AssistantNewFragment : BaseLazyFragment<FragmentAssistantNewBinding, AssistantViewModel>() {
    companion object {
        fun getInstance(): Fragment {
            return AssistantNewFragment()
        }
    }

    private val layoutId: Int = R.layout.fragment_assistant_new
    var categories: List<String> = arrayListOf()
    val items = arrayListOf<Fragment>()
    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onFragmentFirstVisible() {
        mDataBinding.vm = mViewModel

        //获取全部的标题
        mViewModel.onClassCategoryData().observe(this) {
            if (it == null) return@observe

            // Titles are taken only once, from the first non-null list, with null entries dropped;
            // later lists do not change them.
            if (categories.isEmpty()){
                categories = it.filterNotNull()
            }

            // Each emission builds new page fragments and a new adapter, so pages from the
            // previous adapter are not reused.
            items.clear()
            categories.forEach {category ->
                val fragment = AssistantFragment.getInstance(AssistantFragment.CHAT_CLASS, category)
                items.add(fragment)
            }
            mDataBinding.vp.apply {
                // Keeps every page except the current one alive off-screen. For example, 5
                // categories give a limit of 4.
                offscreenPageLimit = items.size - 1
                adapter = ChatPageAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, items, categories.toTypedArray())
            }
        }

        // Passing true makes the tabs follow later adapter changes, so they update when the
        // observer sets a new adapter.
        mDataBinding.tabLayout.setupWithViewPager(mDataBinding.vp, true)
        mDataBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The event name ends in the tab index. For example, the third tab sends
                // "creator_homepage_2".
                AnalysisUtils.onEvent(context, "creator_homepage_" + tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        mDataBinding.mineTitle.setOnClickListener(ViewClickDispatcher(this, 21))
    }
}
