/*
 * Predicate that matches image URL entries whose `isSelected` is true; null counts as not
 * selected.
 */
package com.obvadex.chat.ui

import com.obvadex.chat.bean.ImageUrlBean

internal object HistoryDrawActivityRefreshImageFilter : (ImageUrlBean) -> Boolean {
    override fun invoke(it: ImageUrlBean): Boolean {
        return it.isSelected == true
    }
}
