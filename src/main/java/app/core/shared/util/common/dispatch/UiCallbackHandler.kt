/*
 * Acts as a shared adapter listener, string callback, OkHttp event-listener factory and
 * speech-init callback, casting its untyped target to whatever each callback needs. Only
 * onItemClick looks at kind: 2 means a NewSearchActivity and any other kind means a ChatView. The
 * other callbacks fix their target type themselves (DeviceInfo, EventListener, SpeechToText,
 * CustomRoleActivity), so one instance can serve only the callbacks that match its target.
 */
package app.core.shared.util.common.dispatch

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.obvadex.ads.mediation.integral.mid.DeviceInfo
import com.obvadex.ads.mediation.integral.mid.StringCallback
import com.obvadex.chat.bean.CategoryBean
import com.obvadex.chat.bean.ChatContentBean
import com.obvadex.chat.ui.ChatActivity
import com.obvadex.chat.ui.CustomRoleActivity
import com.obvadex.chat.ui.NewSearchActivity
import com.obvadex.chat.view.ChatView
import com.obvadex.speech.SpeechToText
import com.obvadex.utils.checkAntiShake
import com.obvadex.utils.dnLogD
import com.iflytek.cloud.ErrorCode
import com.iflytek.cloud.InitListener
import okhttp3.Call
import okhttp3.EventListener

/**
 * Shared UI callback; [kind] selects the target type handled in [onItemClick].
 */
class UiCallbackHandler(@JvmField val target: Any, @JvmField val kind: Int) : OnItemChildClickListener, OnItemClickListener, StringCallback, EventListener.Factory, InitListener {

    /**
     * Copies the received string into the oaid field of the DeviceInfo target.
     */
    override fun onStringReceived(value: String) {
        (target as DeviceInfo).oaid = value
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            2 -> {
                val activity = target as NewSearchActivity
                val item = activity.historyAdapter.getItem(position)
                // The tapped history entry is written into the search box before the search
                // starts.
                activity.mDataBinding.etSearch.apply { setText(item) }
                activity.performSearch()
            }
            else -> {
                val chatView = target as ChatView
                // Rows toggle only while the delete layout is shown; 0 becomes 1 and any other
                // value, 1 included, becomes 0.
                if (chatView.isShowDelLayout) {
                    val item = chatView.mDataList[position]
                    item.selectStatus = if (item.selectStatus == 0) 1 else 0
                    chatView.notifyItemChanged(position)
                }
            }
        }
    }

    // Every call shares the same listener instance
    override fun create(call: Call): EventListener {
        // The cast requires target to implement EventListener, and it is checked on every create.
        return target as EventListener
    }

    override fun onInit(code: Int) {
        val speechToText = target as SpeechToText
        "SpeechRecognizer init() code = $code".dnLogD()
        // Any code other than ErrorCode.SUCCESS is passed on as its decimal text; success only
        // writes to the log.
        if (code != ErrorCode.SUCCESS) {
            speechToText.notifyError(code.toString())
        } else {
            "".dnLogD()
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val activity = target as CustomRoleActivity
        val id = view.id
        // Taps that checkAntiShake rejects for this view id return before any intent is built.
        if (checkAntiShake(id)) {
            return
        }
        val bundle = Bundle()
        // The tapped assistant is passed under the key assistant, the same key the
        // AssistantFragment branch of ItemClickHandler uses when opening ChatActivity.
        bundle.putSerializable("assistant", activity.mAssistantAdapter.getItem(position) as CategoryBean)
        val intent = Intent()
        intent.putExtras(bundle)
        intent.setClass(activity, ChatActivity::class.java)
        activity.startActivity(intent)
    }
}
