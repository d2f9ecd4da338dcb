/*
 * Gives each screen an activity-scoped ViewModel and a data-binding layout, then hands control to
 * the subclass's initView once both are ready.
 */
package com.obvadex.base

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.obvadex.base.viewmodel.BaseViewModel
import com.obvadex.utils.DnBaseClassUtil

abstract class BaseActivity<VD : ViewDataBinding, VM : BaseViewModel<*>> : AppCompatActivity() {
    lateinit var mDataBinding: VD
    lateinit var mViewModel: VM
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When getViewModel returns null, mViewModel stays uninitialized and any read of it throws
        // UninitializedPropertyAccessException. The cast to Class<VM> is unchecked.
        DnBaseClassUtil.getViewModel(this)?.apply {
            mViewModel = getActivityScopeViewModel(this as Class<VM>)
        }
        mDataBinding = DataBindingUtil.setContentView(this, getLayoutId())
        // Setting the lifecycle owner before initView lets LiveData bound in the layout update
        // while this activity is active.
        mDataBinding.lifecycleOwner = this
        initView()
    }

    /**
     * 获取Activity作用域的ViewModel
     */
    open fun <T : ViewModel> getActivityScopeViewModel(modelClass: Class<T>): T {
        return ViewModelProvider(this).get(modelClass)
    }

    /**
     * 获取当前Activity的布局layout
     */
    abstract fun getLayoutId(): Int

    /**
     * 初始化View
     */
    abstract fun initView()
}
