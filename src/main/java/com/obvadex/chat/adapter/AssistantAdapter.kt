/*
 * Binds assistant categories into a load-more list. Each row shows its fields through data
 * binding, plus an optional tag cloud and an edit button that opens CreateRoleActivity for that
 * item.
 */
package com.obvadex.chat.adapter

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obvadex.chat.R
import com.obvadex.chat.bean.CategoryBean
import com.obvadex.chat.databinding.AssistantItemLayoutBinding
import com.obvadex.chat.ui.CreateRoleActivity

/**
 * 小助手列表
 */
class AssistantAdapter(dataList: MutableList<CategoryBean>) : BaseQuickAdapter<CategoryBean, BaseViewHolder>(
    R.layout.assistant_item_layout, dataList
), LoadMoreModule {
    init {
        // Taps on layout_que are reported to the adapter's child-click listener rather than
        // handled here.
        addChildClickViewIds(R.id.layout_que)
    }

    override fun convert(holder: BaseViewHolder, item: CategoryBean) {
        // Returns the binding attached in onItemViewHolderCreated; if none exists the row is left
        // unbound.
        val binding: AssistantItemLayoutBinding? = DataBindingUtil.getBinding(holder.itemView)
        if (null != binding) {
            binding.bean = item
            val tags = item.tags
            // Null or empty tags hide the wrapping layout; otherwise it gets a fresh
            // AssistantTagAdapter, so a recycled row does not keep the previous item's tags.
            if (null == tags || tags.isEmpty()) {
                binding.autoLayout.visibility = View.GONE
            } else {
                binding.autoLayout.visibility = View.VISIBLE
                binding.autoLayout.setAdapter(AssistantTagAdapter(context, tags))
            }
            binding.ivEdit.setOnClickListener { CreateRoleActivity.start(context, item) }
            // Applies bindings now rather than on the next frame, so the row holds its data before
            // it is measured.
            binding.executePendingBindings()
        }
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        // Attaching the binding once per holder is what lets convert find it with getBinding.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }
}
