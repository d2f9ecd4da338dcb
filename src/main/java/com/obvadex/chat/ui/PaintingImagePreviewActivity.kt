/*
 * Shows a two-column grid of generated image URLs passed in by intent and, when the intent marks
 * the task as still running, polls a query endpoint for that task until it reports finished or
 * attempts run out. initView fills imageUrls and may call scheduleRetry, which arms a
 * CountDownTimer through waitTime; the timer's finish callback raises retryCount and calls
 * getDataWork, whose callbacks replace the list and then either schedule the next poll or stop the
 * loading animation. retryCount and retryTimer are shared across these steps, and onDestroy
 * cancels the pending timer so no query fires after the screen is gone.
 */
package com.obvadex.chat.ui

import app.core.shared.util.common.dispatch.ItemClickHandler
import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvadex.base.BaseActivity
import com.obvadex.base.viewmodel.BaseViewModel
import com.obvadex.chat.R
import com.obvadex.chat.adapter.PaintingImagePreviewAdapter
import com.obvadex.chat.bean.ImageSizeBean
import com.obvadex.chat.databinding.ActivityPaintingImagePreviewBinding
import com.obvadex.network.EasyHttp
import com.obvadex.network.cache.model.CacheMode
import com.obvadex.network.callback.SimpleCallBack
import com.obvadex.network.exception.ApiException
import com.obvadex.utils.DnToastUtils
import com.obvadex.utils.dnLogD
import com.gyf.immersionbar.ImmersionBar
import org.json.JSONObject

class PaintingImagePreviewActivity : BaseActivity<ActivityPaintingImagePreviewBinding, BaseViewModel<*>>() {
    companion object {
        const val ZERO = 0
    }

    private var adapter: PaintingImagePreviewAdapter? = null
    var imageUrls: ArrayList<String> = ArrayList()
    private var taskId: String? = null

    /**
     * Starts at 1 and is raised before each query, so queries run at counts 2 through 6 and
     * scheduleRetry refuses once the count passes 5.
     */
    private var retryCount = 1

    /**
     * Holds the most recent timer so onDestroy can cancel it; each waitTime call overwrites it.
     */
    private var retryTimer: CountDownTimer? = null

    // Queries the task again after 10 seconds, at most five times.
    fun scheduleRetry() {
        dnLogD("index=$retryCount")
        // The isDestroyed check stops a network callback that arrives after the activity has
        // closed from arming a new timer.
        if (retryCount > 5 || isDestroyed) return
        waitTime(10000) {
            retryCount += 1
            getDataWork(this@PaintingImagePreviewActivity, taskId)
        }
    }

    /**
     * Calls finish once after time milliseconds, and the one-second ticks are ignored.
     */
    fun waitTime(time: Long, finish: () -> Unit) {
        val countDownTimer: CountDownTimer by lazy {
            object : CountDownTimer(time, 1000) {
                override fun onFinish() {
                    finish()
                }

                override fun onTick(millisUntilFinished: Long) {
                }
            }
        }
        retryTimer = countDownTimer
        countDownTimer.start()
    }


    override fun onDestroy() {
        retryTimer?.cancel()
        retryTimer = null
        super.onDestroy()
    }

    override fun getLayoutId(): Int {
        ImmersionBar.with(this).init()
        return R.layout.activity_painting_image_preview
    }

    override fun initView() {
        val urls = intent.getStringArrayListExtra("urls")
        // Without this extra the default marks the task as finished, so no polling starts.
        val ends = intent.getIntExtra("ends", ImageSizeBean.END_FINISH_TYPE)
        taskId = intent.getStringExtra("taskId")
        var widthStr = intent.getStringExtra("widthStr")
        // Missing URLs close the screen after an error toast, and nothing below runs.
        if (urls == null) {
            DnToastUtils.showShort("数据出错啦！")
            finish()
            return
        }
        mDataBinding.titleBar.setBackImageView(R.drawable.icon_back_img)
        mDataBinding.titleBar.setTitleBarBackgroundColor("#99151822")
        mDataBinding.titleBar.setTitleTextColor("#FFFFFF")
        mDataBinding.titleBar.setTitle("AI绘画")

        mDataBinding.widthStr = widthStr

        val gridLayoutManager = GridLayoutManager(this, 2)
        gridLayoutManager.orientation = RecyclerView.VERTICAL
        mDataBinding.imageGridView.layoutManager = gridLayoutManager
        imageUrls.addAll(urls)
        adapter = PaintingImagePreviewAdapter(imageUrls)
        adapter!!.setEmptyView(R.layout.empty_layout)
        mDataBinding.imageGridView.adapter = adapter
        val itemClickHandler = ItemClickHandler(this,4)
        adapter!!.setOnItemChildClickListener(itemClickHandler)

        // END_TYPE means the task is still in progress, so polling starts and the loading view
        // animates until a query result or the retry limit stops it.
        if(ends == ImageSizeBean.END_TYPE){
            scheduleRetry()
            mDataBinding.loading.visibility = View.VISIBLE
            val animation = AnimationUtils.loadAnimation(this, R.anim.loading_set_anim)
            val interpolator = LinearInterpolator()
            animation.interpolator = interpolator
            mDataBinding.loading.startAnimation(animation)
        }

    }


    private fun getDataWork(activity: PaintingImagePreviewActivity, taskId: String?) {

        // JSONObject.quote escapes the id into a JSON string literal, and a null taskId is sent as
        // the text null because of toString.
        val jsonStr = "{\n \"taskid\": ${JSONObject.quote(taskId.toString())}\n}"
        val post = EasyHttp.post("https://api.app.example/app/ctmoss/v1/drawer/query")
            .upJson(jsonStr)
            .cacheMode(CacheMode.NO_CACHE)
        post.execute(object : SimpleCallBack<ImageSizeBean>() {
            @SuppressLint("NotifyDataSetChanged")
            override fun onSuccess(bean: ImageSizeBean?) {
                dnLogD("bean=$bean")
                // Each result replaces the whole list rather than appending to it, and a null bean
                // or null urls leaves the list empty.
                activity.imageUrls.clear()
                bean?.urls?.let { activity.imageUrls.addAll(it) }
                activity.adapter?.notifyDataSetChanged()
                // A null bean counts as finished, which ends the polling.
                val inProgress = bean != null && bean.end == ImageSizeBean.END_TYPE
                if (inProgress){
                    scheduleRetry()
                }else{
                    activity.mDataBinding.loading.run {
                        clearAnimation()
                        visibility = View.GONE
                    }
                }
            }

            // A failed query is retried while attempts remain; otherwise the loading view is removed.
            override fun onError(e: ApiException) {
                // This uses the same limit as scheduleRetry, so once attempts are used up the
                // loading view is removed instead.
                if (retryCount <= 5) {
                    scheduleRetry()
                } else {
                    activity.mDataBinding.loading.run {
                        clearAnimation()
                        visibility = View.GONE
                    }
                }
            }
        })
    }

}
