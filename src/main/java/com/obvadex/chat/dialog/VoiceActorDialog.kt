package com.obvadex.chat.dialog

import androidx.fragment.app.FragmentActivity
import app.base.support.core.common.click.ViewClickDispatcher
import app.common.ui.listener.lambda.chat.DialogClickListener
import com.obvadex.base.dialog.AbstractFragmentDialog
import com.obvadex.chat.R
import com.obvadex.chat.databinding.DialogVoiceActorBinding

/**
 * Picks the reading voice from the bottom: male hands 0 to [selectListener], female 1; cancel
 * only closes.
 */
class VoiceActorDialog : AbstractFragmentDialog<DialogVoiceActorBinding>(
    outCancel = true,
    bottomGravity = true
) {
    override val layoutId: Int = R.layout.dialog_voice_actor

    override val isUseDataBinding: Boolean = true

    var selectListener: (Int) -> Unit = {}

    override fun initView() {
        mDataBinding?.apply {
            tvMale.setOnClickListener(ViewClickDispatcher(this@VoiceActorDialog, 14))
            tvFemale.setOnClickListener(DialogClickListener(this@VoiceActorDialog, 1))
            tvCancel.setOnClickListener(DialogClickListener(this@VoiceActorDialog, 0))
        }
    }

    companion object {
        fun show(activity: FragmentActivity?, selectListener: (Int) -> Unit) {
            if (activity != null && !activity.isFinishing) {
                val dialog = VoiceActorDialog()
                dialog.selectListener = selectListener
                dialog.show(activity.supportFragmentManager, "VoiceActorDialog")
            }
        }
    }
}
