/*
 * Predicate that is true for entries whose `paintUrlsList` exists and is empty; a null list does
 * not match.
 */
package com.obvadex.chat.ui

import com.obvadex.chat.bean.HistoryBean

internal object HistoryDrawActivityRefreshEmptyFilter : (HistoryBean) -> Boolean {
    override fun invoke(it: HistoryBean): Boolean {
        return it.paintUrlsList?.isEmpty() == true
    }
}
