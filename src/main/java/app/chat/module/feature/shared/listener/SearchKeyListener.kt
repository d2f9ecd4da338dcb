/*
 * Starts a search when Enter is released in a search field, casting the generic activity by mode:
 * 0 to NewSearchActivity and any other value to SearchActivity, which also rejects empty input.
 */
package app.chat.module.feature.shared.listener

import android.view.KeyEvent
import android.view.View
import com.obvadex.base.BaseActivity
import com.obvadex.chat.ui.NewSearchActivity
import com.obvadex.chat.ui.SearchActivity
import com.obvadex.utils.DnToastUtils
import com.obvadex.utils.isNullOrEmpty

class SearchKeyListener(
        val activity: BaseActivity<*, *>,
        val mode: Int,
) : View.OnKeyListener {
    companion object {
        private const val ZERO = 0
    }

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        when (mode) {
            ZERO -> {
                // The cast throws if the activity passed in does not match the mode.
                activity as NewSearchActivity
                // Short-circuiting means event!! is only reached for the Enter key, and the
                // key-down event is ignored.
                if (keyCode == KeyEvent.KEYCODE_ENTER && KeyEvent.ACTION_UP == event!!.action) {
                    activity.performSearch()
                }
            }
            else -> {
                activity as SearchActivity
                if (keyCode == KeyEvent.KEYCODE_ENTER && KeyEvent.ACTION_UP == event!!.action) {
                    if (activity.mDataBinding.etSearch.text.toString().isNullOrEmpty()) {
                        DnToastUtils.showShort("搜索内容不能为空!")
                    } else {
                        activity.performSearch()
                    }
                }
            }
        }
        // Returning false leaves the key unconsumed, so the view's default handling still runs.
        return false
    }
}
