package app.common.ui.listener.lambda.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Dispatches a long click as an item long click (kind 0) or an item child long click (other kinds).
 */
class ItemLongClickListener(
    val viewHolder: BaseViewHolder,
    val adapter: BaseQuickAdapter<*, *>,
    val kind: Int
) : View.OnLongClickListener {

    /**
     * The return value says whether the long click was consumed; every path without a position
     * returns false.
     */
    override fun onLongClick(view: View): Boolean {
        when (kind) {
            0 -> {
                val position = viewHolder.bindingAdapterPosition
                // NO_POSITION means the holder is unbound or awaiting layout, so nothing is
                // dispatched.
                if (position != RecyclerView.NO_POSITION) {
                    return adapter.getOnItemLongClickListener()?.onItemLongClick(adapter, view, position - adapter.headerLayoutCount) ?: false
                }
                return false
            }
            else -> {
                val position = viewHolder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    // Same header offset as the item case, so the index refers to adapter data.
                    return adapter.getOnItemChildLongClickListener()?.onItemChildLongClick(adapter, view, position - adapter.headerLayoutCount) ?: false
                }
                return false
            }
        }
    }
}
