/*
 * Posts a chat request as JSON and streams the reply into a LiveData. The request is registered
 * through addRequest with streaming responses on and encryption off. Each call builds its own
 * callback, which keeps the answer text, the continue flag and the session id across chunks. Every
 * onFlow chunk and the final onFlowCompleted emit a new ChatContentBean that carries the whole
 * answer so far; onError emits one that is already complete. The callbacks use data.value, which
 * LiveData only allows on the main thread, so the library must deliver them there.
 */
package com.obvadex.chat.model

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.obvadex.base.model.BaseModel
import com.obvadex.chat.bean.ChatContentBean
import com.obvadex.network.EasyHttp
import com.obvadex.network.callback.SimpleCallBack
import com.obvadex.network.exception.ApiException

open class ChatSayModel : BaseModel() {
    /**
     * implicitId is passed to the request and comes back as the id in the flow callbacks, where it
     * is copied onto each bean. The URL defaults to the v2 chat endpoint.
     */
    @SuppressLint("CheckResult")
    fun onCreationNovelData(
        dataJson: String,
        implicitId: Int = 0,
        url: String = "https://api.backend.example/app/ctmoss/v2/chat/say"
    ): MutableLiveData<ChatContentBean?> {
        val data = MutableLiveData<ChatContentBean?>()
        addRequest(
            EasyHttp.post(url)
                .setImplicitId(implicitId)
                .upJson(dataJson)
                .needEncrypt(false)
                .flowResponse(true)
                .execute(object : SimpleCallBack<ChatContentBean?>() {
                    // These fields are per request, since each call builds its own callback.
                    // answerSoFar holds the whole answer so far.
                    var answerSoFar = ""
                    var isContinue = true
                    var sessionId = ""
                    override fun onError(e: ApiException) {
                        val dataBean = ChatContentBean()
                        dataBean.statusCode = e.code
                        // For codes 1, 201 through 204 and 400, the server's message is shown as
                        // the answer. Any other code, or an empty message, shows the generic
                        // network-error text.
                        if (dataBean.statusCode == 1 ||
                            dataBean.statusCode == 202 ||
                            dataBean.statusCode == 201 ||
                            dataBean.statusCode == 400 ||
                            dataBean.statusCode == 203 ||
                            dataBean.statusCode == 204
                        ) {
                            dataBean.answer = e.msg
                        } else {
                            dataBean.answer = "网络异常！"
                        }
                        if (dataBean.answer.isNullOrEmpty()) {
                            dataBean.answer = "网络异常！"
                        }
                        // An error ends the exchange: the bean stops loading, cannot continue and
                        // is marked complete.
                        isContinue = false
                        dataBean.isStartLoading = false
                        dataBean.isContinue = isContinue
                        dataBean.isFlowResponseComplete = true
                        data.value = dataBean
                    }

                    override fun onSuccess(dataBean: ChatContentBean?) {
                        if (dataBean != null) {
                            dataBean.isStartLoading = true
                            // onSuccess emits nothing. It only records the session id globally and
                            // in this callback, so that later chunks are tagged with it.
                            ChatContentBean.globalSessionId = dataBean.sessionId
                            sessionId = dataBean.sessionId
                        }
                    }

                    override fun onFlow(id: Int, flowBuffer: String?) {
                        if (flowBuffer != null) {
                            val dataBean = ChatContentBean()
                            dataBean.sessionId = sessionId
                            dataBean.isStartLoading = true
                            // A chunk without the "answer: " marker adds a newline. For "answer:
                            // Hi", split gives ["", "Hi"] and "Hi" is appended. For "answer:
                            // [done]", continuing is switched off and nothing is appended. If the
                            // marker appears twice, only the text between the first and second
                            // markers is kept.
                            if (!flowBuffer.contains("answer: ")) {
                                answerSoFar += "\n"
                            } else {
                                val temp = flowBuffer.split("answer: ")
                                if (temp.size >= 2) {
                                    if(temp[1] == "[done]"){
                                        isContinue = false
                                        dataBean.isStartLoading = false
                                    }else{
                                        answerSoFar += temp[1]
                                    }
                                }
                            }
                            // The bean carries the full answer so far, not just this chunk, so
                            // observers should replace the shown text rather than append to it.
                            dataBean.isContinue = isContinue
                            dataBean.chatType = ChatContentBean.CHAT_TYPE_LEFT
                            dataBean.implicitId = id
                            dataBean.answer = answerSoFar
                            data.value = dataBean
                        }
                    }

                    override fun onFlowCompleted(id: Int) {
                        val dataBean = ChatContentBean()
                        dataBean.sessionId = sessionId
                        dataBean.isStartLoading = false
                        dataBean.isContinue = isContinue
                        dataBean.chatType = ChatContentBean.CHAT_TYPE_LEFT
                        dataBean.implicitId = id
                        // If no text arrived, the final bean shows a fixed data-error message
                        // instead of an empty answer.
                        dataBean.answer = if (answerSoFar.isEmpty()) "数据出错" else answerSoFar
                        dataBean.isFlowResponseComplete = true
                        data.value = dataBean
                    }
                })
        )
        return data
    }
}
