/*
 * Fades and grows the target view with an animator, setting its alpha and both scales to one
 * shared value.
 */
package app.common.ui.listener.lambda.chat

import android.animation.ValueAnimator
import android.view.View

class FadeUpdateListener(
    val targetView: View
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // Uses the elapsed fraction rather than the animated value, so at 0.25 the view is quarter
        // size and opacity.
        val scale = valueAnimator.animatedFraction
        targetView.alpha = scale
        targetView.scaleY = scale
        targetView.scaleX = scale
    }
}
