/*
 * Pages a fixed fragment list by position and can also supply tab titles, which are set through
 * the secondary constructor.
 */
package com.obvadex.chat.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * 首页聊天和小助手的Adapter
 */
class ChatPageAdapter(fragmentManager: FragmentManager, behaviorInt: Int, datas: List<Fragment>) :
    FragmentPagerAdapter(fragmentManager, behaviorInt) {

    private val fragments = datas
    /**
     * Null unless the four-argument constructor is used; in that case it needs an entry for every
     * fragment position.
     */
    private var tabTitles: Array<String>? = null

    constructor(fragmentManager: FragmentManager, behaviorInt: Int, datas: List<Fragment>, tabStr: Array<String>) :
            this(fragmentManager, behaviorInt, datas) {
        tabTitles = tabStr
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getPageTitle(position: Int): CharSequence {
        // Without titles every page title is the empty string.
        var Title: CharSequence = ""
        tabTitles?.let {
            Title = it[position]
        }
        return Title
    }
}
