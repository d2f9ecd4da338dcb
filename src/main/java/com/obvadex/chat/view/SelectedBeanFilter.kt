/*
 * Predicate for removeAll that matches chat rows whose selectStatus equals 1, used to delete the
 * selected records.
 */
package com.obvadex.chat.view

import com.obvadex.chat.bean.ChatContentBean

/**
 * 筛选出已经选中的bean
 * */
object SelectedBeanFilter : (ChatContentBean) -> Boolean {
    override fun invoke(chatContentBean: ChatContentBean): Boolean {
        return chatContentBean.selectStatus == 1
    }
}
