/*
 * Handles taps on the history screen's buttons by working on the given HistoryActivity's fields
 * and adapter: mode 0 switches selection mode on or off, and any other mode acts as a select-all
 * switch.
 */
package app.chat.module.feature.shared.listener

import android.view.View
import com.obvadex.chat.ui.HistoryActivity
import com.obvadex.utils.DnToastUtils

class HistoryClickListener(
        val activity: HistoryActivity,
        val mode: Int,
) : View.OnClickListener {
    companion object {
        private const val ZERO = 0
    }

    override fun onClick(v: View?) {
        when (mode) {
            ZERO -> {
                activity.apply {
                    // An empty list shows a toast, and return@apply leaves only the apply block,
                    // so toggleSelectMode is skipped.
                    if (historyList?.isEmpty() == true) {
                        DnToastUtils.showShort("您没有要删除的文章，快去生成吧！")
                        return@apply
                    }
                    toggleSelectMode()
                }
            }
            else -> {
                activity.apply {
                    selectedAll = !selectedAll
                    if (selectedAll) {
                        adapter?.selectedAll()
                    } else {
                        // Example: 5 items with 3 selected and the flag true: the flag flips to
                        // false, 3 differs from 5, so it flips back and all items get selected.
                        if (adapter?.selectedCount() == historyList?.size) {
                            adapter?.cancelSelectedAll()
                        } else {
                            // Not everything was selected yet: select all instead of clearing
                            selectedAll = !selectedAll
                            adapter?.selectedAll()
                        }
                    }
                    mDataBinding.selectedAll = selectedAll
                }
            }
        }
    }
}
