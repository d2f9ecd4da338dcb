/*
 * Uses the same cached-binding setup as BaseFragment, but instead of initView it offers
 * onFragmentFirstVisible. That callback fires once from onResume, the first time the fragment
 * resumes while not hidden. The ViewModel is resolved in onViewCreated, so it is ready before that
 * first resume.
 */
package com.obvadex.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.obvadex.base.viewmodel.BaseViewModel
import com.obvadex.utils.DnBaseClassUtil

abstract class BaseLazyFragment<VB : ViewDataBinding, VM : BaseViewModel<*>> : Fragment() {
    lateinit var mDataBinding: VB
    var rootView: View? = null
    lateinit var mViewModel: VM
    var mFragmentTag: String = this.javaClass.simpleName
    /**
     * Flips to false only after onFragmentFirstVisible returns. If that call throws, the flag
     * stays true and the callback can run again on a later resume.
     */
    var mIsFirstVisible: Boolean = true
    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * 获取Fragment作用域的ViewModel
     */
    fun <T : ViewModel> getFragmentScopeViewModel(modelClass: Class<T>): T {
        return ViewModelProvider(this).get(modelClass)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (rootView == null) {
            val binding: VB = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
            mDataBinding = binding
            rootView = binding.root
        }
        return rootView
    }

    fun initViewModel() {
        DnBaseClassUtil.getViewModel(this)?.apply {
            // Unchecked cast. A null from getViewModel leaves mViewModel uninitialized.
            mViewModel = getFragmentScopeViewModel(this as Class<VM>)
        }
    }

    /**
     * Fragment首次可见时回调
     */
    abstract fun onFragmentFirstVisible()

    /**
     * 获取当前Fragment的LayoutId
     */
    @LayoutRes
    abstract fun getLayoutId(): Int
    override fun onResume() {
        super.onResume()
        // A fragment that is hidden at its first resume skips the callback until a later onResume
        // finds it visible. Hide and show alone do not re-run this check.
        if (mIsFirstVisible && !isHidden) {
            onFragmentFirstVisible()
            mIsFirstVisible = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
    }

    companion object {
        const val TAG = "BaseLazyFragment"
    }
}
