/*
 * Lists the user's "creations" history in a grid and offers a manage mode for selecting and
 * deleting entries. `initView` builds the title bar and an adapter over `historyList` with an
 * empty view, then sets the click listeners. It then issues an uncached GET with
 * `classify=creations`, whose callback fills `historyList` in place. `toggleSelectMode` switches
 * between browsing and selecting. `refreshView` drops the selected entries once a delete has gone
 * through.
 */
package com.obvadex.chat.ui

import app.chat.module.feature.shared.listener.HistoryClickListener
import app.shared.ui.event.listener.dispatch.ClickHandler
import app.core.shared.util.common.dispatch.ItemClickHandler
import android.graphics.Color
import com.obvadex.base.BaseActivity
import com.obvadex.base.viewmodel.BaseViewModel
import com.obvadex.chat.R
import com.obvadex.chat.adapter.HistoryAdapter
import com.obvadex.chat.bean.HistoryBean
import com.obvadex.chat.databinding.ActivityHistoryBinding
import com.obvadex.network.EasyHttp
import com.obvadex.network.cache.model.CacheMode
import com.obvadex.utils.DnToastUtils
import com.gyf.immersionbar.ImmersionBar

class HistoryActivity : BaseActivity<ActivityHistoryBinding, BaseViewModel<*>>() {
    /**
     * Backing list shared with the adapter; the load callback mutates it in place and sets it to
     * null on an error or a null response.
     */
    var historyList: MutableList<HistoryBean>? = mutableListOf()
    var adapter: HistoryAdapter? = null
    var selectedAll = false //是否选中所有数据

    // 是否点击了管理开关
    var isSelectMode = false

    companion object {
        const val defaultId: Int = 0
    }

    override fun getLayoutId(): Int {
        ImmersionBar.with(this).init()
        return R.layout.activity_history
    }

    override fun initView() {
        mDataBinding.titleBar.setBackImageView(R.drawable.icon_back_img)
        mDataBinding.titleBar.setTitleBarBackgroundColor("#00151822")
        mDataBinding.titleBar.setTitleTextColor("#FFFFFF")
        mDataBinding.titleBar.setTitle("我的文章")
        mDataBinding.titleBar.showSubmitButton()
        mDataBinding.titleBar.setSubmitButtonText("管理")
        mDataBinding.titleBar.setSubmitTextColor(Color.parseColor("#FFFFFF"))
        mDataBinding.titleBar.setSubmitOnClick(HistoryClickListener(this, 0))
        mDataBinding.isShowSelectedClick = isSelectMode
        // With `isUseEmpty` on, the adapter shows `empty_layout` whenever the list has no items.
        adapter = HistoryAdapter(historyList).apply { isUseEmpty = true }
        mDataBinding.imageGridView.adapter = adapter
        adapter?.setEmptyView(R.layout.empty_layout)
        adapter?.setOnItemClickListener(ItemClickHandler(this, 2))
        mDataBinding.tvBtnAll.setOnClickListener(HistoryClickListener(this, 1))
        mDataBinding.tvBtnDel.setOnClickListener(ClickHandler(this, 18))
        val type = "creations"
        EasyHttp.get("https://api.backend.example/app/ctmoss/v1/chat/history").params("classify", type)
            .cacheMode(CacheMode.NO_CACHE)
            .execute(HistoryActivityGetDataCallback(this))
    }

    /**
     * Flips between browse and select mode and syncs the button label, the adapter and the
     * binding. Leaving select mode clears every adapter selection and `selectedAll`, so entering
     * it again starts with nothing selected.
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

    /**
     * Removes every entry whose `isSelected` is true; a null flag counts as unselected. If the
     * list ends up empty, it calls `toggleSelectMode`, which leaves select mode when the screen is
     * in it.
     */
    fun refreshView() {
        DnToastUtils.showShort("删除成功")
        historyList?.removeAll{ it.isSelected ==  true }
        adapter?.notifyDataSetChanged()
        if (historyList?.isEmpty() == true) {
            toggleSelectMode()
        }
    }

}
