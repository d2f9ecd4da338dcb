/*
 * Subscription page that shows content, price tags in a three-column grid and user evaluations,
 * each through an adapter over a private list. initView wires the adapters and observes the view
 * model's subscribe and history-order data, plus priceLiveData, which is shared with the pay
 * adapter. priceTag, chatCount and fromType are shared state: onResume refreshes chatCount and the
 * user header, and handleBackPress reads all three to choose between leaving, ignoring the key and
 * showing a retention dialog. A guide entry (fromType 101) hides the social sections and makes
 * leaving open MainActivity.
 */
package com.obvadex.chat.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvadex.base.BaseActivity
import com.obvadex.chat.MainActivity
import com.obvadex.chat.R
import com.obvadex.chat.adapter.ChatSubscribeContentAdapter
import com.obvadex.chat.adapter.ChatSubscribePayAdapter
import com.obvadex.chat.adapter.ChatSubscribeUserAdapter
import com.obvadex.chat.bean.EvaluationsBean
import com.obvadex.chat.bean.InformationBean
import com.obvadex.chat.bean.PriceTagsBean
import com.obvadex.chat.databinding.ActivityChatSubscribeBinding
import com.obvadex.chat.dialog.SubscribeBackDialog
import com.obvadex.chat.dialog.SubscribeNonMemberDialog
import com.obvadex.chat.manager.DataSupply
import com.obvadex.chat.viewmodel.ChatSubscribeViewModel
import com.gyf.immersionbar.ImmersionBar
import app.chat.module.feature.shared.listener.ChatSubscribeDataObserver
import app.chat.module.feature.shared.listener.ChatSubscribeObserver
import app.chat.common.view.listener.subscribe.SubscribeClickListener

/**
 * 订阅页面，可从新手引导或用户中心进入，入口参见 ChatSubscribeActivity.startActivity()
 * 从引导进入时返回按钮显示为关闭图标.
 * */
class ChatSubscribeActivity :
    BaseActivity<ActivityChatSubscribeBinding, ChatSubscribeViewModel>() {
    /**
     * Currently selected price tag; handleBackPress reads its description and countDown, and
     * ignores back while it is null.
     */
    var priceTag: PriceTagsBean? = null
    var payAdapter: ChatSubscribePayAdapter? = null
    /**
     * Launch source, read from the FROM_TYPE extra; FROM_TYPE_GUIDE switches to the close icon and
     * makes any back press go to MainActivity.
     */
    var fromType = 0
    /**
     * Set in onResume from chatSendCount, or -1 when there is no user; the value -2 makes back
     * finish at once without the dialog.
     */
    private var chatCount = -1
    private var backDialog: SubscribeBackDialog? = null

    private val contentList: ArrayList<InformationBean> = ArrayList()
    private val payList: ArrayList<PriceTagsBean> = ArrayList()
    private val userList: ArrayList<EvaluationsBean> = ArrayList()
    /**
     * Given to the pay adapter and observed here, so a price posted into it reaches the
     * ChatSubscribeObserver.
     */
    private val priceLiveData = MutableLiveData<PriceTagsBean>()

    /**
     * Sets up the immersive status bar as a side effect before returning the layout.
     */
    override fun getLayoutId(): Int {
        ImmersionBar.with(this)
            .init()
        return R.layout.activity_chat_subscribe
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        fromType = intent.getIntExtra(FROM_TYPE, 0)
        mDataBinding.backImg.setOnClickListener { handleBackPress() }

        val contentRecyclerView = mDataBinding.recyclerView
        val contentAdapter = ChatSubscribeContentAdapter(contentList)
        contentRecyclerView.adapter = contentAdapter


        val recyclerGridView = mDataBinding.recyclerGridView
        // Three columns laid out vertically, so price tags fill rows of three; five tags, for
        // example, take two rows.
        val gridLayoutManager: LinearLayoutManager = GridLayoutManager(this, 3)
        gridLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerGridView.layoutManager = gridLayoutManager
        payAdapter = ChatSubscribePayAdapter(payList, priceLiveData)
        recyclerGridView.adapter = payAdapter

        //用户评论
        val userView = mDataBinding.recyclerUserView
        val userItemAdapter = ChatSubscribeUserAdapter(userList)
        userView.adapter = userItemAdapter

        //注册监听是否有网络数据,填充到界面.
        mViewModel.getSubscribeData().observe(this, ChatSubscribeDataObserver(this, contentAdapter, userItemAdapter))
        mViewModel.getHistoryOrderData().observe(this, SubscribeObserver(this, 0))
        priceLiveData.observe(this, ChatSubscribeObserver(this, 0))


        mDataBinding.submitBut.setOnClickListener(SubscribeClickListener(this, 1))
        // A guide entry hides the title, barrage, user comments and VIP group, leaving only
        // content and pricing visible.
        if (fromType == FROM_TYPE_GUIDE) {
            mDataBinding.backImg.setImageResource(R.drawable.chat_icon_close)
            mDataBinding.titleTv.visibility = View.INVISIBLE
            mDataBinding.barrageLayout.visibility = View.GONE
            mDataBinding.userCommentInclude.clUserComment.visibility = View.GONE
            mDataBinding.recyclerUserView.visibility = View.GONE
            mDataBinding.gpUserVip.visibility = View.GONE
        }
    }

    /**
     * Fallback countdown passed to the back dialog when the price tag's countDown is not positive.
     */
    private var startTime: Long = 0

    /**
     * exitOrRedirect(false) runs first, so for a guide entry MainActivity is already started and
     * this screen finished before the early return; for other entries it does nothing and the
     * checks below decide.
     */
    fun handleBackPress() {
        exitOrRedirect(false)
        if (fromType == FROM_TYPE_GUIDE) {
            return
        }
        if (chatCount == -2) {
            finish()
            return
        }
        if (priceTag == null) {
            return
        }
        // Keeps a second retention dialog from stacking on one that is still visible.
        if (backDialog != null && backDialog!!.isVisible) {
            return
        }
        // A countDown of 0 or -5 falls back to startTime; a countDown of 30000 is passed on
        // unchanged.
        val millisFuture = if (priceTag!!.countDown!! <= 0) {
            startTime
        } else {
            priceTag!!.countDown
        }
        // Confirming the dialog simulates a tap on submit and clears the reference, so a later
        // back can show it again; cancelling finishes the activity.
        backDialog = SubscribeBackDialog.show(
            this, priceTag!!.description,
            millisFuture
        ) {
            mDataBinding.submitBut.performClick()
            backDialog = null
        }
        backDialog?.btnCancelListener = { finish() }
    }

    /**
     * For non-guide entries, true finishes the activity and false keeps it, leaving the decision
     * to handleBackPress.
     */
    fun exitOrRedirect(directExit: Boolean) {
        if (fromType == FROM_TYPE_GUIDE) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
            return
        }
        if (directExit) {
            finish()
        }
    }

    override fun onDestroy() {
        if (payAdapter != null) {
            payAdapter!!.cancelTimer()
        }
        super.onDestroy()
    }

    /**
     * The back key is consumed and routed through the same path as the back image, so the system
     * never finishes the activity itself.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Runs on every return to the screen, rebinding the avatar, name and subscription time and
     * re-enabling submit; an exception is swallowed and leaves the earlier bindings in place.
     */
    override fun onResume() {
        super.onResume()
        try {
            val userBean = DataSupply.getInstance.userBean
            val userInfoBean = userBean?.userInfo
            chatCount = userBean?.chatSendCount ?: -1
            mDataBinding.headerPath = userInfoBean?.headImageUrl
            // For a WeChat login the id is appended to the user name with no separator.
            val name = userInfoBean?.userName + if (userInfoBean?.isWXLogin() == true) userInfoBean.id else ""
            mDataBinding.userNameStr = name
            mDataBinding.time = userBean?.subTime
            mDataBinding.submitBut.isEnabled = true
        } catch (e: Exception) {
        }
    }

    companion object {
        const val TYPE_CHAT_COUNT = -1
        const val FROM_TYPE = "from_type"
        const val FROM_TYPE_GUIDE = 101
        /**
         * TYPE_CHAT_COUNT (-1) shows the non-member dialog instead of opening the page, so the
         * context must be a FragmentActivity; any other type opens the page without a from_type
         * extra, so fromType stays 0.
         */
        fun startActivity(mContext: Context, type: Int) {
            if (type == TYPE_CHAT_COUNT) {
                SubscribeNonMemberDialog.show(mContext as FragmentActivity)
            } else {
                mContext.startActivity(Intent(mContext, ChatSubscribeActivity::class.java))
            }
        }
    }
}
