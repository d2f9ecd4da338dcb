/*
 * Shows history drawing entries, each with a nested list of image previews and the same
 * multi-select mode as the novel list. Select-all and clear-all set each bean's isSelected flag
 * and also call the bean's own selection helpers. selectedStr gathers whatever selected JSON each
 * bean reports. Every bind builds a fresh HistoryImagePreviewAdapter for the row and gives image
 * taps to a PreviewItemClickListener holding this adapter, the bean, the row binding and the
 * preview adapter.
 */
package com.obvadex.chat.adapter

import callbacks.chat.adapter.history.draw.preview.PreviewItemClickListener

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obvadex.chat.R
import com.obvadex.chat.bean.HistoryBean
import com.obvadex.chat.databinding.HistoryItemDrawLayoutBinding

import org.json.JSONArray
import org.json.JSONObject

//历史作图列表适配器
class HistoryDrawAdapter(dataList: MutableList<HistoryBean>?):BaseQuickAdapter<HistoryBean,BaseViewHolder>(R.layout.history_item_draw_layout, dataList) {

    companion object{
        const val DEFAULT_TYPE = 0
    }
    init {
        addChildClickViewIds(R.id.cb_agree)
    }

    //选中事件
    var mSelectedLiveData: MutableLiveData<Boolean>? = null

    var isShowSelectedClick = false

    //全选
    fun selectedAll() {
        data.forEachIndexed{index,bean->
            bean.isSelected = true
            bean.selectedAll()
            notifyItemChanged(index)
        }
    }

    //是否全部全选
    fun isAllSelected(): Boolean? {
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
            bean.selectedCancelAll()
            notifyItemChanged(index)
        }
    }

    //获得所有选中
    fun selectedStr(): String {
        // Only beans with non-null selected JSON count. Two such beans give {"list":[a,b]}, and
        // none gives an empty string rather than an empty list.
        return data.filter { it.getSelectedJson() != null }
            .mapNotNull { it.getSelectedJson() }
            .takeIf { it.isNotEmpty() }
            ?.let { JSONObject().put("list", JSONArray(it)).toString() } ?: ""
    }

    override fun convert(holder: BaseViewHolder, item: HistoryBean) {
        val binding = DataBindingUtil.getBinding<HistoryItemDrawLayoutBinding>(holder.itemView)
        if (binding != null) {
            binding.bean = item
            binding.isShowSelectedClick = isShowSelectedClick
            //图片列表
            item.paintUrlsList?.let { list ->
                val previewAdapter = HistoryImagePreviewAdapter(list.toMutableList())
                binding.imageRecycler.adapter = previewAdapter
                // Copied into the nested adapter so image cells use the same selection mode as
                // their row.
                previewAdapter.isShowSelectedClick = isShowSelectedClick
                // A new listener is made on each bind, tied to this row's image list, bean,
                // binding and preview adapter.
                previewAdapter.setOnItemClickListener(PreviewItemClickListener(
                    list,
                    this,
                    item,
                    binding,
                    previewAdapter
                ))
            }
            binding.executePendingBindings()
        }
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        // Without this binding, getBinding in convert returns null and the row is left unfilled.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }
}
