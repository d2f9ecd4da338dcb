/*
 * Handles the search screen's two buttons: mode 0 logs an analytics event and runs performSearch
 * when the input is not empty, and any other mode empties the field and calls clearSearch.
 */
package app.chat.module.feature.shared.listener

import android.view.View
import com.obvadex.base.analysis.AnalysisUtils
import com.obvadex.chat.ui.SearchActivity
import com.obvadex.utils.DnToastUtils
import com.obvadex.utils.isNullOrEmpty

class SearchClickListener(
        val activity: SearchActivity,
        val mode: Int,
) : View.OnClickListener {
    companion object {
        private const val ZERO = 0
    }

    override fun onClick(v: View?) {
        when (mode) {
            ZERO -> {
                activity.apply {
                    // The event is logged before the input is checked, so taps with empty input
                    // are counted too.
                    AnalysisUtils.onEvent(activity, "creator_search_page_button")
                    if (mDataBinding.etSearch.text.toString().isNullOrEmpty()) {
                        DnToastUtils.showShort("搜索内容不能为空!")
                    } else {
                        performSearch()
                    }
                }
            }
            else -> {
                activity.apply {
                    // Setting null text empties the field before clearSearch runs.
                    mDataBinding.etSearch.setText(null)
                    clearSearch()
                }
            }
        }
    }
}
