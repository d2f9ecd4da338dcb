/*
 * Acts on LiveData changes in one of two ways, chosen by `kind`. With kind 0, a non-empty String
 * is sent through chatView and the source LiveData is cleared. With any other kind, the value is a
 * nullable view id, and it either closes the delete layout or deletes the selected messages and
 * saves the history.
 */
package com.obvadex.chat.view

import androidx.lifecycle.Observer
import com.obvadex.chat.R
import com.obvadex.speech.speechContentLiveData

class ChatViewObserver(
    private val chatView: ChatView,
    private val kind: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // A value that is not a String, including null, makes this cast throw.
                val content = value as String
                if (content.isNotEmpty()) {
                    chatView.sendMsgCallBack(content)
                    // Clearing the source means the same text is not sent twice. The clear fires
                    // onChanged again with "", and the isNotEmpty check skips it.
                    speechContentLiveData.value = ""
                }
            }

            else -> {
                // A nullable cast, so a null id does nothing.
                val id = value as Int?
                id?.let {
                    when (id) {
                        R.id.tv_cancel -> chatView.hideDelLayout()
                        R.id.tv_del -> {
                            // 删除选中的消息
                            chatView.mDataList.removeAll(SelectedBeanFilter)
                            chatView.notifyAllChanged()
                            // The delete layout closes by itself only when the deletion left no
                            // messages at all.
                            if (chatView.mDataList.isEmpty()) chatView.hideDelLayout()
                            //聊天记录保存数据到本地
                            chatView.saveChatHistory()
                        }
                    }
                }
            }
        }
    }
}
