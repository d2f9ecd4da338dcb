package com.obvadex.chat.dialog

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.base.support.core.common.click.ViewClickDispatcher
import app.shared.ui.event.listener.dispatch.ClickHandler
import com.obvadex.base.dialog.AbstractFragmentDialog
import com.obvadex.chat.R
import com.obvadex.chat.databinding.DialogUserAgreementBinding
import com.obvadex.chat.ui.WebViewActivity
import com.obvadex.utils.DnSPUtils

/**
 * The first-run agreement. Agreeing runs [confirmListener] and closes; disagreeing or closing
 * leaves the app (the activity finishes). The two titles in the consent line open the stored
 * agreement pages.
 */
class UserAgreementDialog : AbstractFragmentDialog<DialogUserAgreementBinding>(
    outCancel = false,
    bottomGravity = false
) {
    override val layoutId: Int = R.layout.dialog_user_agreement

    override val isUseDataBinding: Boolean = true

    /** Runs when the user agrees. */
    var confirmListener: () -> Unit = {}

    override fun initView() {
        mDataBinding?.apply {
            tvDeal.text = DEAL_TEXT
            val content = tvAgreeDeal.text.toString()
            val spannable = SpannableString(content)
            linkSpan(spannable, content, "《用户协议》", "用户协议", "key_mm_kv_user_agreement",
                "https://page.app.example/show/doc?pj=slasbot")
            linkSpan(spannable, content, "《隐私政策》", "隐私政策", "key_mm_kv_privacy_agreement",
                "https://page.app.example/show/doc?pj=privacybot")
            tvAgreeDeal.text = spannable
            tvAgreeDeal.highlightColor = Color.TRANSPARENT
            tvAgreeDeal.movementMethod = LinkMovementMethod.getInstance()
            tvBtn.setOnClickListener(ViewClickDispatcher(this@UserAgreementDialog, 13))
            tvBtnNo.setOnClickListener(ClickHandler(this@UserAgreementDialog, 14))
            ivClose.setOnClickListener(ClickHandler(this@UserAgreementDialog, 14))
        }
    }

    /** Makes [title] in [content] a link to the page stored under [spKey], else [fallback]. */
    private fun linkSpan(
        spannable: SpannableString, content: String, title: String, pageTitle: String,
        spKey: String, fallback: String
    ) {
        val start = content.indexOf(title)
        if (start < 0) {
            return
        }
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                var url = DnSPUtils.getInformation(spKey, "")
                if (url.isNullOrEmpty()) {
                    url = fallback
                }
                WebViewActivity.start(widget.context, pageTitle, url)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(requireContext(), R.color.userinfo_item_text2)
                ds.isUnderlineText = false
            }
        }, start, start + title.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    companion object {
        private const val DEAL_TEXT = "欢迎使用！我们依据《用户协议》和《隐私政策》为您提供服务并保护您的个人信息。" +
                "请您在使用前仔细阅读这两份协议，点击“同意”即表示您已阅读并同意全部条款。"

        fun show(activity: FragmentActivity?, confirmListener: () -> Unit) {
            if (activity != null && !activity.isFinishing) {
                val dialog = UserAgreementDialog()
                dialog.confirmListener = confirmListener
                dialog.show(activity.supportFragmentManager, "userAgreementDialog")
            }
        }
    }
}
