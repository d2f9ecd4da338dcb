/*
 * Shows the current user's details under a coloured title bar and hands taps on the userinfoWx row
 * to ViewClickDispatcher.
 */
package com.obvadex.chat

import app.base.support.core.common.click.ViewClickDispatcher
import com.obvadex.base.BaseActivity
import com.obvadex.chat.databinding.ActivityUserInfoBinding
import com.obvadex.chat.manager.DataSupply
import com.obvadex.chat.viewmodel.UserInfoViewModel
import com.gyf.immersionbar.ImmersionBar

class UserInfoActivity : BaseActivity<ActivityUserInfoBinding, UserInfoViewModel>() {

    override fun getLayoutId(): Int {
        ImmersionBar.with(this).init()
        return R.layout.activity_user_info
    }

    override fun initView() {
        mDataBinding.titleBar.setTitle("用户信息")
        mDataBinding.titleBar.setTitleBarBackgroundColor(R.color.setting_status_bar)
        mDataBinding.titleBar.setTitleTextColor(R.color.white)
        mDataBinding.titleBar.setBackImageView(R.drawable.left_back_white)

        mDataBinding.userinfoWx.setOnClickListener(ViewClickDispatcher(this, 5))
    }

    override fun onResume() {
        super.onResume()
        // Rebound on every resume so changes to DataSupply's user made on another screen appear on
        // return; a null userBean binds null.
        mDataBinding.userInfoBean = DataSupply.getInstance.userBean?.userInfo
    }


}
