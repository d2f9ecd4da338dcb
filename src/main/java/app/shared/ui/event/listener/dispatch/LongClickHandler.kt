/*
 * Handles a long click by casting target by kind and acting on it. One branch starts a drag of the
 * pressed row. The other copies a text view's value to the clipboard. The returned Boolean tells
 * the view whether the long click was consumed.
 */
package app.shared.ui.event.listener.dispatch

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.R
import com.chad.library.adapter.base.module.BaseDraggableModule
import com.obvadex.chat.extend.copyContentToClipBoard
import com.obvadex.chat.ui.BackDoorActivity

/**
 * Long-click listener shared by several call sites: [kind] selects the handler,
 * [target] is the object the handler works on.
 */
class LongClickHandler(@JvmField val target: Any?, @JvmField val kind: Int) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        when (kind) {
            0 -> {
                val module = target as BaseDraggableModule
                // The view holder is read from a tag stored under the adapter library's id; the
                // cast throws if the tag is missing.
                if (module.isDragEnabled) {
                    module.itemTouchHelper.startDrag(
                        v.getTag(R.id.BaseQuickAdapter_viewholder_support) as RecyclerView.ViewHolder
                    )
                }
                // The long click counts as consumed even when dragging is disabled.
                return true
            }
            else -> {
                val activity = target as BackDoorActivity
                activity.copyContentToClipBoard(
                    "" + activity.mDataBinding.tvSuuidValue.text
                )
                // Returning false leaves the long click unconsumed.
                return false
            }
        }
    }
}
