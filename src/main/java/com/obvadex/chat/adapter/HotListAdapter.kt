/*
 * Shows a ranked list of strings and picks the rank badge from the row's position. The first three
 * rows each get their own drawable with no text. Every later row gets a shared drawable showing
 * its rank number.
 */
package com.obvadex.chat.adapter

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obvadex.chat.R
import com.obvadex.chat.databinding.HotListItemBinding

class HotListAdapter(dataList: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.hot_list_item, dataList) {

    override fun convert(holder: BaseViewHolder, item: String) {
        val binding = DataBindingUtil.getBinding<HotListItemBinding>(holder.itemView)
        if (binding != null) {
            binding.title = item
            when (holder.position) {
                0 -> {
                    binding.hotIcon.setBackgroundResource(R.drawable.hot_list_icon1)
                    // The text is cleared because a recycled view may still show a number from a
                    // lower rank.
                    binding.hotIcon.text = ""
                }
                1 -> {
                    binding.hotIcon.setBackgroundResource(R.drawable.hot_list_icon2)
                    binding.hotIcon.text = ""
                }
                2 -> {
                    binding.hotIcon.setBackgroundResource(R.drawable.hot_list_icon3)
                    binding.hotIcon.text = ""
                }
                else -> {
                    binding.hotIcon.setBackgroundResource(R.drawable.hot_list_icon)
                    // Position is zero-based, so position 3 shows "4".
                    binding.hotIcon.text = "${holder.position + 1}"
                }
            }
            binding.executePendingBindings()
        }
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        // Without this binding, convert would find none and leave the row unfilled.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }
}
