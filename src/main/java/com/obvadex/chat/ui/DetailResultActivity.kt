/*
 * Shows the result generated for one record, taking its title, words, content, id and role from
 * the intent extras that `start` writes under the same keys. `initView` sets up the title bar and
 * shows the content text. When both words and content are present, it starts a load through
 * `loadResult`. It also wires the copy and repeat buttons, which receive the ref holders.
 * `loadResult` puts the screen into a busy state, then observes the view model's LiveData with a
 * `DetailResultObserver`, which gets the loading dialog, this activity, the record id and the
 * role.
 */
package com.obvadex.chat.ui

import app.common.ui.listener.lambda.adapter.SureClickListener
import app.chat.module.feature.shared.listener.CreationClickListener
import app.chat.module.feature.shared.listener.DetailResultObserver
import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.text.method.ScrollingMovementMethod
import android.view.View
import com.obvadex.base.BaseActivity
import com.obvadex.chat.R
import com.obvadex.chat.databinding.ActivityDetailResultBinding
import com.obvadex.chat.dialog.DialogLoading
import com.obvadex.chat.viewmodel.DetailResultViewModel
import com.gyf.immersionbar.ImmersionBar
import kotlin.jvm.internal.Ref

class DetailResultActivity : BaseActivity<ActivityDetailResultBinding,DetailResultViewModel>() {
    var count = 0
    var text: String? = ""


    override fun getLayoutId(): Int {
        return R.layout.activity_detail_result
    }

    /**
     * Record id read from `PARAM_ID`; it stays 0 when the extra is absent.
     */
    var recordId = 0
    override fun initView(){
        ImmersionBar.with(this).init()
        val title = intent.getStringExtra(PARAM_TITLE)
        // held in refs so the click listeners share the same values
        val words = Ref.ObjectRef<String?>()
        words.element = intent.getStringExtra(PARAM_WORDS)
        val content = Ref.ObjectRef<String?>()
        content.element = intent.getStringExtra(PARAM_CONTENT)
        recordId = intent.getIntExtra(PARAM_ID, 0)
        val role = Ref.ObjectRef<String?>()
        role.element = intent.getStringExtra(PARAM_ROLE);
        mDataBinding.titleBar.setTitle(title)
        mDataBinding.titleBar.setTitleTextColor(R.color.white)
        mDataBinding.titleBar.setTitleBarBackgroundColor("#00151822")
        mDataBinding.titleBar.setBackImageView(R.drawable.icon_back_img)

        // Generation starts only when both the words and content extras are non-null; otherwise
        // the screen shows the content text and makes no request.
        if (words.element != null) {
            val contentText = content.element
            if (contentText != null) {
                // An empty sessionId is passed for the first load from this screen.
                loadResult(recordId, contentText, role.element, "")
            }
        }
        // Lets a long result scroll inside the TextView; `loadResult` resets that scroll to the
        // top before each load.
        mDataBinding.resultTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        mDataBinding.resultDes.setText(content.element)
        mDataBinding.tvCopy.setOnClickListener(SureClickListener(this, content,7));
        mDataBinding.repeatBtn.setOnClickListener(CreationClickListener(words, content, this, role, 1))
    }

    /**
     * Each call opens its own loading dialog and registers a new observer on the LiveData that the
     * view model returns for these arguments.
     */
    fun loadResult(
        recordId: Int,
        content: String,
        role: String?,
        sessionId: String
    ) {
        val dialogLoading = DialogLoading.show(this)
        // Disables the repeat button and relabels it while a result is being generated, so a
        // second generation cannot be started from it meanwhile.
        mDataBinding.repeatBtn.isEnabled = false
        mDataBinding.wordsTv.text = ""
        mDataBinding.resultTv.text = ""
        mDataBinding.resultTv.scrollTo(0,0);
        mDataBinding.repeatBtn.text = "生成中..."
        mDataBinding.ivFlowIndicator.visibility = View.VISIBLE
        mDataBinding.ivFlowIndicator.setImageResource(R.drawable.chat_indicator_anim)
        // The cast holds only while `chat_indicator_anim` is an animation-list drawable; any other
        // drawable type throws ClassCastException here.
        val animationDrawable: AnimationDrawable =  mDataBinding.ivFlowIndicator.getDrawable() as AnimationDrawable;
        animationDrawable.start()
        mViewModel.onCreationNovelData(recordId, content, role, sessionId).observe(this,
            DetailResultObserver(dialogLoading, this, recordId, role)
        )
    }

    companion object {
        const val PARAM_TITLE = "param_title"
        const val PARAM_WORDS = "param_words"
        const val PARAM_CONTENT = "param_content"
        const val PARAM_ID = "param_id"
        const val PARAM_ROLE = "param_role"
        /**
         * Returns without doing anything when there is no context; only `content` must be
         * non-null, and the other extras may be null.
         */
        fun start(
            context: Context?,
            title: String?,
            words: String?,
            content: String,
            id: Int,
            role: String?
        ) {
            if (context == null) return
            context.startActivity(
                Intent(context, DetailResultActivity::class.java)
                    .putExtra(PARAM_TITLE, title)
                    .putExtra(PARAM_WORDS, words)
                    .putExtra(PARAM_CONTENT, content)
                    .putExtra(PARAM_ID, id)
                    .putExtra(PARAM_ROLE, role)
            )
        }
    }
}
