/*
 * Shows a loading dialog with an animated image and an optional line of text. The companion show
 * sets the description before showing. It returns the dialog so the caller can dismiss it later,
 * or returns null when the activity is missing or finishing. initView then copies the text into
 * the layout and starts the animation on the image.
 */
package com.obvadex.chat.dialog

import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator

import androidx.fragment.app.FragmentActivity

import com.obvadex.base.dialog.AbstractFragmentDialog
import com.obvadex.chat.R
import com.obvadex.chat.databinding.LoadingDialogLayoutBinding

class DialogLoading : AbstractFragmentDialog<LoadingDialogLayoutBinding>(
    outCancel = false,
    bottomGravity = false
) {

    private var description: String? = null

    override val layoutId: Int = R.layout.loading_dialog_layout

    override fun initView() {
        mDataBinding?.let {

            // A null or empty description leaves whatever text the layout already holds.
            if (!description.isNullOrEmpty()){
                it.tvDescription.text = description
            }

            val loadingAnim = AnimationUtils.loadAnimation(context, R.anim.loading_set_anim)
            loadingAnim.interpolator = LinearInterpolator()
            it.loadingImage.startAnimation(loadingAnim)
        }
    }

    override val isUseDataBinding: Boolean = true

    companion object {
        fun show(activity: FragmentActivity?, description: String? = null): DialogLoading? {
            if (activity != null && !activity.isFinishing) {
                val dialog = DialogLoading()
                dialog.description = description
                dialog.show(activity.supportFragmentManager, "DialogLoading")
                return dialog
            }
            return null
        }
    }
}
