/*
 * Shows an offer with a price and a live countdown, plus cancel, close and confirm actions. The
 * companion show stores the callback, price and time in seconds before showing. initView binds the
 * price and builds a timer from getCountDownTimer. Each tick of that timer pushes the remaining
 * time and a formatted text into the binding. Every button cancels that timer before dismissing,
 * so ticks no longer write to the binding afterwards.
 */
package com.obvadex.chat.dialog

import android.os.CountDownTimer

import androidx.fragment.app.FragmentActivity

import com.obvadex.base.dialog.AbstractFragmentDialog
import com.obvadex.chat.R
import com.obvadex.chat.databinding.DialogSubBackLayoutBinding
import com.obvadex.chat.utils.getCountDownTimer
import com.obvadex.utils.formatSeconds

class SubscribeBackDialog : AbstractFragmentDialog<DialogSubBackLayoutBinding>(
    outCancel = false,
    bottomGravity = false
) {

    private var money: String? = ""
    private var time: Long? = 0

    override val layoutId: Int = R.layout.dialog_sub_back_layout

    override fun initView() {
        mDataBinding?.apply {
            setMoney(this@SubscribeBackDialog.money)
            var countDownTimer: CountDownTimer? = null
            // Seconds are converted to milliseconds; without a time the countdown lasts 1 ms
            countDownTimer = getCountDownTimer(this@SubscribeBackDialog.time?.let { it * 1000 } ?: 1L) {
                // The tick value is in milliseconds. setTimeInt gets it raw, while formatSeconds
                // gets whole seconds from integer division, e.g. 65500 / 1000 = 65.
                setTimeInt(it)
                setTime(formatSeconds(it / 1000))
            }
            tvCancelBtn.setOnClickListener {
                countDownTimer?.cancel()
                dismiss()
                // Here dismiss comes before the callback. The close icon below dismisses without
                // calling either listener.
                btnCancelListener.invoke()
            }
            ivClose.setOnClickListener {
                countDownTimer?.cancel()
                dismiss()
            }
            tvOkBtn.setOnClickListener {
                countDownTimer?.cancel()
                dismiss()
                btnSureListener.invoke()
            }
        }
    }

    /**用户点击了确定按钮*/
    var btnSureListener: () -> Unit = {}

    /**用户点击了取消按钮*/
    var btnCancelListener: () -> Unit = {}


    override val isUseDataBinding: Boolean = true

    companion object {
        fun show(activity: FragmentActivity?,money:String? , time: Long?, btnSureListener: () -> Unit):SubscribeBackDialog? {
            if (activity != null && !activity.isFinishing) {
                val subscribeBackDialog = SubscribeBackDialog()
                subscribeBackDialog.btnSureListener = btnSureListener
                subscribeBackDialog.money = money
                subscribeBackDialog.time = time
                subscribeBackDialog.show(activity.supportFragmentManager, "SubscribeBackDialog")
                return subscribeBackDialog
            }
            return null
        }
    }
}
