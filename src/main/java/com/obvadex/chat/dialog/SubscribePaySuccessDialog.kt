/*
 * Confirms a successful payment, showing the paid amount and a membership status taken from the
 * user. The companion show stores the callback, user, amount and time before showing, and initView
 * reads them when binding. The confirm button runs the callback and then dismisses, while the
 * close icon only dismisses.
 */
package com.obvadex.chat.dialog

import androidx.fragment.app.FragmentActivity

import com.obvadex.base.dialog.AbstractFragmentDialog
import com.obvadex.chat.R
import com.obvadex.chat.bean.UserBean
import com.obvadex.chat.databinding.DialogSuccessPayLayoutBinding

class SubscribePaySuccessDialog : AbstractFragmentDialog<DialogSuccessPayLayoutBinding>(
    outCancel = false,
    bottomGravity = false
) {

    private var money: String? = ""
    private var userBean: UserBean? = null
    private var time: String? = ""
    override val layoutId: Int = R.layout.dialog_success_pay_layout

    override fun initView() {

        mDataBinding?.apply {
            // vipType 1 picks the lifetime-member wording for both the hint and the time. Any
            // other value, or a null user, uses the expiry-time wording.
            setHint(if (userBean?.vipType==1)"VIP会员" else "会员到期时间")
            setMoney(this@SubscribePaySuccessDialog.money)
            // Outside vipType 1, the shown text is the user's subscriptionExpirationTime passed
            // through toString.
            setTime(if (userBean?.vipType==1)" 终身会员永久有效" else userBean?.subscriptionExpirationTime.toString())
            ivClose.setOnClickListener {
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
        fun show(activity: FragmentActivity?,money : String?,userBean: UserBean?, time: String?, btnSureListener: () -> Unit) {
            if (activity != null && !activity.isFinishing) {
                val dialog = SubscribePaySuccessDialog()
                dialog.btnSureListener = btnSureListener
                dialog.userBean =userBean
                dialog.money =money
                dialog.time =time
                dialog.show(activity.supportFragmentManager,
                            "SubscribePaySuccessDialog")
            }
        }
    }
}
