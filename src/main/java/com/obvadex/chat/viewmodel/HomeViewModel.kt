/*
 * Backs the home screen. It forwards config, update-check and chat requests to HomeModel. Its
 * click handlers open the subscription, customer-service and settings screens and log analytics
 * events. createChat assembles the chat request JSON, and resetSessionId clears the static session
 * id kept on ChatContentBean before playing a rotation.
 */
package com.obvadex.chat.viewmodel

import android.content.Intent
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.obvadex.base.analysis.AnalysisUtils
import com.obvadex.base.viewmodel.BaseViewModel
import com.obvadex.chat.SettingActivity
import com.obvadex.chat.bean.AppUpdateBean
import com.obvadex.chat.bean.ChatContentBean
import com.obvadex.chat.model.HomeModel
import com.obvadex.chat.ui.ChatSubscribeActivity
import com.obvadex.chat.ui.WebViewActivity
import com.obvadex.chat.utils.AnimUtil
import com.obvadex.utils.DnSPUtils
import com.obvadex.utils.DnToastUtils
import org.json.JSONObject

class HomeViewModel : BaseViewModel<HomeModel>() {
    fun getGlobalConfig(): MutableLiveData<Int> {
        return mModel.getGlobalConfig()
    }


    fun goChatSubscribe(view: View) {
        view.context.startActivity(Intent(view.context, ChatSubscribeActivity::class.java))
        AnalysisUtils.onEvent(view.context, "member_button")
    }

    fun goServiceView(view: View) {
        // The stored user id is appended as uniqueId, and 0 is used when none is stored.
        val url = "https://api.example/api/chat/h5/chatLink.html?uniqueId=" +
                DnSPUtils.getLongInformation("key_mm_kv_user_id", 0L)
        WebViewActivity.start(view.context, "在线客服", url)
        AnalysisUtils.onEvent(
            view.context,
            "services_home_button"
        )
    }

    fun goSetting(view: View) {
        view.context.startActivity(Intent(view.context, SettingActivity::class.java))
    }

    fun checkUpdate(): MutableLiveData<AppUpdateBean> {
        return mModel.checkUpdate()
    }

    fun createChat(
        implicitId: Int,
        id: Int,
        title: String,
        content: String?,
        type: String,
        sessionId: String,
        role: String? = "",
    ): MutableLiveData<ChatContentBean?> {
        // classify is fixed to chat. A null content is sent as an empty question, and role
        // defaults to an empty string but may be passed as null.
        val jsonObject = JSONObject()
        jsonObject.put("title", title)
        jsonObject.put("type", type)
        jsonObject.put("classify", "chat")
        jsonObject.put("category_id", id)
        // An empty sessionId leaves the key out of the body entirely instead of sending an empty
        // string.
        if (sessionId.isNotEmpty()) {
            jsonObject.put("session_id", sessionId)
        }
        jsonObject.put("role", role)
        jsonObject.put("question", content ?: "")
        val requestBody = jsonObject.toString()

        // implicitId is not part of the JSON body. It goes to the model separately from
        // category_id.
        return mModel.onCreationNovelData(requestBody, implicitId)
    }

    /**
     * fromType 0 logs bxt_reset and clears the global id. Any other value logs personal_reset and
     * leaves the id as it is.
     */
    fun resetSessionId(view: View, fromType: Int = 0) {
        //埋点
        AnalysisUtils.onEvent(
            view.context,
            if (fromType == 0) "bxt_reset" else "personal_reset"
        )
        //重制会话: the home chat's next question starts a new session (ChatActivity clears its own)
        if (fromType == 0) {
            ChatContentBean.globalSessionId = ""
        }
        // The success toast is shown from the animation callback, so it appears only once AnimUtil
        // invokes it.
        AnimUtil.rotateAnim(view, 2) {
            DnToastUtils.showShort("重制会话成功")
        }
    }

    override fun createModel(): HomeModel {
        return HomeModel()
    }
}
