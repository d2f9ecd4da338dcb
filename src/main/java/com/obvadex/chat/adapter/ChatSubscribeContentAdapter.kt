/*
 * Binds subscription message items into a list through data binding, one layout per row, with no
 * click handling of its own.
 */
package com.obvadex.chat.adapter

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obvadex.chat.R
import com.obvadex.chat.bean.InformationBean
import com.obvadex.chat.databinding.ChatSubscribeItemLayoutBinding

/**
 * 消息订阅内容适配器
 */
class ChatSubscribeContentAdapter(dataList: MutableList<InformationBean>) : BaseQuickAdapter<InformationBean, BaseViewHolder>(
    R.layout.chat_subscribe_item_layout,dataList
) {
    override fun convert(holder: BaseViewHolder, item: InformationBean) {
        // Reuses the binding attached in onItemViewHolderCreated; a view without one is left
        // unbound rather than failing.
        val binding: ChatSubscribeItemLayoutBinding? = DataBindingUtil.getBinding(holder.itemView)
        if (null != binding){
            binding.bean = item
            binding.executePendingBindings()
        }
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        // Attaching the binding when the holder is created is what makes getBinding in convert
        // non-null.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }
}
