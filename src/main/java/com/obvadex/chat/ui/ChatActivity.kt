/*
 * Runs a chat screen for one assistant category passed in the intent. initView reads the category,
 * restores any saved session id for it, connects ChatView to the list and send bar, and shows
 * either the loaded history or the category's preset question and answer. Each send adds a user
 * item and a loading reply item, and sendChatRequest asks HomeViewModel for the reply at that
 * item's position. saveSessionId stores the returned session per category, so later requests and
 * later visits reuse it.
 */
package com.obvadex.chat.ui

import androidx.core.view.isGone
import com.obvadex.base.BaseActivity
import com.obvadex.base.analysis.AnalysisUtils
import com.obvadex.chat.R
import com.obvadex.chat.bean.CategoryBean
import com.obvadex.chat.bean.ChatContentBean
import com.obvadex.chat.databinding.ActivityChatBinding
import com.obvadex.chat.manager.DataSupply
import com.obvadex.chat.view.ChatView
import com.obvadex.chat.viewmodel.HomeViewModel
import com.obvadex.speech.speechContentAssistLiveData
import com.obvadex.utils.DnToastUtils
import com.obvadex.utils.dnLogD
import com.obvadex.utils.isNullOrEmpty
import com.gyf.immersionbar.ImmersionBar
import app.chat.module.feature.shared.listener.ChatResponseObserver
import app.shared.ui.event.listener.dispatch.ClickHandler

class ChatActivity : BaseActivity<ActivityChatBinding, HomeViewModel>() {

    /**
     * Comes from the category and keys both the session map and the event names: id 7 logs
     * personal_chat_consult_7.
     */
    private var categoryId = 0
    private var assistantTitle: String? = null
    val chatView = ChatView()
    /**
     * Read from the type extra, with 0 as the default. A value of 1 shows the preset question even
     * when history exists.
     */
    private var openType: Int = DEFAULT_VALUE
    private var role: String = ""
    private var sessionId: String = ""

    override fun getLayoutId(): Int {
        ImmersionBar.with(this).init()
        return R.layout.activity_chat
    }

    override fun initView() {
        speechContentAssistLiveData.value = ""
        // 接收 category对象
        val assistantObject: CategoryBean? = intent.getSerializableExtra("assistant") as CategoryBean?
        openType = intent.getIntExtra("type", DEFAULT_VALUE)
        // Without a category there is nothing to show or key on, so the screen closes with a toast
        // and setup stops.
        if (assistantObject == null) {
            DnToastUtils.showShort("数据出错啦！")
            finish()
            return
        }

        role = "${assistantObject.role}"

        categoryId = assistantObject.id
        DataSupply.getInstance.chatKindIdList.add(categoryId.toString())
        // 根据 分类id 查询 当前页面 的会话id 没有就空
        sessionId = DataSupply.getInstance.sessionIdManager[categoryId.toString()] ?: ""

        assistantTitle = assistantObject.title ?: "小说"
        mDataBinding.placeholder = assistantObject.placeholder
        val resetSession = ClickHandler(this, 15)
        // A click first marks only the last item as current, then passes the click on to
        // ClickHandler.
        mDataBinding.ivReset.setOnClickListener {
            reset(1)
            resetSession.onClick(it)
        }
        mDataBinding.titleBar.setBackImageView(R.drawable.icon_back_img)
        mDataBinding.titleBar.setTitleBarBackgroundColor("#00151822")
        mDataBinding.titleBar.setTitleTextColor("#FFFFFF")
        mDataBinding.titleBar.setTitle(assistantTitle)

        chatView.attach(this, mDataBinding.recyclerView, mDataBinding.inSendEdit.clSendLayout, ChatView.FROM_TYPE_ASSISTANT)

        // Each send adds two items, so the loading reply is last. With 4 items before, the user
        // item goes to index 4 and sendChatRequest gets position 5.
        chatView.registerSendMsgListener {
            val chatBean = ChatContentBean()
            chatBean.chatType = ChatContentBean.CHAT_TYPE_RIGHT
            chatBean.answer = it
            chatView.addBean(chatBean)

            val resultBean = ChatContentBean()
            resultBean.chatType = ChatContentBean.CHAT_TYPE_LEFT
            resultBean.isLoading = true
            chatView.addBean(resultBean)
            AnalysisUtils.onEvent(this,"personal_chat_consult_$categoryId")
            sendChatRequest(chatView.mDataList.size - 1, chatBean.answer, "$role")
            chatView.notifyAllChanged()
            chatView.smoothScrollToEnd()
        }

        chatView.setChatKindId(categoryId)
        // runOnUiThread moves the callback onto the main thread. The preset shows when type is 1
        // or no history loaded (size 0), and a blank question shows nothing.
        chatView.loadChatHistory { size->
            runOnUiThread {
                if (openType == 1 || size == 0) {
                    assistantObject.question?.let { question ->
                        if (question.isBlank()) {
                            return@let
                        }
                        val chatBean = ChatContentBean()
                        chatBean.answer = assistantObject.question
                        chatBean.chatType = ChatContentBean.CHAT_TYPE_RIGHT
                        chatView.addBean(chatBean)

                        val resultBean = ChatContentBean()
                        resultBean.chatType = ChatContentBean.CHAT_TYPE_LEFT
                        resultBean.answer = assistantObject.answer
                        chatView.addBean(resultBean)
                        // 加载状态
                        resultBean.isLoading = true
                        dnLogD("enent:  personal_chat_consult_$categoryId")
                        AnalysisUtils.onEvent(this,"personal_chat_consult_$categoryId")
                        // An empty preset answer is requested through sendChatRequest. A preset
                        // answer loads for 700 ms, then shows, and is logged as a result event.
                        if (isNullOrEmpty(resultBean.answer)){
                            sendChatRequest(chatView.mDataList.size - 1, chatBean.answer, assistantObject.role)
                        } else {
                            mDataBinding.recyclerView.postDelayed({
                                resultBean.isLoading = false
                                chatView.notifyAllChanged()
                            }, 700)
                            AnalysisUtils.onEvent(this,"personal_chat_result_$categoryId")
                        }

                        chatView.notifyAllChanged()
                        chatView.smoothScrollToEnd()
                    }

                }
            }
        }

        mDataBinding.recyclerView.postDelayed({
            chatView.notifyAllChanged()
        }, 150)

        // When true, the delete bar replaces the send bar. Cancel posts 0 and delete posts 1 back
        // through delLayoutBtnListener.
        ChatView.delLayoutListener.observe(this) {
            onObserverLayout(it)
        }

        mDataBinding.inDelLayout.tvCancel.setOnClickListener {
            ChatView.delLayoutBtnListener.postValue(0)
        }

        mDataBinding.inDelLayout.tvDel.setOnClickListener {
            ChatView.delLayoutBtnListener.postValue(1)
        }

        ChatView.delLayoutListener.postValue(false)

    }

    /**
     * Counts the request on chatView. The response is observed with ChatResponseObserver bound to
     * position, which must be the loading reply's index.
     */
    fun sendChatRequest(position: Int, question: String?, role: String?) {
        chatView.requestTimes++
        mViewModel.createChat(
            position,
            categoryId,
            assistantTitle ?: "",
            question,
            "",
            sessionId,
            role
        ).observe(this, ChatResponseObserver(this, position))
    }

    /**
     * 设置一条数据为最新的数据
     */
    private fun reset(value: Int) {
        // Only value 1 acts. Every item's replyStatus is cleared to 0, then the no-argument reset
        // sets the last one to 1.
        if (value == 1) {
            if (chatView.mDataList.size > 0) {
                chatView.mAdapter.data.forEach { it.replyStatus = 0 }
                chatView.mAdapter.notifyItemRangeChanged(0,
                    chatView.mAdapter.data.size)
            }
            reset()
        }
    }

    private fun reset() {
        // On an empty list lastIndex is -1, so getOrNull returns null and nothing is changed or
        // notified.
        val lastIndex = chatView.mDataList.lastIndex
        val item = chatView.mDataList.getOrNull(lastIndex)
        item?.replyStatus = 1
        if (item?.replyStatus == 1) {
            chatView.mAdapter.notifyItemChanged(lastIndex)
        }
    }

    private fun onObserverLayout(hasLayout: Boolean) {
        mDataBinding.inSendEdit.clSendLayout.isGone = hasLayout
        mDataBinding.inDelLayout.clDelLayout.isGone = !hasLayout
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    fun saveSessionId(sessionId: String?) {
        // A null id is stored as an empty string, which the lookup in initView treats the same as
        // a missing one. The next request of this screen goes on with it.
        this.sessionId = sessionId ?: ""
        // The key is the category id string that initView reads, so reopening this category
        // resumes the session.
        DataSupply.getInstance.sessionIdManager.put(categoryId.toString(), this.sessionId)
    }

}
