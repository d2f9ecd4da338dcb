/*
 * Hosts a CreatorFragment under a search box and drives its searches. performSearch and
 * clearSearch both set the fragment's mFuzzyQuery, reset its pageInfo and call search, so results
 * restart from the first page. performSearch also hides the keyboard and posts false to
 * searchLiveData, which the fragment receives as mLiveData and the activity observes through
 * PageObserver. Key, touch and click events go to listener classes built with this activity.
 */
package com.obvadex.chat.ui

import app.chat.support.ui.callback.observer.PageObserver
import app.chat.module.feature.shared.listener.SearchClickListener
import app.chat.module.feature.shared.listener.SearchKeyListener
import app.chat.module.feature.shared.listener.SearchTouchListener
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.MutableLiveData
import com.obvadex.base.BaseActivity
import com.obvadex.base.viewmodel.BaseViewModel
import com.obvadex.chat.R
import com.obvadex.chat.databinding.ActivitySearchBinding
import com.obvadex.chat.ui.creator.CreatorFragment
import com.obvadex.utils.dnLogD
import com.gyf.immersionbar.ImmersionBar

class SearchActivity : BaseActivity<ActivitySearchBinding, BaseViewModel<*>>() {
    companion object {
        const val ZERO = 0
    }

    private var creatorFragment: CreatorFragment? = null

    /**
     * Shared with the fragment in initView, so values posted here or by the fragment reach the
     * same observer.
     */
    private val searchLiveData = MutableLiveData<Boolean>()

    fun performSearch() {
        //隐藏键盘
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        if (imm != null) {
            // The keyboard is hidden only when it is serving the search box.
            if (imm.isActive(mDataBinding.etSearch)) {
                imm.hideSoftInputFromWindow(currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
        val query = mDataBinding.etSearch.text.toString().trim()
        // A blank or whitespace-only query, or a fragment that does not exist yet, leaves the
        // current results untouched.
        if (!query.isEmpty() && creatorFragment != null) {
            searchLiveData.value = false
            creatorFragment!!.mFuzzyQuery = query
            creatorFragment!!.pageInfo.reset()
            creatorFragment!!.search()
        }
    }

    override fun getLayoutId(): Int {
        ImmersionBar.with(this).init()
        return R.layout.activity_search
    }

    override fun initView() {
        mDataBinding.titleBar.setBackImageView(R.drawable.icon_back_img)
        mDataBinding.titleBar.setTitleBarBackgroundColor("#00151822")
        mDataBinding.titleBar.setTitleTextColor("#FFFFFF")
        mDataBinding.titleBar.setTitle("内容搜索")
        // Both performSearch and clearSearch do nothing while this is null, so it must be set
        // before they can act.
        creatorFragment = CreatorFragment.getInstance(1, "")
        creatorFragment?.mLiveData = searchLiveData
        val transaction = supportFragmentManager.beginTransaction()
        // commitAllowingStateLoss lets the add go through even if the activity state has already
        // been saved.
        transaction.add(R.id.frame_layout, creatorFragment!!).commitAllowingStateLoss()
        mDataBinding.etSearch.setOnKeyListener(SearchKeyListener(this, 1))
        mDataBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                dnLogD("s=$s")
                // The clear button is shown only while the box holds text.
                if (s.isNullOrEmpty()) {
                    mDataBinding.ivCleanSearch.visibility = View.GONE
                } else {
                    mDataBinding.ivCleanSearch.visibility = View.VISIBLE
                }
            }
        })
        mDataBinding.etSearch.setOnTouchListener(SearchTouchListener(this, ZERO))
        mDataBinding.ivCleanSearch.setOnClickListener(SearchClickListener(this, 1))
        mDataBinding.mineTitle.setOnClickListener(SearchClickListener(this, ZERO))
        searchLiveData.observe(this, PageObserver(this, 6))
    }

    //清除搜索内容
    fun clearSearch() {
        if (creatorFragment != null) {
            creatorFragment!!.mFuzzyQuery = ""
            creatorFragment!!.pageInfo.reset()
            creatorFragment!!.search()
        }
    }
}
