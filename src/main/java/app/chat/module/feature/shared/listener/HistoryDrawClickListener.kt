/*
 * Does the same for the drawing history screen: mode 0 switches selection mode on or off, and any
 * other mode toggles select-all on HistoryDrawActivity's adapter, posting the result to
 * selectedLiveData instead of a binding.
 */
package app.chat.module.feature.shared.listener

import android.view.View
import com.obvadex.chat.ui.HistoryDrawActivity
import com.obvadex.utils.DnToastUtils

class HistoryDrawClickListener(
        val activity: HistoryDrawActivity,
        val mode: Int,
) : View.OnClickListener {
    companion object {
        private const val ZERO = 0
    }

    override fun onClick(v: View?) {
        when (mode) {
            ZERO -> {
                activity.apply {
                    if (drawList?.isEmpty() == true) {
                        DnToastUtils.showShort("您没有要删除的绘画记录，快去生成吧！")
                        // This bare return exits onClick itself, so an empty list never reaches
                        // toggleSelectMode.
                        return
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
                        if (adapter?.selectedCount() == drawList?.size) {
                            adapter?.cancelSelectedAll()
                        } else {
                            // Not everything was selected yet: select all instead of clearing
                            selectedAll = !selectedAll
                            adapter?.selectedAll()
                        }
                    }
                    // postValue hands the flag to observers later on the main thread rather than
                    // at once.
                    selectedLiveData.postValue(selectedAll)
                }
            }
        }
    }
}
