package app.chat.module.feature.shared.listener

import androidx.lifecycle.Observer
import com.obvadex.chat.bean.ChatContentBean
import com.obvadex.chat.ui.ChatActivity
import com.obvadex.chat.ui.ChatSubscribeActivity

/**
 * Streams one reply of an assistant chat into its bubble at [position] of the chat list. When
 * the reply ends the session id is kept and the history saved; a used-up free count (201) or an
 * expired membership (204) opens the non-member prompt.
 */
class ChatResponseObserver(
    private val activity: ChatActivity,
    private val position: Int
) : Observer<ChatContentBean?> {

    override fun onChanged(value: ChatContentBean?) {
        val bean = value ?: return
        val chatView = activity.chatView
        val item = chatView.mDataList.getOrNull(position) ?: return
        item.answer = bean.answer
        item.isStartLoading = bean.isStartLoading
        item.isLoading = false
        if (bean.isFlowResponseComplete) {
            chatView.requestTimes--
            activity.saveSessionId(bean.sessionId)
            chatView.saveChatHistory()
            if (bean.statusCode == ChatContentBean.ERROR_STATUS_CODE_NO_FREE ||
                bean.statusCode == ChatContentBean.ERROR_STATUS_CODE_VIP_EXPIRE
            ) {
                ChatSubscribeActivity.startActivity(activity, ChatSubscribeActivity.TYPE_CHAT_COUNT)
            }
        }
        chatView.notifyItemChanged(position)
        chatView.smoothScrollToEnd()
    }
}
