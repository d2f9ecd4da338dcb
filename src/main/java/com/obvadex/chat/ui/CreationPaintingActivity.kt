/*
 * Builds the AI painting screen from a CreationsBean passed in the intent, with a title bar,
 * tappable keyword tags, a size grid and a submit button. The size grid adapter receives
 * sizeLiveData, and the activity observes it with a PageObserver. getResultData asks the view
 * model for a task's result and sends the size formatted as "width ×height". Its callback
 * dismisses the loading dialog, records whether generation failed and which task failed, then
 * calls resetSubmitButton. resetSubmitButton puts back key listeners saved in initView, so
 * initView must run first.
 */
package com.obvadex.chat.ui

import app.common.runtime.support.helpers.listeners.ClickDispatcher
import app.chat.support.ui.callback.observer.PageObserver
import app.chat.module.feature.shared.listener.CreationPaintingClickListener
import app.base.support.core.common.click.ViewClickDispatcher
import android.graphics.Color
import android.text.method.KeyListener
import android.view.LayoutInflater
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.obvadex.base.BaseActivity
import com.obvadex.base.analysis.AnalysisUtils
import com.obvadex.chat.R
import com.obvadex.chat.adapter.CreationPaintingSizeAdapter
import com.obvadex.chat.bean.CreationsBean
import com.obvadex.chat.bean.SizesBean
import com.obvadex.chat.databinding.ActivityCreationPaintingBinding
import com.obvadex.chat.dialog.DialogLoading
import com.obvadex.chat.view.AutoWrapLayout
import com.obvadex.chat.viewmodel.CreationInfoViewModel
import com.obvadex.utils.DnToastUtils
import com.obvadex.utils.dnLogD
import com.gyf.immersionbar.ImmersionBar

class CreationPaintingActivity : BaseActivity<ActivityCreationPaintingBinding, CreationInfoViewModel>(){

    /**
     * Only getResultData reads this; while it is null, both parts of the size string print as
     * "null".
     */
    var selectedSize:SizesBean? = null

    /**
     * The edit fields' own key listeners, captured in initView so resetSubmitButton can assign
     * them back to the fields.
     */
    var numbKeyListener:KeyListener?=null
    var keyKeyListener:KeyListener?=null

    //生成失败
    var generateFailed = false
    //生成失败的TaskId
    var taskId: String? = ""

    /**
     * Passed to the size grid adapter and observed in initView with a PageObserver.
     */
    val sizeLiveData = MutableLiveData<SizesBean>()

    val sizeList = ArrayList<SizesBean>()

    val keywords = ArrayList<String>()

    /**
     * Defaults to 1 when the intent has no "position" extra. It becomes part of the analytics
     * event name, so position 3 sends "creator_sort_result_3".
     */
    var position = 1

    override fun getLayoutId(): Int {
        ImmersionBar.with(this).init()
        return R.layout.activity_creation_painting
    }

    override fun initView() {
        val extra = intent.getSerializableExtra("creations")
        position = intent.getIntExtra("position", 1)
        // Without the "creations" extra the screen shows an error toast and closes, and none of
        // the views below are set up.
        if (extra == null) {
            DnToastUtils.showShort("数据出错啦！")
            finish()
            return
        }

        mDataBinding.clPaint
            .setOnClickListener(ViewClickDispatcher(this, 16))

        // This is an unchecked cast, so an extra of any other Serializable type throws
        // ClassCastException here.
        val creationsBean = extra as CreationsBean
        dnLogD("creationsBean = $creationsBean")

        mDataBinding.titleBar.setBackImageView(com.obvadex.chat.R.drawable.icon_back_img)
        mDataBinding.titleBar.setTitleBarBackgroundColor("#99151822")
        mDataBinding.titleBar.setTitleTextColor("#FFFFFF")
        mDataBinding.titleBar.setTitle(creationsBean.title?:"AI绘画")
        mDataBinding.titleBar.showSubmitButton()
        mDataBinding.titleBar.setSubmitButtonText("历史记录")
        mDataBinding.titleBar.setSubmitTextColor(Color.parseColor("#02E77F"))
        mDataBinding.titleBar.setSubmitOnClick (CreationPaintingClickListener(this, 0))

        //关键词，标签
        if(creationsBean.keywords != null){
            // Keywords are appended to the existing list. The wrap layout adapter below reads this
            // list for both the count and the text.
            keywords.addAll(creationsBean.keywords!!)
        }
        val inflater = LayoutInflater.from(this)
        val keywordClickListener = CreationPaintingClickListener(this, 1)
        mDataBinding.autoLayout.adapter = object : AutoWrapLayout.WrapAdapter{

            override fun getItemCount(): Int {
                return keywords.size
            }

            override fun onCreateTextView(index: Int): TextView {

                // The view is inflated with no parent, so the root's layout params from the XML
                // are not applied.
                val textView = inflater.inflate(R.layout.text_tv_layout, null) as TextView
                textView.text = keywords[index]
                // Each tag view stores its index, and all of them share the one listener keywordClickListener.
                textView.tag = index
                textView.setOnClickListener(keywordClickListener)
                return textView
            }
        }

        //选择尺寸
        if(creationsBean.sizes != null){
            // sizeList and sizeLiveData are the same instances the grid adapter below receives.
            sizeList.addAll(creationsBean.sizes!!)
        }
        mDataBinding.gridRecyclerView
            .adapter = CreationPaintingSizeAdapter(sizeList, sizeLiveData)

        // These are read before anything replaces them, so they hold the listeners set by the
        // layout.
        keyKeyListener = mDataBinding.keyEdit.keyListener
        numbKeyListener = mDataBinding.imageNumbEdit.keyListener

        mDataBinding.submitBut.setOnClickListener(
            ClickDispatcher(
                this,
                creationsBean,
                4
            )
        )

        sizeLiveData.observe(this,
            PageObserver(this, 2))
    }

    /**
     * number and taskId are passed straight to the view model. dialogLoading may be null, and then
     * no dialog is dismissed.
     */
    fun getResultData(dialogLoading: DialogLoading?, taskId: String?, number: Long){
        AnalysisUtils.onEvent(
            this,
            "creator_sort_result_$position"
        )
        val sizeStr = "${selectedSize?.width} ×${selectedSize?.height}"
        mViewModel.onResultData(sizeStr, this, taskId, number) { success ->
            dialogLoading?.dismissDialog()
            // On failure the task id is kept along with generateFailed = true, and on success both
            // are cleared. Either way the button is reset.
            if (!success) {
                DnToastUtils.showShort("生成出错啦，请重新生成！")
                generateFailed = true
                this.taskId = taskId
            } else {
                generateFailed = false
                this.taskId = ""
            }
            resetSubmitButton()
        }
    }

    /**
     * Labels the button "重新生成" (regenerate) and enables it again after every result, success or
     * failure. It also reattaches the saved key listeners to both edit fields.
     */
    fun resetSubmitButton() {
        mDataBinding.submitBut.text = "重新生成"
        mDataBinding.keyEdit.keyListener = keyKeyListener
        mDataBinding.imageNumbEdit.keyListener = numbKeyListener
        mDataBinding.submitBut.isEnabled = true
    }

}
