/*
 * Shows evaluation entries in a list, one data-bound row per EvaluationsBean, with no click
 * handling or extra state. The binding is attached to the row view once when the holder is created
 * and looked up again in each convert call.
 */
package com.obvadex.chat.adapter

import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obvadex.chat.R
import com.obvadex.chat.bean.EvaluationsBean
import com.obvadex.chat.databinding.ChatCommentItemLayoutBinding

class ChatSubscribeUserAdapter(
        dataList: MutableList<EvaluationsBean>,
) :
    BaseQuickAdapter<EvaluationsBean, BaseViewHolder>(
        R.layout.chat_comment_item_layout,
        dataList
    ) {

    override fun convert(holder: BaseViewHolder, item: EvaluationsBean) {
        // Null if onItemViewHolderCreated did not bind this view, in which case the row is left
        // unbound.
        val binding = DataBindingUtil.getBinding<ChatCommentItemLayoutBinding>(holder.itemView)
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
        DataBindingUtil.bind<ChatCommentItemLayoutBinding>(viewHolder.itemView)
    }
}
