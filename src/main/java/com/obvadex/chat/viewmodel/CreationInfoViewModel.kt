/*
 * Sends novel and painting creation requests, then polls a painting task until images exist.
 * onResultData waits through waitTime, observes getDataWork for the task, and then does one of
 * three things: retries with a shorter delay, reports through end, or opens
 * PaintingImagePreviewActivity with the URLs. countDownLooperTimes and startFlag are shared by
 * every poll started on this instance.
 */
package com.obvadex.chat.viewmodel

import android.content.Intent
import android.os.CountDownTimer
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData

import com.obvadex.base.viewmodel.BaseViewModel
import com.obvadex.chat.bean.ChatContentBean
import com.obvadex.chat.bean.CreationResultBean
import com.obvadex.chat.bean.ImageSizeBean
import com.obvadex.chat.extend.copyContentToClipBoard
import com.obvadex.chat.model.CreationInfoModel
import com.obvadex.chat.ui.PaintingImagePreviewActivity
import com.obvadex.utils.DnToastUtils
import com.obvadex.utils.dnLogD

import org.json.JSONObject

class CreationInfoViewModel : BaseViewModel<CreationInfoModel>() {
    fun copyAnswer(view: View, answer: String) {
        copyContentToClipBoard(view.context, answer)
    }

    override fun createModel(): CreationInfoModel {
        return CreationInfoModel()
    }

    fun onCreationNovelData(
        id: Int,
        title: String?,
        words: String,
        content: String,
        type: String
    ): MutableLiveData<ChatContentBean?> {
        val jsonObject = JSONObject()
        jsonObject.put("title", title)
        // words must be numeric text; otherwise toLong throws NumberFormatException before any
        // request is sent.
        jsonObject.put("words", words.toLong())
        jsonObject.put("id", id)
        jsonObject.put("content", content)
        jsonObject.put("session_id", "")
        jsonObject.put("type", type)
        jsonObject.put("classify", "creations")
        return mModel.onCreationNovelData(
            jsonObject.toString()
        )
    }

    fun onCreationPaintingData(
        id: Int,
        title: String,
        numb: String,
        height: Int?,
        width: Int?
    ): MutableLiveData<CreationResultBean> {
        val jsonObject = JSONObject()
        jsonObject.put("txt", title)
        jsonObject.put("id", id)
        // numb must parse as an Int. A null height or width leaves that key out, because
        // JSONObject.put with null removes the mapping.
        jsonObject.put("num", numb.toInt())
        jsonObject.put("height", height)
        jsonObject.put("width", width)
        return mModel.onCreationPaintingData(
            jsonObject.toString()
        )
    }

    /**
     * id: taskId
     * Waits, then polls the task result, retrying with a shorter delay while it is not ready.
     */
    fun onResultData(
        sizeStr: String, activity: FragmentActivity, id: String?,
        time: Long,
        end: ((status: Boolean) -> Unit)?
    ) {
        // Each failed poll recurses with 80% of the previous delay and one try fewer. For example,
        // time 5000 gives polls after 5000, 4000 and 3200 ms; the count is then 0, so end(false)
        // is called. A non-positive time stops at once.
        if (time > 0 && countDownLooperTimes > 0) {
            waitTime(time) {
                // The observer is bound to activity's lifecycle.
                getDataWork(id).observe(activity) {
                    if (it == null) {
                        countDownLooperTimes--
                        onResultData(sizeStr, activity, id, (time * 0.8).toLong(), end)
                        return@observe
                    }
                    // Once a result has opened the preview, startFlag is true, and any later
                    // emission reaching these observers is ignored.
                    if (startFlag) {
                        return@observe
                    }
                    // An empty URL list means not ready: a toast shows the server msg or the
                    // fallback, a try is used up, and the end value chooses between polling again
                    // and reporting end(true).
                    if (it != null && it.urls?.isEmpty() == true) {
                        DnToastUtils.showShort(it.msg ?: "图片还未生成,请稍后再试")
                        startFlag = false
                        countDownLooperTimes--
                        if (it.end == ImageSizeBean.END_TYPE) {
                            onResultData(sizeStr, activity, id, (time * 0.8).toLong(), end)
                        } else if (it.end == ImageSizeBean.END_FINISH_TYPE) {
                            end?.invoke(true)
                            countDownLooperTimes = 3
                        }
                    } else {
                        // Every other result counts as success, including a null URL list. The
                        // preview receives the URLs, end value, task id and size string as extras.
                        dnLogD("执行数据了嘛")
                        end?.invoke(true)
                        startFlag = true
                        val intent = Intent()
                        intent.putStringArrayListExtra("urls", it?.urls)
                        intent.putExtra("ends", it?.end)
                        intent.putExtra("taskId", id)
                        intent.putExtra("widthStr", sizeStr)
                        intent.setClass(activity, PaintingImagePreviewActivity::class.java)
                        activity.startActivity(intent)
                    }
                }
            }
            return
        }
        end?.invoke(false)
    }

    fun getDataWork(id: String?): MutableLiveData<ImageSizeBean> {
        return mModel.getDataWork(id)
    }

    /**
     * Shared retry budget. The painting button (ClickDispatcher) sets it back to 3 before every
     * request, and it is also reset when end == 1.
     */
    var countDownLooperTimes = 3
    var startFlag = false

    fun waitTime(time: Long, finish: () -> Unit) {
        // The timer serves only as a delay. onTick is empty, so finish runs once after time
        // milliseconds.
        object : CountDownTimer(time, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                finish()
            }
        }.start()
    }
}
