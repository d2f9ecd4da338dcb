/*
 * Shows a painting's images as cells that each bind one image path string, and sends taps on
 * image_view to the child click listener.
 */
package com.obvadex.chat.adapter

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obvadex.chat.R
import com.obvadex.chat.databinding.ImageItemLayoutBinding

//创作绘图列表适配器
class PaintingImagePreviewAdapter(dataList: MutableList<String>):BaseQuickAdapter<String,BaseViewHolder>(R.layout.image_item_layout, dataList) {
    init {
        addChildClickViewIds(R.id.image_view)
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        val binding = DataBindingUtil.getBinding<ImageItemLayoutBinding>(holder.itemView)
        if (binding != null) {
            binding.path = item
            binding.executePendingBindings()
        }
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        // Creates the binding that convert later fetches; a holder without it gets no path.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }
}
