/*
 * Shows history novel entries with a multi-select mode whose state lives on each HistoryBean's
 * isSelected flag. The select, count and id helpers read or write that flag straight on the
 * adapter's data. onItemViewHolderCreated attaches a binding to each new row, and convert later
 * fetches it to push the bean and the mode flag.
 */
package com.obvadex.chat.adapter

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obvadex.chat.R
import com.obvadex.chat.bean.HistoryBean
import com.obvadex.chat.databinding.HistoryItemNovelLayoutBinding

//历史小说列表适配器
class HistoryAdapter(dataList: MutableList<HistoryBean>?):BaseQuickAdapter<HistoryBean,BaseViewHolder>(R.layout.history_item_novel_layout, dataList) {
    init {
        // Taps on these three child views reach the item child click listener, not the whole-row
        // listener.
        addChildClickViewIds(R.id.content_item_layout)
        addChildClickViewIds(R.id.cb_agree)
        addChildClickViewIds(R.id.key_tv_include)
    }

    /**
     * Only convert reads this, so after changing it the rows must be refreshed before checkboxes
     * show or hide.
     */
    var isShowSelectedClick = false

    //全选
    fun selectedAll() {
        data.forEachIndexed{index,bean->
            bean.isSelected = true
            notifyItemChanged(index)
        }
    }

    //是否全部全选
    fun isAllSelected(): Boolean? {
        // An empty list counts as all selected, since 0 equals 0.
        return selectedCount() == data.size
    }
    //选中数量
    fun selectedCount(): Int {
        return data.count { it.isSelected == true }
    }
    //全不选
    fun cancelSelectedAll() {
        data.forEachIndexed{index,bean->
            bean.isSelected = false
            notifyItemChanged(index)
        }
    }

    //获得所有选中的id
    fun selectedId(): String {
        // With beans 3 and 7 selected this gives "3,7"; with none selected it gives an empty
        // string.
        return data.filter { it.isSelected == true }
            .joinToString(",") { it.id.toString() }
    }

    override fun convert(holder: BaseViewHolder, item: HistoryBean) {
        val binding = DataBindingUtil.getBinding<HistoryItemNovelLayoutBinding>(holder.itemView)
        if (binding != null) {
            binding.bean = item
            binding.isShowSelectedClick = isShowSelectedClick
            binding.executePendingBindings()
        }
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }
}
