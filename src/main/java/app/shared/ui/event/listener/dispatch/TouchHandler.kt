/*
 * Handles a touch by casting target by kind. One branch can start a row drag as soon as a finger
 * goes down. The other hides the soft keyboard for the chat input. The return value tells the view
 * whether the touch was consumed.
 */
package app.shared.ui.event.listener.dispatch

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.R
import com.chad.library.adapter.base.module.BaseDraggableModule
import com.obvadex.chat.extend.hideKeyBoard
import com.obvadex.chat.view.ChatView

/**
 * Touch listener shared by several call sites: [kind] selects the handler,
 * [target] is the object the handler works on.
 */
class TouchHandler(@JvmField val target: Any?, @JvmField val kind: Int) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (kind) {
            0 -> {
                val module = target as BaseDraggableModule
                // Only ACTION_DOWN in non-long-press mode is handled; every other event and mode
                // returns false, so the view's normal handling goes on.
                if (event.action == MotionEvent.ACTION_DOWN && !module.isDragOnLongPressEnabled) {
                    if (module.isDragEnabled) {
                        module.itemTouchHelper.startDrag(
                            v.getTag(R.id.BaseQuickAdapter_viewholder_support) as RecyclerView.ViewHolder
                        )
                    }
                    // The down event is consumed even when dragging is disabled.
                    return true
                }
                return false
            }
            else -> {
                val chatView = target as ChatView
                val activity = chatView.activity
                // Without an activity, nothing is hidden. sendMsgBinding may be null, so
                // hideKeyBoard can receive null.
                if (activity != null) {
                    val sendMsgBinding = chatView.sendMsgBinding
                    activity.hideKeyBoard(sendMsgBinding?.etMsg)
                }
                // Returning false lets the touch continue to the view's own handling.
                return false
            }
        }
    }
}
