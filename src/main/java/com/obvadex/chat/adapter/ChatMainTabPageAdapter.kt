/*
 * Serves a fixed list of fragments to a ViewPager by position, with the page count equal to the
 * list size; behaviorInt goes straight to FragmentPagerAdapter.
 */
package com.obvadex.chat.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * 首页页面的Adapter
 */
class ChatMainTabPageAdapter(fragManager: FragmentManager, behaviorInt: Int, list: List<Fragment>) :
    FragmentPagerAdapter(fragManager, behaviorInt) {
    val fragments = list

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

}
