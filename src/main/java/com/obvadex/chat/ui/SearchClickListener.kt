/*
 * Click handler whose type picks the action: 0 logs a search event and runs the activity's search,
 * and any other value asks through a dialog before wiping the saved search history.
 */
package com.obvadex.chat.ui

import android.view.View
import com.obvadex.base.analysis.AnalysisUtils
import com.obvadex.chat.dialog.ClearHistoryDialog
import com.obvadex.utils.DnSPUtils

class SearchClickListener(private val activity: NewSearchActivity, private val type: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                AnalysisUtils.onEvent(activity.applicationContext, "search_button")
                activity.performSearch()
            }

            else -> {
                ClearHistoryDialog.show(activity) {
                    //清除历史记录
                    DnSPUtils.setInformation("key_search_histroy", "")
                    activity.updateViewState(0)
                    activity.historyAdapter.setList(null)
                }
            }
        }
    }
}
