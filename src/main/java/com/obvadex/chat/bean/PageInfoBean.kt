/*
 * Paging cursor starting at page 1: nextPage moves it forward one page and reset returns it to the
 * first.
 */
package com.obvadex.chat.bean

import com.obvadex.base.bean.BaseBean

class PageInfoBean : BaseBean() {
    //默认 第一页
    var page = 1
    var PAGE_SIZE = 20
    val isFirstPage get() = page == 1

    fun nextPage() {
        page += 1
    }

    fun reset() {
        page = 1
    }
}
