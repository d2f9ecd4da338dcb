/*
 * Shows the detail of a creation passed in the "creations" extra. It finishes with an error toast
 * when the extra is missing or holds fewer than two items. Otherwise it binds the first two items
 * and the view model, and hands the items to the submit listener.
 */
package com.obvadex.chat.ui

import app.chat.module.feature.shared.listener.CreationClickListener
import app.shared.ui.event.listener.dispatch.ClickHandler
import android.annotation.SuppressLint
import android.text.method.ScrollingMovementMethod
import com.obvadex.base.BaseActivity
import com.obvadex.chat.R
import com.obvadex.chat.bean.CreationsBean
import com.obvadex.chat.databinding.ActivityCreationInfoBinding
import com.obvadex.chat.viewmodel.CreationInfoViewModel
import com.obvadex.utils.DnToastUtils
import com.gyf.immersionbar.ImmersionBar

/**
 * 主要是显示小说内容详情.
 * 进入时通过 Intent 传入小说实体.
 * */
class CreationInfoActivity : BaseActivity<ActivityCreationInfoBinding, CreationInfoViewModel>() {
    override fun getLayoutId(): Int {
        ImmersionBar.with(this).init()
        return R.layout.activity_creation_info
    }

    var position = 1

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        val creations = intent.getSerializableExtra("creations")
        // Defaults to 1 when the caller omits position.
        position = intent.getIntExtra("position", 1)
        var creation: CreationsBean?
        if (creations == null) {
            DnToastUtils.showShort("数据出错啦！")
            finish()
            return
        } else {
            // The click handler is attached only once the extra is known to exist.
            mDataBinding.clCreation.setOnClickListener(ClickHandler(this, 17))
        }
        creation = creations as CreationsBean
        mDataBinding.titleBar.setBackImageView(R.drawable.icon_back_img)
        mDataBinding.titleBar.setTitleBarBackgroundColor("#99151822")
        mDataBinding.titleBar.setTitleTextColor("#FFFFFF")
        mDataBinding.titleBar.setTitle(if (creation?.title == null) "小说" else creation.title)
        mDataBinding.viewModel = mViewModel
        // Lets the result text scroll within its own bounds.
        mDataBinding.resultTv.movementMethod = ScrollingMovementMethod.getInstance()

        //填充数据.
        val items = creation?.items ?: return
        // Both bindings need two entries; a one-item list, for example, finishes here before
        // items[1] is read.
        if (items.size < 2) {
            DnToastUtils.showShort("数据出错啦！")
            finish()
            return
        }
        mDataBinding.bean = items[0]
        mDataBinding.bean1 = items[1]
        mDataBinding.submitBut.setOnClickListener(
            CreationClickListener(this, items, creation, creations, DEFAULT_VALUE)
        )
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
