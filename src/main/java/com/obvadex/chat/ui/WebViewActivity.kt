/*
 * Shows a web page under a styled title bar, taking the title and URL from the intent extras that
 * start puts in. initView shows a toast and closes the screen when the URL is blank. Otherwise it
 * builds a WebViewManager around the layout's web view and progress bar and loads the URL.
 * Activity results are forwarded to the manager's uploadFileResult.
 */
package com.obvadex.chat.ui

import android.content.Context
import android.content.Intent
import com.obvadex.base.BaseActivity
import com.obvadex.base.view.webview.ISFinishCallBack
import com.obvadex.base.view.webview.WebViewManager
import com.obvadex.base.viewmodel.BaseViewModel
import com.obvadex.chat.R
import com.obvadex.chat.databinding.ActivityWebViewBinding
import com.obvadex.chat.utils.FullScreenCompatKeyboard
import com.obvadex.utils.DnToastUtils
import com.gyf.immersionbar.ImmersionBar

class WebViewActivity : BaseActivity<ActivityWebViewBinding, BaseViewModel<*>>(),
    ISFinishCallBack {
    /**
     * Null until initView builds it, and still null when the URL is blank, hence the safe call in
     * onActivityResult.
     */
    private var webViewManager: WebViewManager? = null

    var title: String? = null

    var url: String? = ""

    override fun getLayoutId(): Int {
        // ImmersionBar is initialised here, before the layout id is returned.
        ImmersionBar.with(this).init()
        return R.layout.activity_web_view
    }

    override fun initView() {
        title = intent.getStringExtra(PARAM_TITLE)
        url = intent.getStringExtra(PARAM_URL)

        mDataBinding.titleBar.setBackImageView(R.drawable.icon_back_img)
        mDataBinding.titleBar.setTitleBarBackgroundColor("#141822")
        mDataBinding.titleBar.setTitleTextColor("#FFFFFF")
        mDataBinding.titleBar.setTitle(title)

        // A missing or blank URL finishes the screen and returns before the manager is built or
        // anything is loaded.
        if (url.isNullOrBlank()) {
            DnToastUtils.showShort("链接出错！")
            finish()
            return
        }
        webViewManager = WebViewManager.Builder()
            .setView(mDataBinding.webView)
            .setContext(this)
            .setOverrideUrlLoad(false) // 是否重写加载Url
            .setProgressBar(mDataBinding.progressBar) // 加载进度
            .setFinishCallBack(this)
            .build()

        // url is known not to be blank here, so the let always loads it.
        url?.let {
            mDataBinding.webView.loadUrl(it)
        }

        FullScreenCompatKeyboard.assistActivity(this)
    }

    override fun onFinishUrl() {

    }

    override fun onTitleName(titleName: String?) {
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        webViewManager?.uploadFileResult(requestCode, resultCode, data)
    }

    companion object {
        const val PARAM_TITLE = "param_title"
        const val PARAM_URL = "param_url"

        fun start(
            context: Context?,
            title: String,
            url: String
        ) {
            // A null context makes start do nothing.
            if (context == null) {
                return
            }
            val starter = Intent(context, WebViewActivity::class.java)
                .putExtra(PARAM_TITLE, title)
                .putExtra(PARAM_URL, url)
            context.startActivity(starter)
        }
    }
}
