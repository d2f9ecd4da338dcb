/*
 * Click handler for WXBindActivity: type 0 is the WeChat login button, and any other type toggles
 * the agreement checkbox.
 */
package com.obvadex.chat.ui

import android.view.View
import com.obvadex.base.analysis.AnalysisUtils
import com.obvadex.chat.login.UserInfoManage
import com.obvadex.utils.DnToastUtils
import com.obvadex.utils.checkAntiShake

class WxBindClickListener(private val activity: WXBindActivity, private val type: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                // The click goes on only when checkAntiShake on the view id returns false. The
                // event is logged even when the agreement box is unchecked.
                if (!v.id.checkAntiShake()) {
                    AnalysisUtils.onEvent(activity, "wechat_login_button")
                    //登录按钮
                    if (!activity.mDataBinding.cbAgree.isChecked) {
                        DnToastUtils.showShort("同意用户协议及隐私协议后，才可以登录哦")
                    } else {
                        // Binding starts only after the agreement box is checked.
                        UserInfoManage.weChatBind(WXBindLoginHandler(activity))
                    }
                }
            }

            else -> {
                activity.mDataBinding.cbAgree.isChecked =
                    !activity.mDataBinding.cbAgree.isChecked
            }
        }
    }
}
