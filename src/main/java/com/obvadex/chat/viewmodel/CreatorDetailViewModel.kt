/*
 * Builds creator-detail requests and polls a painting task until its images are ready.
 * getCommonLabelReport turns a delimited question string into a JSON item list. onResultData waits
 * through waitTime, observes getDataWork, and either retries with 80% of the delay or opens
 * PaintingImagePreviewActivity. The private countDownLooperTimes budget goes back to 3 on success,
 * on giving up, and on a finished-without-images result, so each new run starts fresh.
 */
package com.obvadex.chat.viewmodel

import android.content.Intent
import android.os.CountDownTimer

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData

import com.obvadex.base.viewmodel.BaseViewModel
import com.obvadex.chat.bean.CreationResultBean
import com.obvadex.chat.bean.DetailBean
import com.obvadex.chat.bean.ImageSizeBean
import com.obvadex.chat.model.CreatorDetailModel
import com.obvadex.chat.ui.PaintingImagePreviewActivity
import com.obvadex.utils.dnLogD

import org.json.JSONArray
import org.json.JSONObject

class CreatorDetailViewModel : BaseViewModel<CreatorDetailModel>() {

    /**
     * Splits on the full-width semicolon and then the full-width colon. For example, "A：x；B：y；"
     * gives [{title:A,text:x},{title:B,text:y}]. Empty segments and segments without a colon are
     * dropped, and only the first two parts count, so "A：x：z" gives text x.
     */
    private fun getCategoryItems(question: String): JSONArray {
        val list = question.split("；")
        val array = JSONArray()
        list.forEach {
            if (it.isNotEmpty()) {
                val list = it.split("：")
                if (list.size > 1) {
                    val jsonObject = JSONObject()
                    jsonObject.put("title", list[0])
                    jsonObject.put("text", list[1])
                    array.put(jsonObject)
                }
            }
        }
        return array
    }

    fun getCommonLabelReport(category_id: Int, question: String){
        val jsonObject = JSONObject()
        jsonObject.put("category_id", category_id)
        val jsonArray = getCategoryItems(question)
        jsonObject.put("category_items", jsonArray)
        // The model's return value is not used, so this is a send with no result handed back.
        mModel.getCommonLabelReport(jsonObject.toString())
    }

    fun onCreationPaintingData(
        id: Int,
        title: String,
        numb: String?,
        height: Int?,
        width: Int?,
        classify: String?
    ): MutableLiveData<CreationResultBean> {
        val jsonObject = JSONObject()
        jsonObject.put("txt", title)
        jsonObject.put("id", id)
        // A null numb yields null, which removes the num key. Non-numeric text throws
        // NumberFormatException.
        jsonObject.put("num", numb?.toInt())
        jsonObject.put("height", height)
        jsonObject.put("width", width)
        jsonObject.put("classify", classify)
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
        // Each failure lowers the delay to 80% and spends one try. For example, 5000 ms gives
        // polls at 5000, 4000 and 3200 ms before giving up.
        if (time > 0 && countDownLooperTimes > 0) {
            waitTime(time) {
                getDataWork(id).observe(activity) {
                    // Logs the remaining tries and the raw result on every emission, which makes
                    // the retry sequence traceable.
                    dnLogD("times: $countDownLooperTimes $it")
                    if (it == null) {
                        countDownLooperTimes--
                        onResultData(sizeStr, activity, id, (time * 0.8).toLong(), end)
                        return@observe
                    }
                    // Null or empty URLs mean not ready. Unlike the success path, an end value
                    // other than the two constants stops polling without calling end or resetting
                    // the budget.
                    if (it.urls.isNullOrEmpty()) {
                        dnLogD("图片还未生成,请稍后再试")
                        countDownLooperTimes--
                        if (it.end == ImageSizeBean.END_TYPE) {
                            onResultData(sizeStr, activity, id, (time * 0.8).toLong(), end)
                        } else if (it.end == ImageSizeBean.END_FINISH_TYPE) {
                            end?.invoke(true)
                            countDownLooperTimes = 3
                        }
                    } else {
                        dnLogD("执行数据了嘛")
                        end?.invoke(true)
                        val intent = Intent()
                        intent.putStringArrayListExtra("urls", it.urls)
                        intent.putExtra("ends", it.end)
                        intent.putExtra("taskId", id)
                        intent.putExtra("widthStr", sizeStr)
                        intent.setClass(activity, PaintingImagePreviewActivity::class.java)
                        activity.startActivity(intent)
                        // Cancels the most recently stored timer and restores the budget, so the
                        // next call gets its full three tries.
                        countDownTimer?.cancel()
                        countDownLooperTimes = 3
                    }
                }
            }
            return
        }
        // Also reached at once when time is zero or negative. The budget is reset here as well.
        end?.invoke(false)
        countDownLooperTimes = 3
    }

    private fun getDataWork(id: String?): MutableLiveData<ImageSizeBean> {
        return mModel.getDataWork(id)
    }

    private var countDownLooperTimes = 3
    /**
     * Holds only the latest timer. Each waitTime call replaces it, so earlier timers are no longer
     * referenced here.
     */
    private var countDownTimer: CountDownTimer? = null
    private fun waitTime(time: Long, finish: () -> Unit) {
        countDownTimer = object : CountDownTimer(time, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                finish()
            }
        }
        countDownTimer?.start()
    }

    override fun createModel(): CreatorDetailModel {
        return CreatorDetailModel()
    }

    fun getCategoryDetail(id: String?): MutableLiveData<DetailBean> {
        return mModel.getCategoryDetail(
            id
        )
    }
}
