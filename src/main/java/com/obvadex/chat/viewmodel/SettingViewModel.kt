/*
 * Handles taps on the settings screen. One click handler switches on the view id to open the
 * about, user-info or web pages, or to show confirmation dialogs. The agreement pages prefer URLs
 * stored through DnSPUtils and fall back to fixed ones. Account deletion goes through a
 * DelUserDialog; delUser then sends a DELETE request behind a loading dialog and clears local user
 * data on success.
 */
package com.obvadex.chat.viewmodel

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.obvadex.base.viewmodel.BaseViewModel
import com.obvadex.chat.R
import com.obvadex.chat.UserInfoActivity
import com.obvadex.chat.dialog.ClearChatDialog
import com.obvadex.chat.dialog.DelUserDialog
import com.obvadex.chat.dialog.DialogLoading
import com.obvadex.chat.model.SettingModel
import com.obvadex.chat.ui.AboutActivity
import com.obvadex.chat.ui.WebViewActivity
import com.obvadex.network.EasyHttp
import com.obvadex.network.cache.model.CacheMode
import com.obvadex.network.callback.SimpleCallBack
import com.obvadex.network.exception.ApiException
import com.obvadex.utils.DnSPUtils
import com.obvadex.utils.DnToastUtils
import com.obvadex.utils.dnGlobalHandler
import com.obvadex.chat.login.UserInfoManage
import app.shared.ui.event.listener.dispatch.RunnableHandler

class SettingViewModel : BaseViewModel<SettingModel>() {

    override fun createModel(): SettingModel {
        return SettingModel()
    }

    /**
     * For the clear-chat and delete-user ids, the view's context is cast to FragmentActivity, so
     * it must be one. Ids not listed do nothing.
     */
    fun onClickView(view: View) {
        val context = view.context
        when (view.id) {
            R.id.setting_about -> {
                context.startActivity(Intent(context, AboutActivity::class.java))
            }
            R.id.setting_userinfo -> {
                context.startActivity(Intent(context, UserInfoActivity::class.java))
            }
            R.id.setting_agreement -> {
                // A stored URL that is null or empty is replaced by the default, so this branch
                // always opens a non-empty address.
                var url = DnSPUtils.getInformation("key_mm_kv_user_agreement", "")
                if (url.isNullOrEmpty()) {
                    url = "https://docs.example/show/doc?pj=slasbot"
                }
                WebViewActivity.start(context, "用户协议", url)
            }
            R.id.setting_pp -> {
                var url = DnSPUtils.getInformation("key_mm_kv_privacy_agreement", "")
                if (url.isNullOrEmpty()) {
                    url = "https://docs.example/show/doc?pj=privacybot"
                }
                WebViewActivity.start(context, "隐私政策", url)
            }
            R.id.setting_clear_view -> {
                // This code only shows the toast in the dialog's callback; no clearing is done
                // here.
                ClearChatDialog.show(context as FragmentActivity) {
                    DnToastUtils.showShort("清除成功")
                }
            }

            R.id.setting_del_user -> {
                // delUser runs only from the dialog's callback and reuses the cast activity for
                // the loading dialog.
                DelUserDialog.show(context as FragmentActivity) {
                    delUser(context)
                }
            }

            R.id.setting_service_view -> {
                // This is the same customer-service URL as on the home screen, with 0 when no user
                // id is stored.
                val url = "https://api.example/api/chat/h5/chatLink.html?uniqueId=" +
                        "${DnSPUtils.getLongInformation("key_mm_kv_user_id", 0L)}"
                WebViewActivity.start(context, "在线客服", url)
            }
        }
    }

    private fun delUser(activity: FragmentActivity) {
        // loading may be null, which is why both callbacks use safe calls or pass it on as it is.
        val loading = DialogLoading.show(activity, "注销中...")
        EasyHttp.delete("https://api.example/app/ctmoss/v1/user/info")
            .cacheMode(CacheMode.NO_CACHE)
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException) {
                    // On failure only the loading dialog closes and a toast is shown. Local user
                    // data is kept.
                    loading?.dismissDialog()
                    DnToastUtils.showShort("注销失败，请重试")
                }

                override fun onSuccess(t: String) {
                    // User info is cleared first; 1500 ms later the dialog closes and the app exits.
                    UserInfoManage.deleteUserInfo(activity)
                    dnGlobalHandler.postDelayed(RunnableHandler(loading, 12), 1500)
                }
            })
    }

}
