package app.common.ui.listener.lambda.chat

import android.animation.ValueAnimator
import android.view.View

import com.obvadex.speech.voicewaveview.VoiceWaveView

class ViewAnimatorUpdateListener(
    val view: View,
    val kind: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (kind) {
            0 -> {
                // Fade and shrink the view as the animation progresses
                // The fraction runs from 0 to 1, so the view goes from full size and opacity to
                // zero; at 0.25 it is 0.75.
                val scale = 1 - valueAnimator.animatedFraction
                view.alpha = scale
                view.scaleY = scale
                view.scaleX = scale
            }
            else -> {
                val view = view as VoiceWaveView
                // This needs a float-valued animator; any other value type fails this cast.
                val voiceLineHeight = valueAnimator.animatedValue as Float
                view.animationValue = voiceLineHeight
                view.invalidate()
            }
        }
    }
}
