/*
 * Shows the binding screen with an agreement sentence whose two bracketed titles are tappable
 * links. Each link reads its page address from DnSPUtils, falls back to a built-in address when
 * nothing is stored, and opens the page in WebViewActivity. The back, login and check views pass
 * their clicks to listener objects built with this activity.
 */
package com.obvadex.chat.ui

import app.chat.module.feature.shared.listener.WXBindClickListener
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.obvadex.base.BaseActivity
import com.obvadex.base.viewmodel.BaseViewModel
import com.obvadex.chat.R
import com.obvadex.chat.databinding.ActivityWxBindBinding
import com.obvadex.utils.DnSPUtils
import com.gyf.immersionbar.ImmersionBar

class WXBindActivity : BaseActivity<ActivityWxBindBinding, BaseViewModel<*>>() {
    companion object {
        const val ZERO = 0
    }

    override fun getLayoutId(): Int {
        ImmersionBar.with(this).init()
        return R.layout.activity_wx_bind
    }

    override fun initView() {
        mDataBinding.backImg.setOnClickListener(WXBindClickListener(this, ZERO))

        val privacyTitle = "《隐私政策》"
        val userAgreementTitle = "《用户协议》"

        val agreeText = "我已阅读并同意《用户协议》和《隐私政策》"

        // Span ranges come from indexOf, so each title must appear verbatim in agreeText; a
        // missing title would give -1 and an invalid range.
        val startUserProtocol = agreeText.indexOf(userAgreementTitle)
        val endUserProtocol = startUserProtocol + userAgreementTitle.length

        val startPrivacy = agreeText.indexOf(privacyTitle)
        val endPrivacy = startPrivacy + privacyTitle.length

        val spannable: Spannable = SpannableString(agreeText)
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // A stored value is used when present, and a null or empty one falls back to the
                // default address.
                var userAgreement =  DnSPUtils.getInformation("key_mm_kv_user_agreement", "")
                if(userAgreement.isNullOrEmpty()){
                    userAgreement = "https://page.app.example/show/doc?pj=slasbot"
                }
                WebViewActivity.start(this@WXBindActivity, "用户协议", userAgreement)
                // Clearing the highlight colour keeps the tapped span from staying tinted after
                // the page opens.
                mDataBinding.tvAgreeDeal.highlightColor = Color.TRANSPARENT
            }

            // Both spans draw in the same colour, in faux bold and without the default underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = resources.getColor(R.color.userinfo_item_text2)
                ds.isFakeBoldText = true
                ds.isUnderlineText = false
            }
        }, startUserProtocol, endUserProtocol, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The privacy span mirrors the user agreement span but reads its own stored key and
        // default.
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                var privacyAgreement = DnSPUtils.getInformation("key_mm_kv_privacy_agreement", "")
                if(privacyAgreement.isNullOrEmpty()){
                    privacyAgreement = "https://page.app.example/show/doc?pj=privacybot"
                }
                WebViewActivity.start(this@WXBindActivity, "隐私政策", privacyAgreement)
                mDataBinding.tvAgreeDeal.highlightColor = Color.TRANSPARENT
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = resources.getColor(R.color.userinfo_item_text2)
                ds.isFakeBoldText = true
                ds.isUnderlineText = false
            }
        }, startPrivacy, endPrivacy, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        mDataBinding.tvAgreeDeal.text = spannable
        // Without LinkMovementMethod the ClickableSpans would still render but would not receive
        // taps.
        mDataBinding.tvAgreeDeal.movementMethod = LinkMovementMethod.getInstance()

        mDataBinding.loginLayout.setOnClickListener(WxBindClickListener(this, ZERO))
        mDataBinding.checkView.setOnClickListener(WXBindClickListener(this, 1))
        mDataBinding.checkView1.setOnClickListener(WxBindClickListener(this, 1))
    }
}
