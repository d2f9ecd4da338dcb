/*
 * Shows the images of one history drawing as data-bound cells; HistoryDrawAdapter creates one of
 * these per row and sets its selection-mode flag.
 */
package com.obvadex.chat.adapter

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obvadex.chat.R
import com.obvadex.chat.bean.ImageUrlBean
import com.obvadex.chat.databinding.ImageHistoryItemLayoutBinding

//历史作图图片列表适配器
class HistoryImagePreviewAdapter(dataList: MutableList<ImageUrlBean>):BaseQuickAdapter<ImageUrlBean,BaseViewHolder>(R.layout.image_history_item_layout, dataList) {
    init {
        // Taps on image_layout go to the child click listener, not the whole-item listener.
        addChildClickViewIds(R.id.image_layout)
    }

    /**
     * Only convert reads this, so it affects only cells bound after it is set.
     */
    var isShowSelectedClick = false

    override fun convert(holder: BaseViewHolder, item: ImageUrlBean) {
        val binding = DataBindingUtil.getBinding<ImageHistoryItemLayoutBinding>(holder.itemView)
        if (binding != null) {
            binding.bean = item
            binding.isShowSelectedClick = isShowSelectedClick
            binding.executePendingBindings()
        }
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        // Attaching the binding here lets convert find it with getBinding; otherwise every cell
        // would be skipped.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }
}
