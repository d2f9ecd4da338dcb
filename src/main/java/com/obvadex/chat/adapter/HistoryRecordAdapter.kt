/*
 * Lists history record titles as plain strings, binding each one into its row's title variable.
 */
package com.obvadex.chat.adapter

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obvadex.chat.R
import com.obvadex.chat.databinding.HistoryRecordItemBinding

//历史记录列表适配器
class HistoryRecordAdapter(dataList: MutableList<String>):BaseQuickAdapter<String,BaseViewHolder>(R.layout.history_record_item, dataList) {

    override fun convert(holder: BaseViewHolder, item: String) {
        val binding = DataBindingUtil.getBinding<HistoryRecordItemBinding>(holder.itemView)
        if (binding != null) {
            binding.title = item
            // Applied at once so a recycled row doesn't briefly show its old title.
            binding.executePendingBindings()
        }
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        // Binding once per created holder lets convert just update variables; without it
        // getBinding returns null and rows stay empty.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }
}
