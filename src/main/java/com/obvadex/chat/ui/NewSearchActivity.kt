/*
 * Provides a search screen with two modes: search history plus hot searches, and results split
 * into assistants and creators. The history is a JSON list of at most ten strings, stored under
 * "key_search_histroy" and read back through getHistoryList. performSearch puts each new keyword
 * at the front of that list, saves it, hides the keyboard and observes the view model's aggregate
 * query. The four empty flags record what each section holds, and updateEmptyView and
 * updateViewState read them to decide which sections and which empty view are shown.
 */
package com.obvadex.chat.ui

import app.chat.support.ui.callback.observer.PageObserver
import app.shared.runtime.support.common.listener.MultiEventListener
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.obvadex.base.BaseActivity
import com.obvadex.base.analysis.AnalysisUtils
import com.obvadex.chat.R
import com.obvadex.chat.adapter.HistoryRecordAdapter
import com.obvadex.chat.adapter.SearchCreatorAdapter
import com.obvadex.chat.databinding.ActivityNewSearchBinding
import com.obvadex.chat.view.AutoLineFeedLayoutManager
import com.obvadex.chat.viewmodel.NewSearchViewModel
import com.obvadex.utils.DnGsonUtil
import com.obvadex.utils.DnSPUtils
import com.obvadex.utils.DnToastUtils
import com.obvadex.utils.isNullOrEmpty
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar

class NewSearchActivity : BaseActivity<ActivityNewSearchBinding, NewSearchViewModel>() {

    /**
     * historyEmpty is checked together with hotEmpty, and the empty view appears only when both
     * are true.
     */
    private var historyEmpty = false
    var hotEmpty = false

    private var creatorEmpty = false     //创作者搜索结果
    private var assistantEmpty = false   //AI助手搜索结果

    /**
     * The adapter starts empty and is filled from the stored history in initView and after each
     * search.
     */
    val historyAdapter by lazy { HistoryRecordAdapter(ArrayList()) }

    override fun getLayoutId(): Int {
        ImmersionBar.with(this).init()
        return R.layout.activity_new_search
    }

    override fun initView() {
        AnalysisUtils.onEvent(applicationContext, "search_homepage");
        val titleBar = mDataBinding.titleBar
        titleBar.setTitle("内容搜索")
        titleBar.setTitleTextColor(R.color.white)
        titleBar.setTitleBarBackgroundColor("#00151822")
        titleBar.setBackImageView(R.drawable.icon_back_img)

        //历史记录rv
        mDataBinding.historyRv.layoutManager =
            AutoLineFeedLayoutManager()
        mDataBinding.historyRv.adapter = historyAdapter
        // getHistoryList returns an empty list when nothing is stored, and null only if the JSON
        // parse yields null, so both cases are checked.
        val historyList = getHistoryList()
        if (historyList != null && historyList.isNotEmpty()) {
            historyAdapter.setList(historyList)
            mDataBinding.historyRv.adapter?.notifyDataSetChanged()
            mDataBinding.historyView.visibility = View.VISIBLE
            historyEmpty = false
        } else {
            historyEmpty = true
        }

        // Hot searches are requested once, when the view is built; PageObserver handles the
        // result.
        mViewModel.getCategorySearchHot().observe(this, PageObserver(this, 5))

        //处理历史记录点击事件
        historyAdapter.setOnItemClickListener { _, _, position ->
            val nameClicked = historyAdapter.getItem(position)
            // The text is cleared and then set, with the cursor at the end. performSearch reads
            // the field, so tapping a history item searches it again and moves it to the front.
            mDataBinding.etSearch.text?.clear()
            mDataBinding.etSearch.setText(nameClicked)
            mDataBinding.etSearch.setSelection(nameClicked.length)
            performSearch()
        }
        //搜索
        mDataBinding.mineTitle.setOnClickListener {
            performSearch()
        }

        //清空搜索内容
        mDataBinding.ivCleanSearch.setOnClickListener {
            mDataBinding.etSearch.text?.clear()
            // This returns to the history and hot state (STATE_HISTORY) and empties both
            // result lists.
            this.updateViewState(STATE_HISTORY)
            (mDataBinding.assistantRv.adapter as SearchCreatorAdapter?)?.setList(arrayListOf())
            (mDataBinding.creatorRv.adapter as SearchCreatorAdapter?)?.setList(arrayListOf())
        }
        //清空历史记录
        mDataBinding.hostoryDeleteBtn.setOnClickListener {
            // Storing an empty string makes getHistoryList return an empty list, so the adapter is
            // cleared and the stored history is wiped.
            DnSPUtils.setInformation("key_search_histroy", "")
            historyAdapter.setList(getHistoryList())
            mDataBinding.historyRv.adapter?.notifyDataSetChanged()
            mDataBinding.historyView.visibility = View.GONE
            historyEmpty = true
            updateEmptyView()
        }
        // Enter on an empty field is consumed on both key down and key up so that nothing else
        // handles it. The toast fires only on ACTION_DOWN, so it shows once per press.
        mDataBinding.etSearch.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && isNullOrEmpty(
                    mDataBinding.etSearch.text.toString()
                )
            ) {
                if (event.action == KeyEvent.ACTION_DOWN) DnToastUtils.showShort("搜索内容不能为空!")
                return@setOnKeyListener true
            }
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                // 隐藏键盘
                performSearch()
                return@setOnKeyListener true
            }
            // Keys other than Enter pass through, so typing and deleting work as usual.
            false
        }

        // 监听搜索内容的改变
        mDataBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The clear button is shown only while the field holds text.
                if (s == null || s.isEmpty()) {
                    mDataBinding.ivCleanSearch.visibility = View.GONE
                } else {
                    mDataBinding.ivCleanSearch.visibility = View.VISIBLE
                }
            }
        })
    }

    fun performSearch() {
        val keyword = mDataBinding.etSearch.text.toString()
        if (isNullOrEmpty(keyword)) {
            DnToastUtils.showShort("搜索内容不能为空!")
            return
        }
        //将本次搜索记录添加进数组
        if (keyword.length > 0) {
            // Example: history [a, b, c] and keyword b gives [b, a, b, c], which distinct() turns
            // into [b, a, c]. A new term added to ten stored entries makes eleven, and removeLast
            // drops the oldest. Only one term is added per search, so one removal keeps the list
            // at ten or fewer.
            val list = getHistoryList()
            list?.add(0, keyword)
            val distinct: List<String>? = list?.distinct()
            val mutableList = ArrayList<String>()
            if (distinct != null) {
                mutableList.addAll(distinct)
            }
            if (mutableList.size > 10) {
                mutableList.removeLast()
            }
            historyAdapter.setList(mutableList)
            mDataBinding.historyRv.adapter?.notifyDataSetChanged()
            historyEmpty = false
            updateEmptyView()
            // The list is saved only when serialization returns non-null, so the stored history
            // stays as it was otherwise.
            val json = DnGsonUtil.toJson(mutableList)
            json?.let {
                DnSPUtils.setInformation("key_search_histroy", json)
            }
        }

        //收起键盘
        val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?
        if (inputMethodManager?.isActive(mDataBinding.etSearch) == true) {
            inputMethodManager.hideSoftInputFromWindow(
                currentFocus?.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }

        // Each search observes a new LiveData for its keyword, tied to this activity's lifecycle.
        mViewModel.getCategorySearchAgg(keyword)
            .observe(this) { data ->
                if (null != data) {
                    if (data.assistantsList?.isNotEmpty() == true) {
                        // A new adapter is built for every non-empty result. Tapping an item opens
                        // ChatActivity with that item passed as the "assistant" extra.
                        mDataBinding.assistantRv.adapter = SearchCreatorAdapter(data.assistantsList!!.toMutableList()).apply {
                            setOnItemClickListener { _, _, position ->
                                startActivity(Intent(this@NewSearchActivity, ChatActivity::class.java).putExtra("assistant", getItem(position)))
                            }
                        }
                        assistantEmpty = false

                    } else {
                        assistantEmpty = true
                    }
                    if (data.creationsList?.isNotEmpty() == true) {
                        mDataBinding.creatorRv.adapter =
                            SearchCreatorAdapter(data.creationsList!!.toMutableList()).apply {
                                // Creator clicks go to MultiEventListener instead of opening a
                                // screen here.
                                setOnItemClickListener(MultiEventListener(this, this@NewSearchActivity, 0))
                            }
                        creatorEmpty = false
                    } else {
                        creatorEmpty = true
                    }
                    // 1 is the results state; the flags set above decide which result sections
                    // appear.
                    updateViewState(1)
                } else {
                    //清空撇展示页面
                    creatorEmpty = true
                    // With no data at all, both lists are emptied, and state 1 then shows only the
                    // empty view.
                    assistantEmpty = true
                    (mDataBinding.assistantRv.adapter as SearchCreatorAdapter?)?.setList(arrayListOf())
                    (mDataBinding.creatorRv.adapter as SearchCreatorAdapter?)?.setList(arrayListOf())
                    updateViewState(1)
                }
            }
    }


    private fun getHistoryList(): MutableList<String>? {
        var searchHistoryList: MutableList<String>? = ArrayList<String>()
        var historyJson = DnSPUtils.getInformation("key_search_histroy", "")
        if (!isNullOrEmpty(historyJson)) {
            searchHistoryList = DnGsonUtil.jsonToObject(
                historyJson.toString(),
                object : TypeToken<ArrayList<String>>() {}.type
            )
        }
        return searchHistoryList
    }

    fun updateEmptyView() {
        if (hotEmpty && historyEmpty) {
            mDataBinding.emptyView.visibility = View.VISIBLE
        } else {
            mDataBinding.emptyView.visibility = View.GONE
        }
    }

    /**
     * State 0 shows history and hot searches. State 1 shows the results, and its empty view
     * depends only on the two result flags. Any other value hides everything except the empty
     * view.
     */
    fun updateViewState(state: Int) {
        when (state) {
            STATE_HISTORY -> {
                mDataBinding.historyView.visibility = View.VISIBLE
                mDataBinding.hotView.visibility = View.VISIBLE
                mDataBinding.creatorView.visibility = View.GONE
                mDataBinding.assistantView.visibility = View.GONE
                updateEmptyView()
            }
            1 -> {
                mDataBinding.historyView.visibility = View.GONE
                mDataBinding.hotView.visibility = View.GONE
                mDataBinding.creatorView.visibility =
                    if (creatorEmpty) View.GONE else View.VISIBLE
                mDataBinding.assistantView.visibility =
                    if (assistantEmpty) View.GONE else View.VISIBLE
                mDataBinding.emptyView.visibility =
                    if (assistantEmpty && creatorEmpty) View.VISIBLE else View.GONE
            }
            else -> {
                mDataBinding.historyView.visibility = View.GONE
                mDataBinding.hotView.visibility = View.GONE
                mDataBinding.creatorView.visibility = View.GONE
                mDataBinding.assistantView.visibility = View.GONE
                mDataBinding.emptyView.visibility = View.VISIBLE
            }
        }
    }

    companion object {

        // 0 热搜和历史状态
        // 1 搜索状态 创作者和AI助手两个模块均未检索到时为空状态
        private val STATE_HISTORY = 0

    }
}
