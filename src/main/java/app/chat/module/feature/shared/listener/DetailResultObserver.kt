/*
 * Handles each ChatContentBean produced by DetailResultActivity.loadResult. It dismisses the
 * loading dialog, chains continuation requests, and, once loading ends, updates the word count and
 * repeat button. It then shows the answer scrolled to the bottom. The constructor's id and params
 * are handed back to loadResult with the session id for every continuation, and activity.count is
 * shared across those calls.
 */
package app.chat.module.feature.shared.listener

import android.view.View
import androidx.lifecycle.Observer
import com.obvadex.base.analysis.AnalysisUtils
import com.obvadex.chat.bean.ChatContentBean
import com.obvadex.chat.dialog.DialogLoading
import com.obvadex.chat.ui.ChatSubscribeActivity
import com.obvadex.chat.ui.DetailResultActivity
import com.obvadex.utils.DnToastUtils

class DetailResultObserver(
    private val mDialog: DialogLoading?,
    private val activity: DetailResultActivity,
    private val id: Int,
    private val params: String?
) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        // Every update must be a ChatContentBean; a null value throws at the !! below.
        val chatContentBean = o as ChatContentBean?
        if (mDialog != null) {
            mDialog.dismissDialog()
        }
        if (!chatContentBean!!.isStartLoading) {
            // Keep requesting the continuation, at most three times
            if (chatContentBean.isContinue && ++activity.count <= 3) {
                // Returning skips status handling and binding for this update and leaves the next
                // loadResult call to deliver the result.
                activity.loadResult(id, "", params, chatContentBean.sessionId)
                return
            }
            AnalysisUtils.onEvent(
                activity, "creator_twopage_result_${activity.recordId}"
            )
            // The label is the answer's character count placed between two characters, e.g. 120
            // characters give 共120字; a null answer puts the text "null" in the middle.
            activity.mDataBinding.wordsTv.text = '共'.toString() + (if (chatContentBean.answer != null) chatContentBean.answer!!.length else null) + '字'
            activity.mDataBinding.repeatBtn.text = ""
            activity.mDataBinding.repeatBtn.isEnabled = true
            activity.mDataBinding.ivFlowIndicator.clearAnimation()
            activity.mDataBinding.ivFlowIndicator.visibility = View.GONE
        }
        // Status handling also runs on loading updates. 201 or 204 opens the subscription screen;
        // any other non-zero code shows the answer or fallback text and skips binding.
        if (chatContentBean.statusCode != 0) {
            if (chatContentBean.statusCode == 201 || chatContentBean.statusCode == 204) {
                ChatSubscribeActivity.startActivity(activity, -1)
            } else {
                DnToastUtils.showShort(
                    chatContentBean.answer ?: "生成出错啦，请重新生成！"
                )
            }
            return
        }
        var mHeight: Int? = null
        if (activity.mDataBinding.resultTv.layout != null) {
            mHeight = activity.mDataBinding.resultTv.layout.getLineTop(activity.mDataBinding.resultTv.lineCount)
        }
        val padding =
            activity.mDataBinding.resultTv.compoundPaddingTop + activity.mDataBinding.resultTv.compoundPaddingBottom
        var textHeight = 0
        if (mHeight != null) {
            textHeight = mHeight + padding
        }
        // Uses the same scroll-to-bottom measure as the creation screen but takes 10 px off the
        // visible height. For example, a text height of 900 in a 610 px view scrolls to 900 - 600
        // = 300.
        if (textHeight > activity.mDataBinding.resultTv.height - 10) {
            activity.mDataBinding.resultTv.scrollTo(0, textHeight - (activity.mDataBinding.resultTv.height - 10))
        }
        activity.mDataBinding.answer = chatContentBean.answer
        // The answer is stored on activity.text as well as bound to the view.
        activity.text = chatContentBean.answer
    }
}
