/*
 * Screen for creating or editing a role. An optional CategoryBean extra pre-fills the name,
 * description and time, and then the title bar, click dispatchers and touch listeners are wired.
 * startChat opens ChatActivity with the category and finishes this screen, and start is the entry
 * point that packs the bean into the intent.
 */
package com.obvadex.chat.ui

import app.chat.common.view.listener.touch.DescTouchListener
import app.chat.common.view.listener.touch.SpeakTouchListener
import app.base.support.core.common.click.ViewClickDispatcher
import app.shared.ui.event.listener.dispatch.ClickHandler
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.obvadex.base.BaseActivity
import com.obvadex.base.view.BaseTitleBar
import com.obvadex.chat.R
import com.obvadex.chat.bean.CategoryBean
import com.obvadex.chat.databinding.ActivityCreateRoleBinding
import com.obvadex.chat.viewmodel.CreateRoleViewModel
import com.gyf.immersionbar.ImmersionBar
import kotlin.jvm.internal.Ref

class CreateRoleActivity : BaseActivity<ActivityCreateRoleBinding, CreateRoleViewModel>() {

    var categoryId = 0
    var category: CategoryBean? = null
    var title = ""
    var question = ""

    override fun initView() {
        // A missing extra leaves category null, so categoryId stays 0 and both fields stay empty.
        val extras = intent.getSerializableExtra(PARAM_BEAN)
        category = if (extras == null) {
            null
        } else {
            extras as CategoryBean
        }
        if (category != null) {
            categoryId = category!!.id
            title = category!!.title.toString()
            question = category!!.question.toString()
            mDataBinding.editName.setText(title)
            mDataBinding.editDes.setText(question)
            mDataBinding.crateTime.text = category!!.updateTime
        }
        val baseTitleBar: BaseTitleBar = mDataBinding.titleBar
        baseTitleBar.setTitle("创建角色")
        baseTitleBar.setTitleTextColor(R.color.white)
        // The eight-digit hex is ARGB, so the leading 00 makes the title bar background fully
        // transparent.
        baseTitleBar.setTitleBarBackgroundColor("#00151822")
        baseTitleBar.setBackImageView(R.drawable.icon_back_img)
        mDataBinding.chatBtn.setOnClickListener(ViewClickDispatcher(this, 15))
        mDataBinding.tvCopy.setOnClickListener(ClickHandler(this, 16))
        // Each touch listener gets its own FloatRef, so the two fields never share float state.
        var ref = Ref.FloatRef()
        mDataBinding.editDes.setOnTouchListener(DescTouchListener(ref, this, 1))
        ref = Ref.FloatRef()
        mDataBinding.editName.setOnTouchListener(SpeakTouchListener(ref, this, 1))
    }

    override fun getLayoutId(): Int {
        ImmersionBar.with(this).init()
        return R.layout.activity_create_role
    }

    fun startChat(categoryBean: CategoryBean?, type: Int) {
        val intent = Intent()
        val bundle = Bundle()
        bundle.putSerializable("assistant", categoryBean)
        // type is passed on only for an existing category with a non-zero id; a new role starts
        // the chat with no type entry.
        if (this.categoryId != 0) {
            bundle.putInt("type", type)
        }
        intent.putExtras(bundle)
        intent.setClass(this, ChatActivity::class.java)
        startActivity(intent)
        // Finishing removes this screen from the back stack, so back from the chat skips it.
        finish()
    }

    companion object {
        const val PARAM_BEAN = "param_bean"
        /**
         * A null context does nothing; a null bean still launches and gives an empty form.
         */
        fun start(context: Context?, bean: CategoryBean?) {
            if (context != null) {
                val intent = Intent()
                val bundle = Bundle()
                bundle.putSerializable(PARAM_BEAN, bean)
                intent.putExtras(bundle)
                intent.setClass(context, CreateRoleActivity::class.java)
                context.startActivity(intent)
            }
        }
    }
}
