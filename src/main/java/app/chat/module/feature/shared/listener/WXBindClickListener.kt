/*
 * Handles two taps on the binding screen: mode 0 closes WXBindActivity with finish, and any other
 * mode flips the agreement checkbox cbAgree.
 */
package app.chat.module.feature.shared.listener

import android.view.View
import com.obvadex.chat.ui.WXBindActivity

class WXBindClickListener(
        val activity: WXBindActivity,
        val mode: Int,
) : View.OnClickListener {
    companion object {
        private const val ZERO = 0
    }

    override fun onClick(v: View?) {
        when (mode) {
            ZERO -> {
                activity.apply {
                    finish()
                }
            }
            else -> {
                activity.apply {
                    // Inverting the current state means repeated taps check and uncheck the box in
                    // turn.
                    mDataBinding.cbAgree.isChecked = !mDataBinding.cbAgree.isChecked
                }
            }

        }
    }
}
