/*
 * Routes a click to one of two flows picked by the constructor's type. It casts the untyped
 * constructor arguments to what that flow needs, so passing them in the wrong order fails with a
 * ClassCastException at click time rather than at construction. The submit flow checks the two
 * edit fields, clears the result view, disables the submit button and shows a loading dialog. It
 * then hands the view model's LiveData to a CreationResultObserver, which dismisses the dialog and
 * re-enables the button once loading ends.
 */
package app.chat.module.feature.shared.listener

import android.view.View
import com.obvadex.base.analysis.AnalysisUtils
import com.obvadex.chat.bean.CreationsBean
import com.obvadex.chat.bean.ItemsBeanX
import com.obvadex.chat.dialog.DialogLoading
import com.obvadex.chat.ui.CreationInfoActivity
import com.obvadex.chat.ui.DetailResultActivity
import com.obvadex.utils.DnToastUtils
import com.obvadex.utils.checkAntiShake
import com.obvadex.utils.isNullOrEmpty
import kotlin.jvm.internal.Ref

/**
 * Shared click listener: type 0 submits a creation request, any other type
 * reloads the detail result once words and content are present.
 */
class CreationClickListener(
    private val activity: Any?,
    private val params: Any?,
    private val creationsBean: Any?,
    private val params2: Any?,
    private val type: Int
)  :View.OnClickListener{
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                // For type 0, activity must be a CreationInfoActivity, params a list of
                // ItemsBeanX, and creationsBean and params2 each a CreationsBean; params2 is cast
                // only when the request is built.
                val activity = this.activity as CreationInfoActivity
                val params = this.params as List<*>
                val creationsBean = this.creationsBean as CreationsBean
                // A repeated click on the same view id inside checkAntiShake's window is dropped
                // before any event is logged or request is sent.
                if (checkAntiShake(v.id)) {
                    return
                }
                AnalysisUtils.onEvent(
                    activity,
                    "creator_sort_consult_${activity.position}"
                )
                val topic = activity.mDataBinding.editTextTv.text.toString().trim().toString()
                // An empty topic shows the title of params[0] and stops. An empty content field
                // shows the title of params[1], so params needs an ItemsBeanX at both indexes.
                if (isNullOrEmpty(topic)) {
                    DnToastUtils.showShort(
                        (params[0] as ItemsBeanX).title.toString()
                    )
                    return
                }
                val words = activity.mDataBinding.editContentTextTv.text.toString().trim().toString()
                if (isNullOrEmpty(words)) {
                    DnToastUtils.showShort(
                        (params.get(
                            1
                        ) as ItemsBeanX).title.toString()
                    )
                    return
                }
                // The previous answer is cleared and the view scrolled back to the top before the
                // observer writes the new one.
                activity.mDataBinding.resultTv.text = ""
                activity.mDataBinding.resultTv.scrollTo(0, 0)

                activity.mDataBinding.submitBut.text = ""
                // The button stays disabled until CreationResultObserver gets an update whose
                // isStartLoading is false, which blocks duplicate submissions meanwhile.
                activity.mDataBinding.submitBut.isEnabled = false
                val mDialog =
                    DialogLoading.show(activity)
                // The arguments go in this order: creation id, params2's title, content, topic,
                // creation type. The observer is bound to the activity's lifecycle, so LiveData
                // stops delivering to it once the activity is destroyed.
                activity.mViewModel.onCreationNovelData(
                    creationsBean.id,
                    (this.params2 as CreationsBean).title, words, topic, creationsBean.type
                ).observe(activity, CreationResultObserver(activity, mDialog))
            }

            else -> {
                // For other types the same fields are reused: activity, params and params2 are
                // Ref.ObjectRef holders, and creationsBean is the DetailResultActivity. The
                // holders are read at click time, so the values they hold at that moment are the
                // ones used.
                val words = this.activity as Ref.ObjectRef<*>
                val content = this.params as Ref.ObjectRef<*>
                val detailActivity = this.creationsBean as DetailResultActivity
                val paramsRef = this.params2 as Ref.ObjectRef<*>
                if (words.element != null) {
                    val element = content.element
                    if (element != null) {
                        // Only content's element is passed as the text, and the last argument is
                        // an empty string; DetailResultObserver puts the session id in that
                        // position when it requests a continuation.
                        detailActivity.loadResult(detailActivity.recordId, element as String, paramsRef.element as String?, "")
                    }
                }
            }
        }
    }
}
