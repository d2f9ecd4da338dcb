/*
 * Shows the available painting sizes and pushes the selected SizesBean into a LiveData handed in
 * by the caller. Each bind sets the bean, attaches a SureClickListener built from the item, this
 * adapter and the code 4, and posts the item if it is flagged selected. The binding is created
 * once per holder and fetched in convert.
 */
package com.obvadex.chat.adapter

import app.common.ui.listener.lambda.adapter.SureClickListener
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obvadex.chat.R
import com.obvadex.chat.bean.SizesBean
import com.obvadex.chat.databinding.ImagePaintingSizeLayoutBinding

class CreationPaintingSizeAdapter(
        dataList: MutableList<SizesBean>,
        liveSelectedData: MutableLiveData<SizesBean>
) : BaseQuickAdapter<SizesBean, BaseViewHolder>(R.layout.image_painting_size_layout, dataList) {

    var selectedLiveData: MutableLiveData<SizesBean>? = liveSelectedData

    override fun convert(holder: BaseViewHolder, item: SizesBean) {
        val binding = DataBindingUtil.getBinding<ImagePaintingSizeLayoutBinding>(holder.itemView)
        binding?.run {
            this.bean = item
            this.tvSize.setOnClickListener(SureClickListener(item, this@CreationPaintingSizeAdapter, 4))
            if (item.isSelected) {
                // Posting happens on every bind of a selected row, so a rebind repeats the value;
                // postValue hands it to observers on the main thread, keeping only the latest if
                // several arrive first.
                selectedLiveData?.postValue(item)
            }
            this.executePendingBindings()
        }
    }

    /**
     * 当Item创建完成之后，在ViewHolder中使用统一的方式处理
     */
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        //创建ViewHolder时，ViewHolder的Item的View肯定存在，将View作为Tag
        DataBindingUtil.bind<ImagePaintingSizeLayoutBinding>(viewHolder.itemView)
    }
    companion object{
        const val defaultIndex = 0

    }

}
