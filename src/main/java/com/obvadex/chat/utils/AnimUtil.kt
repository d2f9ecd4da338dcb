package com.obvadex.chat.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View

object AnimUtil {

    /**
     * A one-second "tada": the view shrinks a little, swings left and right while grown by
     * [shakeFactor] tenths, and settles back. The caller sets repeats and starts it.
     */
    fun tada(view: View, shakeFactor: Float): ObjectAnimator {
        val scaleX = PropertyValuesHolder.ofKeyframe(
            View.SCALE_X,
            Keyframe.ofFloat(0f, 1f), Keyframe.ofFloat(.1f, .9f), Keyframe.ofFloat(.2f, .9f),
            Keyframe.ofFloat(.3f, 1.1f), Keyframe.ofFloat(.9f, 1.1f), Keyframe.ofFloat(1f, 1f)
        )
        val scaleY = PropertyValuesHolder.ofKeyframe(
            View.SCALE_Y,
            Keyframe.ofFloat(0f, 1f), Keyframe.ofFloat(.1f, .9f), Keyframe.ofFloat(.2f, .9f),
            Keyframe.ofFloat(.3f, 1.1f), Keyframe.ofFloat(.9f, 1.1f), Keyframe.ofFloat(1f, 1f)
        )
        val swing = 3f * shakeFactor
        val rotate = PropertyValuesHolder.ofKeyframe(
            View.ROTATION,
            Keyframe.ofFloat(0f, 0f), Keyframe.ofFloat(.1f, -swing), Keyframe.ofFloat(.2f, -swing),
            Keyframe.ofFloat(.3f, swing), Keyframe.ofFloat(.4f, -swing), Keyframe.ofFloat(.5f, swing),
            Keyframe.ofFloat(.6f, -swing), Keyframe.ofFloat(.7f, swing), Keyframe.ofFloat(.8f, -swing),
            Keyframe.ofFloat(.9f, swing), Keyframe.ofFloat(1f, 0f)
        )
        return ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY, rotate).setDuration(1000)
    }

    /** Turns the view [times] full turns (half a second each), then runs [onEnd]. */
    fun rotateAnim(view: View, times: Int, onEnd: () -> Unit) {
        val animator = ObjectAnimator.ofFloat(view, View.ROTATION, 0f, 360f * times)
        animator.duration = 500L * times
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                onEnd()
            }
        })
        animator.start()
    }
}
