/*
 * Lists CategoryBean entries with paging support from LoadMoreModule, binding each bean into a
 * search item layout. The binding is attached when the holder is created and reused in convert.
 * Taps on the layout_view child are registered in init, so they go to the adapter's item-child
 * click listener rather than being handled here.
 */
package com.obvadex.chat.adapter

import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obvadex.chat.R
import com.obvadex.chat.bean.CategoryBean
import com.obvadex.chat.databinding.SearchItemLayoutBinding

class CreationDataAdapter(dataList: MutableList<CategoryBean>) :
    BaseQuickAdapter<CategoryBean, BaseViewHolder>(
        R.layout.search_item_layout,
        dataList
    ), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: CategoryBean) {
        val binding = DataBindingUtil.getBinding<SearchItemLayoutBinding>(holder.itemView)
        binding?.run {
            this.bean = item
            this.executePendingBindings()
        }
    }

    /**
     * 当Item创建完成之后，在ViewHolder中使用统一的方式处理
     */
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        //创建ViewHolder时，ViewHolder的Item的View肯定存在，将View作为Tag
        DataBindingUtil.bind<SearchItemLayoutBinding>(viewHolder.itemView)
    }

    init {
        // Without this registration, clicks on layout_view are not dispatched to the adapter's
        // child click listener.
        addChildClickViewIds(R.id.layout_view)
    }
}
