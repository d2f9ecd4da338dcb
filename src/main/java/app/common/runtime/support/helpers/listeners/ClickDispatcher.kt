/*
 * Routes clicks for several unrelated screens through one View.OnClickListener, choosing the
 * behaviour by type and reading its two inputs from target and extra. Each branch casts target and
 * extra to the types it expects, so a listener built with a mismatched pair fails with a
 * ClassCastException on the first click, not when it is constructed. Types 0 to 4 have their own
 * branches, and every other value falls through to closing the speech-to-text dialog. The branches
 * share no state with each other; state such as the click-time array or the timer reference lives
 * in the objects passed in and is changed in place.
 */
package app.common.runtime.support.helpers.listeners

import android.os.CountDownTimer
import android.os.SystemClock
import android.view.View
import com.obvadex.base.analysis.AnalysisUtils
import com.obvadex.chat.adapter.ChatSubscribePayAdapter
import com.obvadex.chat.bean.CreationsBean
import com.obvadex.chat.bean.PriceTagsBean
import com.obvadex.chat.databinding.ActivityCreationPaintingBinding
import com.obvadex.chat.databinding.DialogVersionUpdateBinding
import com.obvadex.chat.dialog.DialogLoading
import com.obvadex.chat.dialog.DownloadApkCallback
import com.obvadex.chat.dialog.SubscribeBackDialog
import com.obvadex.chat.dialog.UpdateDialog
import com.obvadex.chat.ui.CreationPaintingActivity
import com.obvadex.chat.ui.DrawResultObserver
import com.obvadex.network.InfinitiesHttp
import com.obvadex.speech.databinding.DialogSpeechToTextBinding
import com.obvadex.speech.dialog.SpeechToTextDialog
import com.obvadex.utils.DnToastUtils
import com.obvadex.utils.checkAntiShake
import com.obvadex.utils.getPackageName
import kotlin.jvm.internal.Ref

class ClickDispatcher(
    @JvmField val target: Any?,
    @JvmField val extra: Any?,
    @JvmField val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                // The array holds the throttle's history: each click shifts every time one slot
                // left, dropping the oldest, and writes the current uptime into the last slot even
                // when the click is then suppressed. With two slots and clicks at 1000 and 1300
                // ms, the second compares 1000 against 800 and is dropped; a third at 1900
                // compares 1300 against 1400 and is forwarded.
                val lastClickArray = target as LongArray
                val listener = extra as View.OnClickListener
                // Forward the click only when the oldest recorded click is more than 500 ms old
                System.arraycopy(lastClickArray, 1, lastClickArray, 0, lastClickArray.size - 1)
                lastClickArray[lastClickArray.size - 1] = SystemClock.uptimeMillis()
                if (lastClickArray[0] < SystemClock.uptimeMillis() - 500) {
                    listener.onClick(v)
                }
            }
            1 -> {
                val bean = target as PriceTagsBean
                val adapter = extra as ChatSubscribePayAdapter
                /*When the user selects the current data, they are not allowed to click.*/
                if (bean.isSelected) {
                    return
                }
                /*Other data are required to be not selected*/
                adapter.data.find { it.isSelected }?.let { iTem ->
                    iTem.isSelected = false
                    // Only the first selected item is cleared, so at most one item stays selected
                    // as long as the list held at most one before.
                    adapter.notifyItemChanged(adapter.data.indexOf(iTem))
                }
                /*The data needs to be set to selected*/
                adapter.data.find { it.productId == bean.productId }?.let { iTem ->
                    iTem.isSelected = true
                    adapter.notifyItemChanged(adapter.data.indexOf(iTem))
                }
                // The newly selected item is found by productId in the adapter's own list, so it
                // may be a different object from bean, whose own isSelected is left unchanged. The
                // live data, when present, still receives bean itself, and postValue delivers it
                // on the main thread later, not during this click.
                adapter.selectedLiveData?.postValue(bean)
            }
            2 -> {
                /*The target holds a reference to the running countdown timer*/
                val timerRef = target as Ref.ObjectRef<CountDownTimer?>
                /*Extra is the dialog itself*/
                val subscribeBackDialog = extra as SubscribeBackDialog
                // The timer is cancelled and the reference cleared before the dialog closes, so
                // anything else reading the same reference sees no running countdown; the confirm
                // callback runs last, after dismissal.
                timerRef.element?.cancel()
                timerRef.element = null
                subscribeBackDialog.dismissDialog()
                subscribeBackDialog.btnSureListener.invoke()
            }
            3 -> {
                val binding = target as DialogVersionUpdateBinding
                val dialog = extra as UpdateDialog
                binding.flUpdateProgress.visibility = View.VISIBLE
                // A press while a download is already running only shows a toast and starts
                // nothing new.
                if (dialog.isDownloading) {
                    DnToastUtils.showShort("下载中...")
                } else {
                    val pkgName = getPackageName()
                    val apkBeanForMe = dialog.appUpdateBean
                    // The download starts only when the update's packageName equals this app's
                    // package name. Otherwise the dialog is just dismissed, and a missing
                    // appUpdateBean compares as null.
                    if (pkgName == apkBeanForMe?.packageName) {
                        dialog.appUpdateBean?.let { apkBeanForMe ->
                            val download = InfinitiesHttp.createDownload(dialog.context, apkBeanForMe.apkUrl)
                            // The download is monitored, saved with an .apk suffix to a non-unique
                            // path, opened automatically when done and resumable from a break
                            // point; DownloadApkCallback receives the dialog and the bean.
                            download.setForceMonitor(true).setUniquePath(false).setFileSuffix(".apk")
                                .autoOpen(true).quickProgress().setOpenBreakPointDownload(true).enqueue(
                                    DownloadApkCallback(
                                        dialog,
                                        apkBeanForMe
                                    )
                                )
                        }
                    } else {
                        dialog.dismissDialog()
                    }
                }
            }
            4 -> {
               val creationPaintingActivity = target as CreationPaintingActivity
               val creationsBean = extra as CreationsBean
               val binding: ActivityCreationPaintingBinding = creationPaintingActivity.mDataBinding

                // The branch runs only when checkAntiShake returns false for the view's id; a true
                // result drops the click without logging anything.
                if (!v.id.checkAntiShake()) {
                    // The event is logged before validation, so it is counted even when a check
                    // below rejects the press.
                    AnalysisUtils.onEvent(
                        creationPaintingActivity,
                        "creator_sort_consult_" + creationPaintingActivity.position
                    )
                    // The three checks run in order and stop at the first failure, before any
                    // input is locked, so a rejected press leaves the form editable.
                    if (binding.keyEdit.text.isEmpty()) {
                        DnToastUtils.showShort("请输入或选择关键词！")
                        return
                    }
                    if (binding.imageNumbEdit.text.isEmpty()) {
                        DnToastUtils.showShort("请输入您需要的图片数量！")
                        return
                    }
                    if (creationPaintingActivity.selectedSize == null) {
                        DnToastUtils.showShort("请您选择图片尺寸！")
                        return
                    }

                    // Clearing the key listeners stops the text fields from taking typed input,
                    // and the button is disabled, so the request cannot be edited or sent twice
                    // while it runs.
                    binding.keyEdit.keyListener = null
                    binding.imageNumbEdit.keyListener = null
                    binding.submitBut.text = "生成中..."
                    binding.submitBut.isEnabled = false
                    val loadingDialog = DialogLoading.show(creationPaintingActivity)
                    // Both paths below start from the same view-model state: startFlag is set to
                    // false and countDownLooperTimes to 3.
                    creationPaintingActivity.mViewModel.startFlag = false
                    creationPaintingActivity.mViewModel.countDownLooperTimes = 3
                    // After a failed generation, a press creates no new task: it asks again for
                    // the result of the stored taskId, passing 10_000, and returns.
                    if (creationPaintingActivity.generateFailed) {
                        creationPaintingActivity.getResultData(loadingDialog, creationPaintingActivity.taskId, 10_000)
                        return
                    }
                    // The LiveData is observed with the activity as lifecycle owner, so
                    // DrawResultObserver stops receiving once the activity is destroyed.
                    creationPaintingActivity.mViewModel.onCreationPaintingData(
                        creationsBean.id,
                        binding.keyEdit.text.toString(),
                        binding.imageNumbEdit.text.toString(),
                        creationPaintingActivity.selectedSize?.height,
                        creationPaintingActivity.selectedSize?.width
                    ).observe(
                        creationPaintingActivity,
                        DrawResultObserver(loadingDialog, creationPaintingActivity, 0)
                    )
                }
            }

            else -> {
                val speechToTextDialog = target as SpeechToTextDialog
                val binding = extra as DialogSpeechToTextBinding
                AnalysisUtils.onEvent(speechToTextDialog.applicationContext, "voice_to_text_cancel")
                speechToTextDialog.hideKeyboard(binding.etSpeechText)
                speechToTextDialog.finish()
            }
        }
    }
}
