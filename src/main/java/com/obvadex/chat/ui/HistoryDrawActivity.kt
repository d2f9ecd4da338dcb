/*
 * Shows the drawing history in a grid with the same manage and select flow as `HistoryActivity`.
 * The list data arrives through the view model's `drawDataWork` LiveData, handled by a
 * `PageObserver`. Selection changes made in the adapter flow back through `selectedLiveData` to a
 * `PageDataObserver`. `toggleSelectMode` keeps the button label, the adapter and the binding in
 * step.
 */
package com.obvadex.chat.ui

import app.chat.support.ui.callback.observer.PageObserver
import app.chat.module.feature.shared.listener.HistoryDrawClickListener
import app.chat.module.feature.shared.listener.PageDataObserver
import app.shared.ui.event.listener.dispatch.ClickHandler
import app.core.shared.util.common.dispatch.ItemClickHandler
import android.graphics.Color
import androidx.lifecycle.MutableLiveData
import com.obvadex.base.BaseActivity
import com.obvadex.chat.R
import com.obvadex.chat.adapter.HistoryDrawAdapter
import com.obvadex.chat.bean.HistoryBean
import com.obvadex.chat.databinding.ActivityHistoryDrawBinding
import com.obvadex.chat.viewmodel.HistoryViewModel
import com.gyf.immersionbar.ImmersionBar

class HistoryDrawActivity :   BaseActivity<ActivityHistoryDrawBinding, HistoryViewModel>() {
    /**
     * Backing list passed to the adapter.
     */
    var drawList: ArrayList<HistoryBean>? = arrayListOf()
    var adapter: HistoryDrawAdapter? = null
    /**
     * Shared with the adapter as `mSelectedLiveData` and observed in `initView`, so selection
     * changes in the grid reach this activity.
     */
    val selectedLiveData = MutableLiveData<Boolean>()
    var selectedAll = false //是否选中所有数据

    // 是否点击了管理开关
    var isSelectMode = false

    companion object {
        const val defaultDrawId: Int = 0
    }


    override fun getLayoutId(): Int {
        ImmersionBar.with(this).init()
        return R.layout.activity_history_draw
    }

    override fun initView() {
        mDataBinding.titleBar.setBackImageView(R.drawable.icon_back_img)
        mDataBinding.titleBar.setTitleBarBackgroundColor("#00151822")
        mDataBinding.titleBar.setTitleTextColor("#FFFFFF")
        mDataBinding.titleBar.setTitle("绘画记录")
        mDataBinding.titleBar.showSubmitButton()
        mDataBinding.titleBar.setSubmitButtonText("管理")
        mDataBinding.titleBar.setSubmitTextColor(Color.parseColor("#02E77F"))
        mDataBinding.titleBar.setSubmitOnClick(HistoryDrawClickListener(this, 0))
        mDataBinding.isShowSelectedClick = isSelectMode
        adapter = HistoryDrawAdapter(drawList).apply { isUseEmpty = true }
        adapter?.mSelectedLiveData = selectedLiveData
        mDataBinding.imageGridView.adapter = adapter
        adapter?.setEmptyView(R.layout.empty_layout)
        adapter?.setOnItemClickListener(ItemClickHandler(this, 3))

        mDataBinding.tvBtnAll.setOnClickListener(HistoryDrawClickListener(this, 1))
        mDataBinding.tvBtnDel.setOnClickListener(ClickHandler(this, 19))
        selectedLiveData.observe(this, PageDataObserver(this, 2))
        mViewModel.drawDataWork.observe(this, PageObserver(this, 4))
    }
    /**
     * Same toggle as `HistoryActivity`: leaving select mode clears all selections and
     * `selectedAll` before the grid redraws.
     */
    fun toggleSelectMode() {
        isSelectMode = !isSelectMode
        val strings = if (isSelectMode) {
            "取消"
        } else {
            "管理"
        }
        mDataBinding.titleBar.setSubmitButtonText(strings)

        adapter?.isShowSelectedClick = isSelectMode
        mDataBinding.isShowSelectedClick = isSelectMode
        if (!isSelectMode) {
            adapter?.cancelSelectedAll()
            selectedAll = false
        }

        mDataBinding.selectedAll = selectedAll

        adapter?.notifyDataSetChanged()
    }
}
