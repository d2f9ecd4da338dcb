package com.obvadex.chat.dialog

import androidx.fragment.app.FragmentActivity
import app.common.runtime.support.helpers.listeners.ClickDispatcher
import app.shared.ui.event.listener.dispatch.ClickHandler
import com.obvadex.base.dialog.AbstractFragmentDialog
import com.obvadex.chat.R
import com.obvadex.chat.bean.AppUpdateBean
import com.obvadex.chat.databinding.DialogVersionUpdateBinding
import com.obvadex.utils.getAppVersionCode

/**
 * Offers a newer version: the update button downloads the APK with progress and opens it when
 * done; "later" and close dismiss (hidden for a forced upgrade by the layout).
 */
class UpdateDialog : AbstractFragmentDialog<DialogVersionUpdateBinding>(
    outCancel = false,
    bottomGravity = false
) {
    override val layoutId: Int = R.layout.dialog_version_update

    override val isUseDataBinding: Boolean = true

    var appUpdateBean: AppUpdateBean? = null

    /** True from the start of a download until its result. */
    var isDownloading = false

    override fun initView() {
        mDataBinding?.apply {
            bean = appUpdateBean
            tvBtn.setOnClickListener(ClickDispatcher(this, this@UpdateDialog, 3))
            tvBtnNo.setOnClickListener(ClickHandler(this@UpdateDialog, 13))
            ivClose.setOnClickListener(ClickHandler(this@UpdateDialog, 13))
        }
    }

    companion object {
        /** Shows the dialog when [bean] names a version newer than the running one. */
        fun show(activity: FragmentActivity?, bean: AppUpdateBean?) {
            if (activity == null || activity.isFinishing || bean == null) {
                return
            }
            if (bean.versionCode <= getAppVersionCode()) {
                return
            }
            val dialog = UpdateDialog()
            dialog.appUpdateBean = bean
            dialog.show(activity.supportFragmentManager, "UpdateDialog")
        }
    }
}
