package app.common.ui.listener.lambda.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Forwards child long clicks to the item's binder (kind 0, BaseBinderAdapter)
 * or to the item's provider (other kinds, BaseProviderMultiAdapter).
 */
class ChildLongClickListener(
    val viewHolder: BaseViewHolder,
    val adapter: BaseQuickAdapter<*, *>,
    val provider: Any,
    val kind: Int
) : View.OnLongClickListener {

    /**
     * kind must match the constructor types: kind 0 needs BaseBinderAdapter with BaseItemBinder,
     * other kinds BaseProviderMultiAdapter with BaseItemProvider, or the casts throw
     * ClassCastException.
     */
    override fun onLongClick(view: View): Boolean {
        when (kind) {
            0 -> {
                val adapter = adapter as BaseBinderAdapter
                val provider = provider as BaseItemBinder<Any, BaseViewHolder>
                val position = viewHolder.bindingAdapterPosition
                // NO_POSITION is returned while the holder is unbound or an adapter update is
                // pending; the long click then stays unconsumed.
                if (position != RecyclerView.NO_POSITION) {
                    // Index in the data list, without the header views
                    val index = position - adapter.headerLayoutCount
                    // getOrNull turns an index outside data into a false return rather than an
                    // exception.
                    val item = adapter.data.getOrNull(index)
                    if (item != null) {
                        return provider.onChildLongClick(viewHolder, view, item, index)
                    }
                }
                return false
            }

            else -> {
                val adapter = adapter as BaseProviderMultiAdapter<Any?>
                val provider = provider as BaseItemProvider<Any?>
                val position = viewHolder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    val index = position - adapter.headerLayoutCount
                    return provider.onChildLongClick(viewHolder, view, adapter.data[index], index)
                }
                return false
            }
        }
    }
}
