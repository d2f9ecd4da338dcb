/*
 * A yes/no dialog: "no" just dismisses it, while "yes" runs btnSureListener and then dismisses it,
 * so the callback runs while the dialog is still showing. show does nothing for a null or
 * finishing activity.
 */
package com.obvadex.chat.dialog

import androidx.fragment.app.FragmentActivity
import com.obvadex.base.dialog.AbstractFragmentDialog
import com.obvadex.chat.R
import com.obvadex.chat.databinding.DialogClearHistoryBinding

class ClearHistoryDialog : AbstractFragmentDialog<DialogClearHistoryBinding>(false, false) {
    override val layoutId: Int = R.layout.dialog_clear_history
    var btnSureListener: () -> Unit = {}
    override fun initView() {
        mDataBinding?.run {
            tvBtnNo.setOnClickListener { dismissDialog() }
            tvBtn.setOnClickListener {
                //清空数据
                btnSureListener()
                //关闭弹窗
                dismissDialog()
            }
        }
    }

    override val isUseDataBinding: Boolean = true

    companion object {

        /**
         * 显示弹窗
         */
        fun show(activity: FragmentActivity?, btnSureListener: () -> Unit) {
            if (activity == null || activity.isFinishing) {
                return
            }
            val dialog = ClearHistoryDialog()
            dialog.btnSureListener = btnSureListener
            dialog.show(activity.supportFragmentManager, "ClearHistoryDialog")
        }
    }
}
