/*
 * Shows subscription price options in a list and reports the selected option through a LiveData
 * supplied by the caller. Each holder's binding is created once when the holder is made and
 * fetched again in convert, which fills it with the item, the shared selectedIndex and a click
 * handler. dataCountDown starts one timer whose callback raises selectedIndex and rebinds every
 * row. cancelTimer stops that timer.
 */
package com.obvadex.chat.adapter

import app.common.runtime.support.helpers.listeners.ClickDispatcher
import android.os.CountDownTimer
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obvadex.chat.R
import com.obvadex.chat.bean.PriceTagsBean
import com.obvadex.chat.databinding.ChatPayItemLayoutBinding
import com.obvadex.chat.utils.getCountDownTimer
import com.obvadex.utils.dnLogD

class ChatSubscribePayAdapter(dataList: MutableList<PriceTagsBean>,  liveSelectedData: MutableLiveData<PriceTagsBean>) : BaseQuickAdapter<PriceTagsBean, BaseViewHolder>(R.layout.chat_pay_item_layout, dataList) {

    var selectedLiveData: MutableLiveData<PriceTagsBean>? = liveSelectedData
    private var selectedIndex =0
    private var countDownTimer: CountDownTimer?=null
    override fun convert(holder: BaseViewHolder, item: PriceTagsBean) {
        val binding = DataBindingUtil.getBinding<ChatPayItemLayoutBinding>(holder.itemView)
        binding?.run {
            this.bean = item
            // All rows get the same adapter-wide selectedIndex, stored both on the bean and on the
            // binding.
            item.mIndex = selectedIndex
            this.index = selectedIndex
            // Null when headerImage is null, false when it is empty.
            this.isShowMark = item.headerImage?.isNotEmpty()
            this.layoutView.setOnClickListener(ClickDispatcher(item, this@ChatSubscribePayAdapter, 1))
            if (item.isSelected) {
                selectedLiveData?.postValue(item)
            }
            this.executePendingBindings()
        }
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        DataBindingUtil.bind<ChatPayItemLayoutBinding>(viewHolder.itemView)
    }

    fun dataCountDown(countDown: Long) {
        // maxOf throws on an empty list, so call this only once data is filled; the largest
        // countDown times 1000 goes to the timer, e.g. 45 becomes 45000.
        var maxCountDown = data.maxOf { it.countDown }
        dnLogD("mTimes:${maxCountDown}")
        countDownTimer =  getCountDownTimer(maxCountDown * 1000) {
            selectedIndex+= 1
            notifyDataSetChanged()
        }

    }

    fun cancelTimer(){
        countDownTimer?.cancel()
    }
    companion object{
            const val defaultIndex =0
    }
}
