/*
 * Receives each ChatContentBean that the creation request emits and applies it to
 * CreationInfoActivity. When loading has ended it restores the submit button and logs a result
 * event. The loading dialog is dismissed on every update. Error codes either route to the
 * subscription screen or show a toast. On success the result view is scrolled and the answer is
 * bound.
 */
package app.chat.module.feature.shared.listener

import androidx.lifecycle.Observer
import com.obvadex.base.analysis.AnalysisUtils
import com.obvadex.chat.bean.ChatContentBean
import com.obvadex.chat.dialog.DialogLoading
import com.obvadex.chat.ui.ChatSubscribeActivity
import com.obvadex.chat.ui.CreationInfoActivity
import com.obvadex.utils.DnToastUtils

class CreationResultObserver(
    private val mActivity: CreationInfoActivity,
    private val mDialog: DialogLoading?
) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        // Every update must be a ChatContentBean; a null value throws at the !! below.
        val chatContentBean = o as ChatContentBean?
        if (!chatContentBean!!.isStartLoading) {
            mActivity.mDataBinding.submitBut.isEnabled = true
            mActivity.mDataBinding.submitBut.text = ""
            AnalysisUtils.onEvent(
                mActivity, "creator_sort_result_${mActivity.position}"
            )
        }
        if (mDialog != null) {
            mDialog.dismissDialog()
        }
        if (chatContentBean.statusCode != 0) {
            // Status 201 or 204 opens the subscription screen. Any other non-zero code shows the
            // answer, or a fallback message when the answer is null. Both paths return without
            // binding the answer.
            if (chatContentBean.statusCode == 201 || chatContentBean.statusCode == 204) {

                ChatSubscribeActivity.startActivity(mActivity, -1)
            } else {
                DnToastUtils.showShort(
                    chatContentBean.answer ?: "生成出错啦，请重新生成！"
                )
            }
            return
        }
        // The scroll target is the bottom of the last line plus the vertical compound padding,
        // measured before the new answer is bound, so it reflects the text already shown. For
        // example, lines ending at 900 px with 40 px padding in a 600 px view scroll to 340. With
        // no layout yet, textHeight stays 0 and nothing scrolls.
        var mHeight: Int? = null
        if (mActivity.mDataBinding.resultTv.layout != null) {
            mHeight = mActivity.mDataBinding.resultTv.layout.getLineTop(mActivity.mDataBinding.resultTv.lineCount)
        }
        val padding =
            mActivity.mDataBinding.resultTv.compoundPaddingTop + mActivity.mDataBinding.resultTv.compoundPaddingBottom
        var textHeight = 0
        if (mHeight != null) {
            textHeight = mHeight + padding
        }
        if (textHeight > mActivity.mDataBinding.resultTv.height) {
            mActivity.mDataBinding.resultTv.scrollTo(0, textHeight - mActivity.mDataBinding.resultTv.height)
        }
        mActivity.mDataBinding.answer = chatContentBean.answer
    }
}
