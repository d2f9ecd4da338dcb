/*
 * Runs the home chat screen. On first visibility it attaches a ChatView to the recycler view and
 * the send bar, loads the saved history and adds example-question headers. Typed or tapped
 * questions go through sendQuestion, which appends a question bubble and a loading answer bubble,
 * then hands the answer bean to requestAnswer. requestAnswer fills that bubble from the view
 * model's streamed reply. DataSupply holds the shared state read here: VIP status, subscribe
 * visibility, the example questions and the clear-history flag that onResume consumes.
 */
package com.obvadex.chat.ui.home

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.obvadex.base.BaseLazyFragment
import com.obvadex.base.analysis.AnalysisUtils
import com.obvadex.base.util.glide.GlideUtils
import com.obvadex.chat.R
import com.obvadex.chat.bean.ChatContentBean
import com.obvadex.chat.databinding.ChatItemHomeAdapterHeaderBinding
import com.obvadex.chat.databinding.FragmentHomeBinding
import com.obvadex.chat.manager.DataSupply
import com.obvadex.chat.utils.AnimUtil
import com.obvadex.chat.view.ChatView
import com.obvadex.chat.viewmodel.HomeViewModel
import com.obvadex.speech.SpeechToText

class HomeFragment : BaseLazyFragment<FragmentHomeBinding, HomeViewModel>() {

    private val layoutId: Int = R.layout.fragment_home
    /**
     * Created with the fragment but attached only in onFragmentFirstVisible.
     */
    private val chatView: ChatView = ChatView()
    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onResume() {
        super.onResume()
        // The flag is reset after reloading, so each clearing triggers one reload.
        if (DataSupply.getInstance.isClearChatData) {
            //聊天记录被清除后重新加载
            chatView.removeChat()
            chatView.loadChatHistory()
            DataSupply.getInstance.isClearChatData = false
            chatView.notifyAllChanged()
        }

        //首页，如果用户是vip了，就不显示底部的订阅VIP
        if (DataSupply.getInstance.userBean?.vipType == 1) {
            mDataBinding.flSubscribe.visibility = View.GONE
        }
    }

    override fun onFragmentFirstVisible() {
        mDataBinding.vm = mViewModel

        //气泡抖动动画
        val animator = AnimUtil.tada(mDataBinding.inBubble.llBubble, 1f)
        // A repeat count of 2 plays the shake once plus two repeats.
        animator.repeatCount = 2
        animator.start()
        // 10秒后隐藏气泡
        mDataBinding.inBubble.llBubble.postDelayed({
            mDataBinding.inBubble.llBubble.isVisible = false
        }, 1000 * 10)

        if (DataSupply.getInstance.userBean?.vipType == 1) {
            mDataBinding.flSubscribe.visibility = View.GONE
        }
        //初始化语音转文字
        SpeechToText.getInstance.init(activity)
        chatView.attach(
            this,
            mDataBinding.recyclerView,
            mDataBinding.inSendEdit.clSendLayout,
            ChatView.FROM_TYPE_HOME
        )
        // Text sent from the input bar goes through sendQuestion, the same path the example
        // question rows use.
        chatView.registerSendMsgListener { sendQuestion(it) }


        chatView.loadChatHistory()

        //加载示例问题
        if (!DataSupply.getInstance.chatExampleBeans.isNullOrEmpty()) {
            addExampleHeaders()
        } else {
            mViewModel.getGlobalConfig().observe(this) { addExampleHeaders() }
        }
        // This sets the subscribe bar from isShowSubscribe alone, and as the last step here its
        // setting is the one that stays.
        updateSubscribeVisibility()

        // The 150 ms delay lets the recycler view lay out the loaded history before scrolling to
        // its end.
        mDataBinding.recyclerView.postDelayed({
            chatView.smoothScrollToEnd()
        }, 150)
    }

    /**
     * 发送问题
     */
    private fun sendQuestion(content: String) {
        val questionContent = ChatContentBean()
        questionContent.chatType = ChatContentBean.CHAT_TYPE_RIGHT // 我的问题
        questionContent.answer = content
        chatView.addBean(questionContent)

        val answerContent = ChatContentBean()
        answerContent.chatType = ChatContentBean.CHAT_TYPE_LEFT // Bot的回答
        answerContent.isLoading = true
        chatView.addBean(answerContent)
        // 请求问题
        requestAnswer(chatView.mDataList.size - 1, answerContent, questionContent.answer)

        chatView.notifyAllChanged()
        chatView.smoothScrollToEnd()

        //点击发送问题按钮
        AnalysisUtils.onEvent(context, "sort_question_consult_bxt")
    }


    @SuppressLint("NotifyDataSetChanged", "InflateParams")
    fun addExampleHeaders() {
        val chatExampleBeans = DataSupply.getInstance.chatExampleBeans
        // Each example becomes one adapter header with a title, an optional icon and one clickable
        // row per item; a null list adds nothing.
        chatExampleBeans?.forEach { example ->
            val exampleItemView = layoutInflater.inflate(
                R.layout.chat_item_home_adapter_header,
                null
            )
            val binding = DataBindingUtil.bind<ChatItemHomeAdapterHeaderBinding>(exampleItemView)
            binding?.let {
                it.tvTitleName.text = example.title
                val iconUrl = example.icon
                if (!iconUrl.isNullOrBlank()) {
                    GlideUtils.loadImageView(
                        context, iconUrl, it.ivTitleIcon,
                        R.mipmap.chat_icon_place_holder_small
                    )
                }
                example.items?.forEach { itemIn ->
                    val exampleChildItemView = layoutInflater.inflate(
                        R.layout.chat_item_home_adapter_header_tem,
                        null
                    )
                    val questionView = exampleChildItemView.findViewById<TextView>(R.id.tv_question)!!
                    questionView.text = itemIn.question
                    // Tapping a row sends its question as if typed; a null or empty question does
                    // nothing.
                    exampleChildItemView.setOnClickListener {
                        val question = itemIn.question
                        if (!question.isNullOrEmpty()) {
                            sendQuestion(question)
                        }
                    }
                    it.llItem.addView(exampleChildItemView)
                }

                chatView.mAdapter.addHeaderView(exampleItemView)
            }
        }
    }


    /**
     * The LiveData is observed with the fragment as owner, so updates stop once the fragment is
     * destroyed.
     */
    fun requestAnswer(index: Int, answerBean: ChatContentBean?, question: String?) {
        // requestTimes counts replies still streaming and drops only when a reply reports
        // isFlowResponseComplete.
        chatView.requestTimes++
        mViewModel.createChat(
            index,
            0,
            "",
            question,
            "",
            ChatContentBean.globalSessionId
        ).observe(this) {
            // 收到回答后结束加载状态; the reply so far goes into its bubble, and the chat is saved once it ends
            answerBean?.isLoading = false
            // Each emission replaces the answer with the text so far rather than appending to it.
            answerBean?.answer = it?.answer
            answerBean?.isStartLoading = it?.isStartLoading == true
            if (it?.isFlowResponseComplete == true) {
                chatView.requestTimes--
                chatView.saveChatHistory()
            }
            chatView.notifyAllChanged()
        }
    }

    fun updateSubscribeVisibility() {
        if (DataSupply.getInstance.isShowSubscribe) {
            mDataBinding.flSubscribe.visibility = View.VISIBLE
        } else {
            mDataBinding.flSubscribe.visibility = View.GONE
        }
    }

    companion object {
        fun getInstance(): Fragment {
            return HomeFragment()
        }
    }
}
