/*
 * Handles touches for two hosts chosen by mode. In mode 0, a SearchActivity's field clears itself
 * when a touch is released over its right-hand drawable. In any other mode, a ChatView opens the
 * speech dialog on press and signals release through speechToTextLiveData.
 */
package app.chat.module.feature.shared.listener

import android.view.MotionEvent
import android.view.View
import com.obvadex.chat.ui.SearchActivity
import com.obvadex.chat.view.ChatView
import com.obvadex.speech.dialog.SpeechToTextDialog
import com.obvadex.speech.speechToTextLiveData

class SearchTouchListener(
        val host: Any,
        val mode: Int,
) : View.OnTouchListener {
    companion object {
        private const val ZERO = 0
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (mode) {
            ZERO -> {
                val activity = host as SearchActivity
                // compoundDrawables are ordered left, top, right, bottom, so index 2 is the right
                // drawable, which is null if none is set.
                val drawable = activity.mDataBinding.etSearch.compoundDrawables[2]
                // A tap released on the right-hand drawable clears the search text
                if (event!!.action == MotionEvent.ACTION_UP && drawable != null) {
                    // Example: with a width of 600, paddingRight of 20 and a drawable 40 wide,
                    // only x above 540 counts as a hit.
                    if (event.x > activity.mDataBinding.etSearch.width - activity.mDataBinding.etSearch.paddingRight - drawable.intrinsicWidth) {
                        activity.mDataBinding.etSearch.isEnabled = false
                        activity.mDataBinding.etSearch.setText(null)
                        activity.mDataBinding.etSearch.isEnabled = true
                        activity.mDataBinding.ivCleanSearch.visibility = View.GONE
                        activity.clearSearch()
                    }
                }
            }
            else -> {
                host as ChatView
                // Only press and release act here, and all other actions fall through.
                when (event!!.action) {
                    MotionEvent.ACTION_DOWN -> {
                        speechToTextLiveData.postValue(true)
                        SpeechToTextDialog.show(host.activity!!, host.fromType)
                    }
                    MotionEvent.ACTION_UP -> {
                        speechToTextLiveData.postValue(false)
                    }
                }
            }
        }
        // Returning false leaves the touch unconsumed, so the view still handles it.
        return false
    }
}
