/*
 * Shows a horizontal row of small dots, one per entry in `colors`. startAnim runs a short
 * ValueAnimator over and over. Each repeat shifts which drawable each dot shows by one place, so
 * the highlight appears to travel along the row. destroyAnim cancels the animator.
 */
package com.obvadex.chat.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.obvadex.chat.R
import com.obvadex.utils.dp2px

class LoadingIndicator @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * 状态索引
     */
    var indicatorIndex = 0

    /**
     * 状态颜色
     */
    var colors = intArrayOf(
        R.drawable.chat_loading_indicator_1,
        R.drawable.chat_loading_indicator_2,
        R.drawable.chat_loading_indicator_3
    )

    /**
     * 状态动画
     */
    private val animator: ValueAnimator = ValueAnimator.ofInt(1, 3)

    init {
        //水平布局
        orientation = HORIZONTAL
        //添加view和给view设置背景图片
        for (i in colors.indices) {
            val view = View(context).apply {
                setBackgroundResource(colors[i])
            }
            // Each dot is a 6dp square. Every dot after the first has a 5dp left gap.
            val params = LayoutParams(
                dp2px(6),
                dp2px(6)
            )
            if (i > 0) {
                params.leftMargin = dp2px(5)
            }
            params.gravity = Gravity.CENTER_VERTICAL
            view.isEnabled = true
            view.layoutParams = params
            addView(view)
        }
    }

    /**
     * 停止动画
     */
    fun destroyAnim() {
        // Cancelling stops the repeat callbacks. The dots keep whatever drawables they last had.
        animator.cancel()
    }

    /**
     * 开始动画
     */
    fun startAnim() {
        val animatorListener: AnimatorListenerAdapter = object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
            }

            override fun onAnimationRepeat(animation: Animator) {
                super.onAnimationRepeat(animation)
                // indicatorIndex is never reset, so a restarted animation continues from the last
                // offset.
                indicatorIndex++
                for (i in 0 until childCount) {
                    // For example, with indicatorIndex 1 and three colors, child 0 gets colors[1],
                    // child 1 gets colors[2] and child 2 gets colors[0]. The modulo keeps the
                    // index in range as the counter grows.
                    val index: Int = (indicatorIndex + i) % colors.size
                    getChildAt(i).setBackgroundResource(colors.get(index))
                }
            }

        }
        // Each startAnim call replaces the previous listener, so colors advance once per repeat.
        animator.removeAllListeners()
        animator.addListener(animatorListener)
        // Each cycle lasts 150 ms.
        animator.duration = 150
        // There are 800 repeats after the first run, so 801 cycles of 150 ms is about 120 seconds.
        // After that, the dots stop changing until startAnim is called again.
        animator.repeatCount = 800
        animator.start()
    }

}
