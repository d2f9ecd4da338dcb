package app.common.ui.listener.lambda.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Dispatches a click as an item click (kind 0) or an item child click (other kinds).
 */
class ItemClickListener(
    val viewHolder: BaseViewHolder,
    val adapter: BaseQuickAdapter<*, *>,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val position = viewHolder.bindingAdapterPosition
                // NO_POSITION means the holder has no current adapter position, so the click is
                // dropped.
                if (position != RecyclerView.NO_POSITION) {
                    // Position counts header views: with 2 headers, position 5 is reported as data
                    // index 3.
                    adapter.getOnItemClickListener()?.onItemClick(adapter, view, position - adapter.headerLayoutCount)
                }
            }

            else -> {
                val position = viewHolder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    adapter.getOnItemChildClickListener()?.onItemChildClick(adapter, view, position - adapter.headerLayoutCount)
                }
            }
        }
    }
}
