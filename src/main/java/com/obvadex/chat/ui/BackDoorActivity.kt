/*
 * Shows a diagnostic screen with the device UUID, the stored user id, package name, channel name,
 * build environment and app version name and code, and adds long-press handlers to the UUID and
 * user id rows. Every value is read once in initView, so the screen does not update while it is
 * open.
 */
package com.obvadex.chat.ui

import com.obvadex.base.BaseActivity
import com.obvadex.base.BuildConfig
import com.obvadex.base.viewmodel.BaseViewModel
import com.obvadex.chat.R
import com.obvadex.chat.databinding.MineActivityBackDoorBinding
import com.obvadex.utils.DnSPUtils
import com.obvadex.utils.getAppVersionCode
import com.obvadex.utils.getAppVersionName
import com.obvadex.utils.channelName
import com.obvadex.utils.getMyUUID
import app.chat.module.feature.shared.listener.BackDoorLongClickListener
import app.shared.ui.event.listener.dispatch.LongClickHandler

class BackDoorActivity : BaseActivity<MineActivityBackDoorBinding, BaseViewModel<*>>() {
    override fun getLayoutId(): Int {
        return R.layout.mine_activity_back_door
    }

    override fun initView() {
        mDataBinding.titleBar.setTitle("后门")
        mDataBinding.tvSuuidValue.text = getMyUUID()
        // DEFAULT_VALUE, widened to 0L, is the fallback for the stored user id, and %s turns the
        // Long into text.
        mDataBinding.tvUserIdValue.text = String.format(
            "%s",
            DnSPUtils.getLongInformation("key_mm_kv_user_id", DEFAULT_VALUE.toLong())
        )
        mDataBinding.tvPackValue.text = packageName
        mDataBinding.tvChannelCodeValue.text = channelName
        // BuildConfig comes from the base module, so its HTTP_DEBUG flag picks the test label when
        // true and the production label when false.
        mDataBinding.tvSurroundingsValue.text =
            if (BuildConfig.HTTP_DEBUG) "测试" else "正式"
        mDataBinding.tvVersionValue.text = getAppVersionName()
        mDataBinding.tvVersionCodeValue.text = String.format("%s", getAppVersionCode())
        mDataBinding.rlSuuid.setOnLongClickListener(LongClickHandler(this, 1))
        mDataBinding.rlUserId.setOnLongClickListener(BackDoorLongClickListener(this))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
