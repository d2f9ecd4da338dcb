package com.obvadex.base.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.obvadex.base.R

/**
 * Base of the app's dialogs. [outCancel] lets the back key and a touch outside close the dialog;
 * [bottomGravity] puts it at the bottom of the screen, full width, sliding in from below, where
 * otherwise it is centred and fades in. A subclass names its layout and whether to bind it;
 * bound, the binding is [mDataBinding], set before initView runs.
 */
abstract class AbstractFragmentDialog<VB : ViewDataBinding>(
    private val outCancel: Boolean,
    private val bottomGravity: Boolean
) : DialogFragment() {

    var mDataBinding: VB? = null

    abstract val layoutId: Int

    abstract val isUseDataBinding: Boolean

    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.BaseFkDialogStyle)
        isCancelable = outCancel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (isUseDataBinding) {
            val binding: VB = DataBindingUtil.inflate(inflater, layoutId, container, false)
            binding.lifecycleOwner = viewLifecycleOwner
            mDataBinding = binding
            return binding.root
        }
        return inflater.inflate(layoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val animType = if (bottomGravity) FragmentDialogAnimType.BOTTOM_IN else FragmentDialogAnimType.FADE_IN
        window.setWindowAnimations(animStyle(animType))
        val params = window.attributes
        params.gravity = if (bottomGravity) Gravity.BOTTOM else Gravity.CENTER
        params.width = if (bottomGravity) WindowManager.LayoutParams.MATCH_PARENT else WindowManager.LayoutParams.WRAP_CONTENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = params
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mDataBinding = null
    }

    /** Closes the dialog, also when its state is already saved. */
    fun dismissDialog() {
        if (isAdded) {
            dismissAllowingStateLoss()
        }
    }

    private fun animStyle(type: FragmentDialogAnimType): Int {
        return when (type) {
            FragmentDialogAnimType.FADE_IN -> R.style.BaseFkDialogFadeInAnim
            FragmentDialogAnimType.BOTTOM_IN -> R.style.BaseFkDialogBottomInAnim
            FragmentDialogAnimType.TOP_IN -> R.style.BaseFkDialogTopInAnim
            FragmentDialogAnimType.LEFT_IN -> R.style.BaseFkDialogLeftInAnim
            FragmentDialogAnimType.RIGHT_IN -> R.style.BaseFkDialogRightInAnim
        }
    }
}
