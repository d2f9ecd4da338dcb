/*
 * Tells a non-member about subscribing. The close icon just dismisses. The main button is handed
 * to ViewClickDispatcher with this dialog and 11, so its clicks go to that dispatcher rather than
 * to a listener defined in this class. The companion show takes only the activity and sets no
 * callbacks.
 */
package com.obvadex.chat.dialog

import androidx.fragment.app.FragmentActivity
import app.base.support.core.common.click.ViewClickDispatcher

import com.obvadex.base.dialog.AbstractFragmentDialog
import com.obvadex.chat.R
import com.obvadex.chat.databinding.DialogNonMemberLayoutBinding

class SubscribeNonMemberDialog : AbstractFragmentDialog<DialogNonMemberLayoutBinding>(
    outCancel = false,
    bottomGravity = false
) {

    override val layoutId: Int = R.layout.dialog_non_member_layout

    override fun initView() {
        mDataBinding?.apply {
            ivClose.setOnClickListener {
                dismiss()
            }

            tvBtn.setOnClickListener(ViewClickDispatcher(this@SubscribeNonMemberDialog, 11))

        }
    }

    /**用户点击了确定按钮*/
    var btnSureListener: () -> Unit = {}

    /**用户点击了取消按钮*/
    var btnCancelListener: () -> Unit = {}


    override val isUseDataBinding: Boolean = true

    companion object {
        fun show(activity: FragmentActivity?) {
            // Nothing is shown when the activity is null or already finishing.
            if (activity != null && !activity.isFinishing) {
                val dialog = SubscribeNonMemberDialog()
                dialog.show(activity.supportFragmentManager, "SubscribeNonMemberDialog")
            }
        }
    }
}
