/*
 * Builds a tabbed pager with one CreatorFragment per category title from the view model. The pages
 * are built only once, from the first non-null title list. The layout binds the view model through
 * vm. TabLayout follows the pager and logs each tab selection as an analytics event.
 */
package com.obvadex.chat.ui.creator

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT

import com.obvadex.base.BaseLazyFragment
import com.obvadex.base.analysis.AnalysisUtils
import com.obvadex.chat.R
import com.obvadex.chat.adapter.ChatPageAdapter
import com.obvadex.chat.databinding.FragmentNewsCreator2Binding
import com.obvadex.utils.dnLogD
import com.google.android.material.tabs.TabLayout

class CreatorNewsFragment : BaseLazyFragment<FragmentNewsCreator2Binding, CreatorViewModel>() {
    companion object {
        fun getInstance():Fragment{
            return CreatorNewsFragment()
        }
    }
    private val layoutId: Int = R.layout.fragment_news_creator2
    private var tabTitles: List<String> = arrayListOf()
    private val tabList = mutableListOf<Fragment>()
    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onFragmentFirstVisible() {
        mDataBinding.vm = mViewModel
        mViewModel.onClassCategoryData().observe(this) { titles->
            if (titles == null) return@observe
            // Once pages exist, later title lists are ignored, so the tabs and fragments are built
            // only once.
            if (tabList.isNotEmpty()) return@observe
            if (tabTitles.isEmpty()) tabTitles = titles
            tabTitles.forEach {
                /**
                 * CHAT_CLASS，分类标签
                 */
                val fragment = CreatorFragment.getInstance(CreatorFragment.CHAT_CLASS ,it)
                tabList.add(fragment)
            }
            mDataBinding.vp.apply {
                // Keeps all other pages alive off-screen. For example, 4 titles give a limit of 3.
                offscreenPageLimit = tabList.size -1
                adapter = ChatPageAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, tabList, tabTitles.toTypedArray())
            }
        }

        mDataBinding.tabLayout.setupWithViewPager(mDataBinding.vp,true)
        mDataBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                dnLogD(" " + tab.position)
                // Uses the same "creator_homepage_" event prefix as the assistant pager, with the
                // tab index appended.
                AnalysisUtils.onEvent(context, "creator_homepage_" + tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }
}
