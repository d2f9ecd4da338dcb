/*
 * Binds a fragment's layout once per instance and reuses that view whenever the fragment's view is
 * recreated. It then resolves the ViewModel and calls initView each time a view is created.
 */
package com.obvadex.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.obvadex.base.viewmodel.BaseViewModel
import com.obvadex.utils.DnBaseClassUtil

abstract class BaseFragment<V : ViewDataBinding, VM : BaseViewModel<*>> : Fragment() {
    lateinit var mDataBinding: V
    var rootView: View? = null
    lateinit var mViewModel: VM
    var mFragmentTag: String = this.javaClass.simpleName

    fun initViewModel() {
        DnBaseClassUtil.getViewModel(this)?.apply {
            mViewModel = ViewModelProvider(this@BaseFragment).get(this as Class<VM>)
        }
    }

    /**
     * 获取布局id
     */
    @LayoutRes
    abstract fun getLayoutId(): Int

    /**
     * 初始化View控件
     */
    abstract fun initView()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is inflated only on the first call. Later calls return the cached rootView,
        // so mDataBinding keeps pointing at the first binding.
        if (rootView == null) {
            val binding: V = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
            mDataBinding = binding
            rootView = binding.root
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
        // initView runs on every onViewCreated, including when the cached view is reused, so
        // subclass setup there must tolerate running more than once.
        initView()
    }
}
