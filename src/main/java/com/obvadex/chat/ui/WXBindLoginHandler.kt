/*
 * Handles a login result: a non-null user shows a success toast, logs the wechat_login_success
 * event and closes the activity, while null shows an error toast and keeps it open.
 */
package com.obvadex.chat.ui

import com.obvadex.base.analysis.AnalysisUtils
import com.obvadex.chat.bean.UserBean
import com.obvadex.utils.DnToastUtils

internal class WXBindLoginHandler(private val activity: WXBindActivity) : Function1<UserBean?, Unit> {
    override fun invoke(bean: UserBean?) {
        if (bean != null) {
            DnToastUtils.showShort("登录成功")
            AnalysisUtils.onEvent(activity, "wechat_login_success")
            activity.finish()
        } else {
            DnToastUtils.showShort("数据出错啦！请重试")
        }
    }
}
