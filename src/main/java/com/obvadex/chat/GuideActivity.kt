package com.obvadex.chat

import android.content.Intent

import app.base.support.core.common.click.ViewClickDispatcher
import com.obvadex.base.BaseActivity
import com.obvadex.chat.databinding.ActivityGuideBinding
import com.obvadex.chat.viewmodel.GuideViewModel
import com.gyf.immersionbar.ImmersionBar

/**
 * 引导页面
 * 可以 查看 GuideViewModel
 */
class GuideActivity : BaseActivity<ActivityGuideBinding, GuideViewModel>() {
        var guideStep: Int = 0

        override fun getLayoutId(): Int {
                ImmersionBar.with(this).init()
                return R.layout.activity_guide
        }

        override fun initView() {
                // Each tap shows the next of the three pages; the last one leaves the guide.
                mDataBinding.guideBtn.setOnClickListener(ViewClickDispatcher(this, 3))
        }

        fun openMainActivity() {
                // The caller finishes the guide afterwards.
                startActivity(Intent(this, MainActivity::class.java))
        }


}
