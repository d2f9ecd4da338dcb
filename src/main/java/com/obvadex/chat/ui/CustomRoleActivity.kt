/*
 * Lists custom roles in a vertical RecyclerView through AssistantAdapter, which starts with an
 * empty list. initView wires the title bar, the adapter's child click handler and three click
 * listeners. The role list is fetched in onResume rather than initView. As a result, a new request
 * is made and observed with a PageDataObserver every time the screen resumes, including the first
 * time it is shown.
 */
package com.obvadex.chat.ui

import app.chat.module.feature.shared.listener.CustomRoleClickListener
import app.chat.module.feature.shared.listener.PageDataObserver
import app.base.support.core.common.click.ViewClickDispatcher
import app.core.shared.util.common.dispatch.UiCallbackHandler
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvadex.base.BaseActivity
import com.obvadex.chat.R
import com.obvadex.chat.adapter.AssistantAdapter
import com.obvadex.chat.databinding.ActivityCustomRoleBinding
import com.obvadex.chat.viewmodel.CustomRoleViewModel
import com.gyf.immersionbar.ImmersionBar

class CustomRoleActivity : BaseActivity<ActivityCustomRoleBinding, CustomRoleViewModel>() {

    /**
     * Created on first access, which is in initView when the adapter is attached to assistantRv.
     */
    val mAssistantAdapter: AssistantAdapter by lazy {
        AssistantAdapter(arrayListOf())
    }

    override fun getLayoutId(): Int {
        ImmersionBar.with(this).init()
        return R.layout.activity_custom_role
    }

    override fun initView() {
        mDataBinding.titleBar.setTitle("自定义角色")
        mDataBinding.titleBar.setTitleTextColor(R.color.white)
        mDataBinding.titleBar.setTitleBarBackgroundColor("#00151822")
        mDataBinding.titleBar.setBackImageView(R.drawable.icon_back_img)
        mDataBinding.assistantRv.layoutManager = LinearLayoutManager(this)
        mDataBinding.assistantRv.adapter = mAssistantAdapter
        // Child views inside adapter items dispatch to one UiCallbackHandler bound to this
        // activity.
        mAssistantAdapter.setOnItemChildClickListener(UiCallbackHandler(this, 1))
        mDataBinding.mineTitle.setOnClickListener(
            CustomRoleClickListener(this, 0)
        )
        mDataBinding.searchView.setOnClickListener(
            ViewClickDispatcher(this, 18)
        )
        mDataBinding.createRoleBtn.setOnClickListener(CustomRoleClickListener(this, 1))
    }

    override fun onResume() {
        super.onResume()
        // Each call registers an observer on the LiveData returned by this request, bound to this
        // activity's lifecycle.
        mViewModel.getCustomRoleList().observe(this, PageDataObserver(this, 1))
    }

}
