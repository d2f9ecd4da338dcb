/*
 * Runs a chat screen's message list and its send bar. attach stores the list, host and lifecycle
 * owner, then initView wires the adapter, taps, long presses, keyboard and voice input. Rows live
 * in mDataList, which the adapter shows directly, so adapter positions are list indexes plus the
 * header count. History is stored as JSON in shared preferences under a key derived from
 * chatKindId: it is read on an executor and merged on the UI thread. Delete mode runs through the
 * companion LiveData pair, and typed or recognized text goes to sendMsgCallBack.
 */
package com.obvadex.chat.view

import android.text.InputFilter
import android.view.View
import android.view.Window

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.annotation.SuppressLint

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener
import app.chat.module.feature.shared.listener.SearchTouchListener
import com.obvadex.chat.R
import com.obvadex.chat.adapter.ChatHomeChartAdapter
import com.obvadex.chat.bean.ChatContentBean
import com.obvadex.chat.databinding.IncludeSendMsgEditBinding
import com.obvadex.chat.dialog.ChatRecordOperatePopupWindow
import com.obvadex.chat.extend.copyContentToClipBoard
import com.obvadex.chat.extend.cursorMoveToEnd
import com.obvadex.chat.extend.hideKeyBoard
import com.obvadex.chat.extend.smoothToPosition
import com.obvadex.chat.extend.softKeyboardListener
import com.obvadex.chat.utils.FullScreenCompatKeyboard
import com.obvadex.speech.TextToSpeech
import com.obvadex.speech.speechContentAssistLiveData
import com.obvadex.speech.speechContentLiveData
import com.obvadex.utils.DnGsonUtil
import com.obvadex.utils.DnSPUtils
import com.obvadex.utils.DnThreadUtils
import com.obvadex.utils.DnToastUtils
import com.obvadex.utils.dnLogD
import com.obvadex.utils.dp2px
import com.google.gson.Gson

class ChatView : LifecycleObserver {

    /**
     * Set by onPause and cleared by onResume; while true, keyboard callbacks return early.
     */
    private var paused: Boolean = false
    /**
     * Null until attach; initView skips all wiring and the copy actions do nothing while it is
     * null.
     */
    var activity: FragmentActivity? = null

    /**
     * 外部传进来的 recycleView
     * */
    private lateinit var recyclerView: RecyclerView

    /**
     * 外部传进来的 发送消息的 view
     * */
    var sendMsgBinding: IncludeSendMsgEditBinding? = null
    /**
     * Created in initView; its mLifePause flag follows this view's pause and resume.
     */
    private var keyboard: FullScreenCompatKeyboard? = null

    /**
     * 当前页面请求次数
     * */
    var requestTimes: Int = 0
    /**
     * True in multi-select delete mode: long presses then toggle selection instead of opening the
     * popup, and the send bar stays hidden.
     */
    var isShowDelLayout = false

    /**
     *添加标记用区分是首页 还是问答助手
     * */
    var fromType = FROM_TYPE_HOME
    /**
     * The adapter holds this same list, so changes show only after a notify call. Index i is
     * adapter position i plus the header count.
     */
    val mDataList: ArrayList<ChatContentBean> = arrayListOf()
    val mAdapter = ChatHomeChartAdapter(mDataList)
    private val textToSpeech = TextToSpeech()

    /**
     * 发送信息回调
     * */
    var sendMsgCallBack: (String) -> Unit = {
    }

    /**
     * 聊天记录加载回调
     * */
    private var chatHistoryCallBack: (Int) -> Unit = {
    }

    /**
     * CHAT 类型
     * */
    private var chatKindId = -1

    /**
     * Owner whose lifecycle bounds the shared LiveData observers; falls back to activity.
     */
    private var lifecycleOwner: LifecycleOwner? = null

    /**
     * Companion members are shared by every ChatView, so the two LiveData values link any chat
     * with whichever delete bar observes or posts them.
     */
    companion object {

        /**
         * 首页
         * */
        const val FROM_TYPE_HOME = 1001

        /**
         * 问答助手
         * */
        const val FROM_TYPE_ASSISTANT = 1002

        /**
         * 删除 和 取消 按钮显示
         * */
        val delLayoutListener = MutableLiveData(false)

        /**
         * 删除按钮 状态
         * */
        val delLayoutBtnListener = MutableLiveData<Int>()

        /**
         * Copy (copy buttons) and read aloud / stop (play buttons) of one chat row; positions index
         * mDataList.
         */
        fun onItemChildClick(chatView: ChatView, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            when (view.id) {
                //复制
                R.id.fl_left_copy, R.id.fl_right_copy -> {
                    // Copies the answer field of the tapped row; nothing happens when no activity
                    // is set.
                    chatView.activity?.let {
                        copyContentToClipBoard(
                            it,
                            chatView.mDataList[position].answer
                        )
                    }
                }
                //播放/暂停
                R.id.fl_left_play_voice, R.id.fl_right_play_voice -> {
                    val bean = chatView.mDataList[position]
                    // Adapter positions count header views, so each row refresh adds headNum to
                    // the list index.
                    val headNum = chatView.mAdapter.headerLayoutCount
                    // Tapping a row whose playStatus is 1 sets it to 0, refreshes only that row
                    // and stops speech.
                    if (bean.playStatus == 1) {
                        bean.playStatus = 0
                        chatView.mAdapter.notifyItemChanged(position + headNum)
                        chatView.textToSpeech.stop()
                    } else {
                        // Before starting, speech is stopped and every row is set to 0, so at most
                        // one row is marked 1. For example, tapping row 2 while row 0 plays resets
                        // row 0 and marks row 2.
                        chatView.textToSpeech.stop()
                        for (chatContentBean in chatView.mDataList) {
                            chatContentBean.playStatus = 0
                        }
                        bean.playStatus = 1
                        // The callback passed to start sets this row back to 0 and refreshes just
                        // this row, using the position and header count captured at tap time.
                        chatView.textToSpeech.start(bean.answer) {
                            bean.playStatus = 0
                            chatView.mAdapter.notifyItemChanged(position + headNum)
                        }
                        // A full refresh is used because any row may have changed its playing
                        // mark.
                        chatView.mAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Needs recyclerView and activity set first, which both attach overloads do. The list must
     * already use a LinearLayoutManager, or the cast below throws.
     */
    private fun initView(view: View) {

        activity?.let { activity ->
            keyboard = FullScreenCompatKeyboard.assistActivity(activity)
            textToSpeech.init(activity)
            recyclerView.adapter = mAdapter
            val itemDecoration =
                SpaceItemDecoration(0, 1, dp2px(15))
            recyclerView.addItemDecoration(itemDecoration)
            val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
            // stackFromEnd pins a short list to the bottom of the view, so the newest messages sit
            // by the input bar.
            linearLayoutManager.stackFromEnd = true
            mAdapter.setOnItemChildClickListener { adapter, view, position ->
                onItemChildClick(this, adapter, view, position)
            }
            // 点击消息时收起键盘
            mAdapter.setOnItemClickListener { _, _, _ ->
                hideKeyBoard(activity, sendMsgBinding?.etMsg)
            }
            //设置不会有刷新 效果动画
            recyclerView.itemAnimator = null
            recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
            // Long presses on message text do one of three things: toggle selection in delete
            // mode, show a toast while requestTimes is above zero, or open the copy, delete and
            // multi-select popup.
            mAdapter.setOnItemChildLongClickListener(object : OnItemChildLongClickListener {
                override fun onItemChildLongClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ): Boolean {
                    val consumed = when (view.id) {
                        R.id.tv_chat_content_left,
                        R.id.tv_chat_content_right -> {
                            // In delete mode a press flips selectStatus between 0 and 1. The
                            // refresh goes through this class's notifyItemChanged, which adds the
                            // header offset.
                            if (isShowDelLayout) {
                                val bean = mDataList[position]
                                bean.selectStatus =
                                    if (bean.selectStatus == 0) 1 else 0
                                notifyItemChanged(position)
                                return true
                            } else {
                                if (requestTimes > 0) {
                                    DnToastUtils.showShort("有消息正在发送中...")
                                } else {
                                    //popupNum 大于0  有 长按弹窗 或者 点击弹窗
                                    if (ChatRecordOperatePopupWindow.popupNum.get() <= 0) {
                                        // The right-hand bubble passes gravity 2 to the popup, and
                                        // the left-hand one passes 0.
                                        val popupGravity: Int = if (view.id ==
                                            R.id.tv_chat_content_right
                                        ) 2 else
                                            0
                                        val chatPopup = ChatRecordOperatePopupWindow.create(
                                            view.context,
                                            view,
                                            popupGravity
                                        )
                                        // The listener keeps the position from this long press for
                                        // all three actions.
                                        chatPopup.registerClickListener {
                                            when (it) {
                                                // Delete removes only this record; multiple choice
                                                // enters multi-select delete mode.
                                                ChatRecordOperatePopupWindow.CLICK_TYPE_COPY -> {
                                                    this@ChatView.activity?.let { activity ->
                                                        copyContentToClipBoard(
                                                            activity,
                                                            mDataList[position].answer
                                                        )
                                                    }
                                                }
                                                ChatRecordOperatePopupWindow.CLICK_TYPE_DEL -> {
                                                    // Removes only the pressed record, refreshes every
                                                    // row, then saves the shorter list.
                                                    mDataList.removeAt(position)
                                                    notifyAllChanged()
                                                    saveChatHistory()
                                                }
                                                ChatRecordOperatePopupWindow.CLICK_TYPE_MULTIPLE_CHOICE -> {
                                                    this@ChatView.activity?.let { activity ->
                                                        //隐藏键盘
                                                        hideKeyBoard(
                                                            activity,
                                                            sendMsgBinding?.etMsg
                                                        )
                                                    }
                                                    // Marks only the pressed row 1 and every other row
                                                    // 0. For example, pressing row 3 of 5 gives
                                                    // 0,0,0,1,0.
                                                    var index = 0
                                                    for (chatContentBean in mDataList) {
                                                        if (index == position) {
                                                            chatContentBean.selectStatus =
                                                                1
                                                        } else {
                                                            chatContentBean.selectStatus =
                                                                0
                                                        }
                                                        index++
                                                    }
                                                    notifyAllChanged()
                                                    // Enters delete mode: the flag redirects later long
                                                    // presses, observers are told to show the delete
                                                    // bar, and the send bar hides until hideDelLayout
                                                    // shows it again.
                                                    isShowDelLayout = true
                                                    delLayoutListener.postValue(true)
                                                    sendMsgBinding?.clSendLayout?.visibility =
                                                        View.GONE
                                                }
                                            }
                                            //不管点击那个 弹窗都需要消失
                                            chatPopup.dismissPopup()
                                        }
                                        chatPopup.show()
                                    }
                                }
                            }
                            // Text bubbles always report the long press as consumed, even when
                            // only the toast was shown.
                            true
                        }
                        else -> {
                            // Long presses on any other child view are left unconsumed.
                            false
                        }
                    }
                    return consumed
                }

            })
            // Rebinds from the view passed to attach, replacing any sendMsgBinding assigned before
            // attach.
            sendMsgBinding = DataBindingUtil.bind<IncludeSendMsgEditBinding>(view)
            sendMsgBinding?.let {
                // Sets the emoji filter as the only input filter, dropping any filters the layout
                // declared.
                it.etMsg.filters = arrayOf<InputFilter>(EmojiInputFilter())
                cursorMoveToEnd(it.etMsg)
                //发送
                it.flSend.setOnClickListener { _ ->
                    val content = it.etMsg.text.toString().trim()
                    // Text is trimmed first. Blank or whitespace-only input is neither sent nor
                    // cleared.
                    if (content.isNotEmpty()) {
                        sendMsgCallBack(content)
                        it.etMsg.setText("")
                    }
                }
                // 键盘事件监听
                softKeyboardListener(activity) {

                    // Keyboard events that arrive between ON_PAUSE and ON_RESUME have no effect.
                    if (paused) {
                        return@softKeyboardListener
                    }
                    // When the flag is false, a view found by resource name in the window is
                    // hidden. If no such view exists, the safe call leaves everything as it was.
                    if (!it) {
                        val window: Window = activity.window;
                        // 获取app里面自定义的一个虚拟点击区(底部虚拟底栏占位区域)，然后赋予其为隐藏状态
                        var immersionNavigationBarViewId = activity.resources.getIdentifier(
                            "immersion_navigation_bar_view",
                            "id", activity.packageName
                        );
                        var immersionNavigationBarView =
                            window.decorView.findViewById<View>(immersionNavigationBarViewId);
                        immersionNavigationBarView?.visibility = View.GONE
                    } else {
                        // When the flag is true, the list scrolls the same way smoothScrollToEnd
                        // does.
                        val size = mDataList.size
                        if (size > 0) {
                            recyclerView.smoothToPosition(mDataList.size)
                        } else {
                            mAdapter.headerLayout?.let { headLayout ->
                                val layoutManager =
                                    (recyclerView.layoutManager as LinearLayoutManager)
                                layoutManager.scrollToPositionWithOffset(
                                    0,
                                    -headLayout.measuredHeight
                                )
                            }
                        }

                    }

                }
                // 触摸列表时收起键盘
                recyclerView.setOnTouchListener { _, _ ->
                    hideKeyBoard(activity, it.etMsg)
                    // Returning false lets the list still receive the touch and scroll normally.
                    false
                }
                // 切换文字输入和语音输入
                it.ivInputControl.setOnClickListener { _ ->
                    if (it.tvVoice.visibility == View.VISIBLE) {
                        // Switching back to text shows the edit field but leaves the keyboard
                        // closed. Only switching to voice hides the keyboard.
                        it.tvVoice.visibility = View.GONE
                        it.etMsg.visibility = View.VISIBLE
                    } else {
                        it.tvVoice.visibility = View.VISIBLE
                        it.etMsg.visibility = View.GONE
                        hideKeyBoard(activity, it.etMsg)
                    }
                }
                // Only FROM_TYPE_HOME listens to speechContentLiveData. Every other value,
                // including attach's default 0, listens to the assistant stream.
                if (fromType == FROM_TYPE_HOME) {
                    // Observers are bound to the fragment or activity given to attach, so LiveData
                    // stops delivering once that owner is destroyed.
                    speechContentLiveData.observe(lifecycleOwner ?: activity) { content ->
                        if (!content.isNullOrEmpty()) {
                            sendMsgCallBack(content)
                        }
                    }
                } else {
                    speechContentAssistLiveData.observe(lifecycleOwner ?: activity) { content ->
                        if (!content.isNullOrEmpty()) {
                            sendMsgCallBack(content)
                        }
                    }
                }

                // 拦截语音按钮的点击事件
                it.tvVoice.setOnClickListener { }
                // Pressing opens the dictation dialog; the listener returns false, so the voice
                // view's own touch handling still runs.
                it.tvVoice.setOnTouchListener(SearchTouchListener(this, 1))
            }
        }

        activity?.let {
            // status 1 deletes the selected records and saves. Any other value only leaves delete
            // mode. The signal is sticky: a value it already holds was meant for an earlier chat
            // (whose list this one has not even loaded yet), so only later values act here.
            var skipHeldValue = delLayoutBtnListener.value != null
            delLayoutBtnListener.observe(lifecycleOwner ?: it) { status ->
                if (skipHeldValue) {
                    skipHeldValue = false
                    return@observe
                }
                if (status == 1) {
                    // Drops every row whose selectStatus is 1.
                    mDataList.removeAll(SelectedBeanFilter)
                }
                // Delete mode is left before saving, so the stored rows keep no selection.
                hideDelLayout()
                if (status == 1) {
                    saveChatHistory()
                }
            }
        }
    }

    /**
     * Called only from saveChatHistory's executor task. It serializes the given snapshot and
     * overwrites the value stored under the current key.
     */
    private fun persistHistory(arrayList: List<ChatContentBean>) {
        dnLogD("history: " + arrayList.size)
        val sessionJson: String = DnGsonUtil.toJson(arrayList)
        // A chatKindId of -1 gives the home key; any other id is appended to the assistant key, so
        // 7 gives key_cache_assist_chat7. loadChatHistory builds the same key.
        val key = if (chatKindId == -1) {
            "key_cache_home_chat"
        } else {
            "key_cache_assist_chat" + this.chatKindId
        }
        DnSPUtils.setInformation(key, sessionJson)
    }

    /**
     * Only appends. The caller must notify the adapter and call saveChatHistory to show and keep
     * the row.
     */
    fun addBean(bean: ChatContentBean) {
        this.mDataList.add(bean)
    }

    /**
     * @param fromType 来源类型，区分首页和问答助手
     * */
    fun attach(
        fragment: Fragment,
        recyclerView: RecyclerView,
        view: View,
        fromType: Int = 0
    ) {
        // Fields are set before addObserver and initView because initView reads recyclerView,
        // activity, fromType and lifecycleOwner. If the fragment has no activity yet, initView
        // wires nothing.
        this.fromType = fromType
        this.recyclerView = recyclerView
        this.activity = fragment.activity
        // LiveData observers are bound to the fragment's lifecycle rather than its activity's.
        this.lifecycleOwner = fragment
        //注册生命周期
        fragment.lifecycle.addObserver(this)
        initView(view)
    }

    fun attach(
        activity: FragmentActivity,
        recyclerView: RecyclerView,
        view: View,
        fromType: Int = 0
    ) {
        this.fromType = fromType
        this.recyclerView = recyclerView
        this.activity = activity
        // The activity serves as both the host and the lifecycle owner.
        this.lifecycleOwner = activity
        //注册生命周期
        activity.lifecycle.addObserver(this)
        initView(view)

    }

    /**
     * Leaves delete mode: it clears the flag, tells observers to hide the bar, and shows the send
     * bar again.
     */
    public fun hideDelLayout() {

        isShowDelLayout = false
        // Observers receive false on a later main-thread pass, not during this call.
        delLayoutListener.postValue(false)
        sendMsgBinding?.clSendLayout?.visibility = View.VISIBLE
        mDataList.forEach {
            // -1 is a third state, distinct from the 0 and 1 used while selecting.
            it.selectStatus = -1
        }
        notifyAllChanged()
    }

    fun getBeanByPosition(position: Int): ChatContentBean {
        // The position is a list index without any header offset. An out-of-range value throws.
        return mDataList[position]
    }

    /**
     * Stored rows are appended to whatever mDataList already holds, so a second call adds them
     * again.
     */
    fun loadChatHistory(historyResultListener: ((Int) -> Unit)? = null) {
        // A null listener keeps the callback set by an earlier call.
        if (historyResultListener != null) {
            this.chatHistoryCallBack = historyResultListener
        }
        DnThreadUtils.executor.execute {
            val key = if (chatKindId == -1) {
                "key_cache_home_chat"
            } else {
                "key_cache_assist_chat" + this.chatKindId
            }
            val sessionJson: String? = DnSPUtils.getInformation(key, "")
            // Missing or empty JSON yields null. The list is then refreshed unchanged and its
            // current size is still reported.
            val list: ArrayList<ChatContentBean>? = if (sessionJson.isNullOrEmpty()) {
                null
            } else {
                Gson().fromJson<ArrayList<ChatContentBean>>(sessionJson, ChatHistoryTypeToken().type)
            }
            // If no activity is set by then, nothing is merged and the callback does not run.
            activity?.runOnUiThread {
                if (!list.isNullOrEmpty()) {
                    mDataList.addAll(list)
                }
                notifyAllChanged()
                // Reports the total after the merge. For example, 3 rows already present plus 5
                // loaded gives 8.
                chatHistoryCallBack(mDataList.size)
            }
        }
    }

    /**
     * Refreshes the last message row. With 2 headers and 5 rows, it refreshes position 6.
     */
    fun notifyDataSetChangedLast() {
        val headerLayoutCount = mAdapter.headerLayoutCount
        if (headerLayoutCount > 0) {
            mAdapter.notifyItemChanged(mDataList.size + headerLayoutCount - 1)
        } else {
            mAdapter.notifyItemChanged(mDataList.size - 1)
        }

    }

    /**
     * Refreshes every row.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun notifyAllChanged() {
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Converts a list index to an adapter position. For example, index 4 with 1 header refreshes
     * position 5.
     */
    fun notifyItemChanged(index: Int) {
        if (mAdapter.headerLayoutCount >= 0) {
            this.mAdapter.notifyItemChanged(mAdapter.headerLayoutCount + index)
        } else {
            this.mAdapter.notifyItemChanged(index)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        paused = true
        keyboard?.mLifePause = true
        // Speech stops whenever the host pauses.
        textToSpeech.stop()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        paused = false
        keyboard?.mLifePause = false
    }

    /**
     * Replaces the callback used by the send button and the speech observers.
     */
    fun registerSendMsgListener(sendMsgListener: (String) -> Unit) {
        this.sendMsgCallBack = sendMsgListener
    }

    fun removeChat() {
        // Clears only the in-memory rows. It neither notifies the adapter nor touches stored
        // history.
        this.mDataList.clear()
    }


    fun saveChatHistory() {
        // The copy is made at call time, on the caller's thread, not when the task runs.
        val snapshot = ArrayList(mDataList)
        // Serialization and the preference write run on the shared executor.
        DnThreadUtils.executor.execute {
            persistHistory(snapshot)
        }
    }

    /**
     * The id must be set before loadChatHistory or saveChatHistory is called, because both read it
     * to choose the storage key.
     */
    fun setChatKindId(chatKindId: Int) {
        this.chatKindId = chatKindId
    }

    fun smoothScrollToEnd() {
        val size = mDataList.size
        // With rows present, the list scrolls to position mDataList.size.
        if (size > 0) {
            recyclerView?.smoothToPosition(mDataList.size)
        } else {
            // With no rows, the list shows position 0 shifted up by the header's measured height.
            // Nothing happens when there is no header.
            mAdapter.headerLayout?.let { headLayout ->
                val layoutManager =
                    (recyclerView.layoutManager as LinearLayoutManager)
                layoutManager.scrollToPositionWithOffset(0, -headLayout.measuredHeight)
            }
        }
    }
}
