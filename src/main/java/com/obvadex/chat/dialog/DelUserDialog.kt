/*
 * Asks the user to confirm. The confirm button runs a caller-supplied callback and the no button
 * only closes the dialog. The companion show stores the callback before showing, so initView finds
 * it when it wires the buttons. The close icon is handed to ViewClickDispatcher together with this
 * dialog and 10.
 */
package com.obvadex.chat.dialog

import androidx.fragment.app.FragmentActivity

import app.base.support.core.common.click.ViewClickDispatcher

import com.obvadex.base.dialog.AbstractFragmentDialog
import com.obvadex.chat.R
import com.obvadex.chat.databinding.DialogDelUserBinding

class DelUserDialog : AbstractFragmentDialog<DialogDelUserBinding>(
    outCancel = false,
    bottomGravity = false
) {
    override val layoutId: Int = R.layout.dialog_del_user

    override fun initView() {
        mDataBinding?.apply {
            ivClose.setOnClickListener(ViewClickDispatcher(this@DelUserDialog, 10))
            tvBtnNo.setOnClickListener {
               dismiss()
            }
            tvBtn.setOnClickListener {
                btnSureListener.invoke()
                dismiss()
            }

        }
    }

    /**用户点击了确定按钮*/
    var btnSureListener: () -> Unit = {}

    /**用户点击了取消按钮*/
    var btnCancelListener: () -> Unit = {}


    override val isUseDataBinding: Boolean = true

    companion object {
        fun show(activity: FragmentActivity?, btnSureListener: () -> Unit) {
            // If the activity is null or already finishing, the call does nothing and no dialog is
            // shown.
            if (activity != null && !activity.isFinishing) {
                val dialog = DelUserDialog()
                dialog.btnSureListener = btnSureListener
                dialog.show(activity.supportFragmentManager, "userAgreementDialog")
            }
        }
    }
}
