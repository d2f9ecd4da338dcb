/*
 * Lists CategoryBean entries and hands each whole bean to its row layout through data binding.
 */
package com.obvadex.chat.adapter

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obvadex.chat.R
import com.obvadex.chat.bean.CategoryBean
import com.obvadex.chat.databinding.SearchCreatorItemBinding

class SearchCreatorAdapter(dataList: MutableList<CategoryBean>) :
    BaseQuickAdapter<CategoryBean, BaseViewHolder>(R.layout.search_creator_item, dataList) {

    override fun convert(holder: BaseViewHolder, item: CategoryBean) {
        val binding = DataBindingUtil.getBinding<SearchCreatorItemBinding>(holder.itemView)
        if (binding != null) {
            binding.bean = item
            // Puts the bound values on the views now rather than on the next frame, so the row is
            // complete when measured.
            binding.executePendingBindings()
        }
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        // Binds the inflated view once so the null check in convert passes.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }
}
