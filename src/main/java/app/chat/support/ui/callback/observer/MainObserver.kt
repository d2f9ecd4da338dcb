/*
 * Syncs MainActivity's bottom bar with LiveData. Type 0 ignores the value and only asks the
 * activity to recompute tab visibility. Every other type reads the value as a delete-mode flag and
 * swaps the tab bar for the delete layout.
 */
package app.chat.support.ui.callback.observer

import android.view.View

import androidx.lifecycle.Observer

import com.obvadex.chat.MainActivity

class MainObserver(val activity: MainActivity, val type: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                activity.updateTabVisibility()
            }

            else -> {
                // The flag is applied only while the activity is not paused. A change that arrives
                // while paused is not replayed here.
                val setting = value as Boolean?
                if (!activity.isPaused) {
                    // Delete mode hides the tab bar and shows the delete layout instead
                    if (setting!!) {
                        activity.mDataBinding.flTab.visibility = View.GONE
                        activity.mDataBinding.inDelLayout.clDelLayout.visibility = View.VISIBLE
                    } else {
                        activity.mDataBinding.flTab.visibility = View.VISIBLE
                        activity.mDataBinding.inDelLayout.clDelLayout.visibility = View.GONE
                    }
                }
            }
        }
    }


}
