package com.obvadex.chat

import android.content.Intent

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
                // The guide always leads to MainActivity, whatever guideStep holds.
                mDataBinding.guideBtn.setOnClickListener {
                        openMainActivity()
                }
        }

        fun openMainActivity() {
                // MainActivity opens without finishing this page, so Back returns to the guide.
                startActivity(Intent(this, MainActivity::class.java))
        }


}
