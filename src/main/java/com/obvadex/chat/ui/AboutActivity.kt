/*
 * Shows the about screen. The layout hook also starts the immersive status bar, and initView sets
 * the back icon, white title text and title, then puts the app version name in the version label.
 */
package com.obvadex.chat.ui

import com.obvadex.base.BaseActivity
import com.obvadex.base.viewmodel.BaseViewModel
import com.obvadex.chat.R
import com.obvadex.chat.databinding.ActivityAboutBinding
import com.obvadex.utils.getAppVersionName
import com.gyf.immersionbar.ImmersionBar

class AboutActivity : BaseActivity<ActivityAboutBinding, BaseViewModel<*>>() {

    override fun getLayoutId(): Int {
        // This call sits in getLayoutId, so the status bar is set up whenever the base class asks
        // for the layout.
        ImmersionBar.with(this).init()
        return R.layout.activity_about
    }

    override fun initView() {
        mDataBinding.titleBar.setBackImageView(R.drawable.icon_back_img)
        mDataBinding.titleBar.setTitleBarBackgroundColor("#00151822")
        mDataBinding.titleBar.setTitleTextColor("#FFFFFF")
        mDataBinding.titleBar.setTitle("关于我们")
        mDataBinding.appVersionView.let { view ->
            view.text = "最新版本：${getAppVersionName()}"
        }
    }
}
