/*
 * A dialog that shows a description string in three coloured spans and closes through its close
 * button. The text is kept in the fragment arguments, so it lasts through a fragment re-creation.
 * The colouring is placed around the first "信" in the text.
 */
package com.obvadex.chat.dialog

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.fragment.app.FragmentActivity
import com.obvadex.base.dialog.AbstractFragmentDialog
import com.obvadex.chat.R
import com.obvadex.chat.databinding.DialogCreateInfoBinding

class CreateInfoDialog : AbstractFragmentDialog<DialogCreateInfoBinding>(false, false) {
    override val layoutId = R.layout.dialog_create_info

    /** Kept in the arguments, so a dialog that the fragment manager recreates keeps its text. */
    var description: String
        get() = arguments?.getString("description") ?: ""
        set(value) {
            // Each assignment replaces the whole arguments bundle with a new one that holds only
            // this key.
            arguments = Bundle().apply { putString("description", value) }
        }

    override val isUseDataBinding = true


    override fun initView() {
        // Say "信" sits at index 9: characters 0 to 4 get the first colour, 5 to 8 the red one, and
        // 9 to the end the first colour again.
        val start = description.indexOf("信")
        val sp = SpannableString(description)
        sp.setSpan(ForegroundColorSpan(0xFFACACC6.toInt()), 0, 5, Spannable
            .SPAN_EXCLUSIVE_EXCLUSIVE)
        sp.setSpan(ForegroundColorSpan(0xFFFF525D.toInt()), 5, start, Spannable
            .SPAN_EXCLUSIVE_EXCLUSIVE)
        sp.setSpan(ForegroundColorSpan(0xFFACACC6.toInt()), start, description.length, Spannable
            .SPAN_EXCLUSIVE_EXCLUSIVE)
        mDataBinding?.dialogDes?.text = sp

        mDataBinding?.dialogCloaseBtn?.setOnClickListener {
            dismissDialog()
        }
    }


    companion object {
        /**
         * @param des 内容
         */
        fun show(activity: FragmentActivity?, des: String) {
            if (activity == null || activity.isFinishing) {
                return
            }
            val dialog = CreateInfoDialog()
            // The description is stored in the arguments before show, so it is in place when
            // initView reads it.
            dialog.description = des
            dialog.show(activity.supportFragmentManager, "CreateInfoDialog")
        }
    }
}
