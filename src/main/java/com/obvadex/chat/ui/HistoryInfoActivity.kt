/*
 * Displays a single history entry passed as the serializable `historyBean` extra. It binds the
 * entry to the layout and hands the same bean to the submit button's listener. When the extra is
 * missing, it shows an error toast and closes the screen without binding anything.
 */
package com.obvadex.chat.ui

import app.common.ui.listener.lambda.adapter.SureClickListener
import com.obvadex.base.BaseActivity
import com.obvadex.base.viewmodel.BaseViewModel
import com.obvadex.chat.R
import com.obvadex.chat.bean.HistoryBean
import com.obvadex.chat.databinding.ActivityHistoryInfoBinding
import com.obvadex.utils.DnToastUtils
import com.gyf.immersionbar.ImmersionBar

class HistoryInfoActivity : BaseActivity<ActivityHistoryInfoBinding, BaseViewModel<*>>() {

    companion object {
        const val defaultInfoId: Int = 0
    }

    override fun getLayoutId(): Int {
        ImmersionBar.with(this).init()
        return R.layout.activity_history_info
    }

    override fun initView() {
        // The key must match the one the sender used; a different key yields null and closes the
        // screen.
        val any = intent.getSerializableExtra("historyBean")
        if (any == null) {
            DnToastUtils.showShort("数据出错啦！")
            // Finishing in this branch skips all binding, so the layout never receives a null
            // bean.
            finish()
        } else {
            // Throws ClassCastException if the extra is some other Serializable type.
            val bean = any as HistoryBean
            mDataBinding.bean = bean
            mDataBinding.titleBar.setBackImageView(R.drawable.icon_back_img)
            mDataBinding.titleBar.setTitleBarBackgroundColor("#00151822")
            mDataBinding.titleBar.setTitleTextColor("#FFFFFF")
            mDataBinding.titleBar.setTitle("我的文章")
            // The listener receives the bean object itself, not a copy of its fields.
            mDataBinding.submitBut.setOnClickListener(SureClickListener(this, bean,8));
        }
    }
}
