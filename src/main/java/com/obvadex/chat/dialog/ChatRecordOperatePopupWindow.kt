/*
 * A popup menu over a chat record that offers copy, delete and multiple-choice actions and passes
 * each tap to a registered listener as an int code. When the base class starts it, the menu scales
 * up and fades in from its centre. It closes through the reverse animation, either when
 * dismissPopup is called or when an outside touch lands while the window is not focusable. A
 * counter in the companion object is shared by every instance: initView raises it and the end of
 * each dismiss animation lowers it.
 */
package com.obvadex.chat.dialog

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.obvadex.base.view.mpopupwindow.BasePopupWindow
import com.obvadex.chat.R
import com.obvadex.utils.dp2px
import java.util.concurrent.atomic.AtomicInteger

class ChatRecordOperatePopupWindow(context: Context) :
    BasePopupWindow<ChatRecordOperatePopupWindow>(context) {
    override fun getLayoutId(): Int {
        return R.layout.item_chat_record_oprate
    }

    override fun initView() {
        // 弹窗靠右时，三角指示移到右侧
        if (mGravity == 2) {
            val triangleIv = mRootView.findViewById<ImageView>(R.id.iv_triangle)!!
            val layoutParams = triangleIv.layoutParams as LinearLayout.LayoutParams
            layoutParams.gravity = Gravity.RIGHT
            layoutParams.rightMargin = dp2px(21)
            triangleIv.layoutParams = layoutParams
        }
        val tvCopy: TextView = mRootView.findViewById(R.id.tv_copy)!!
        tvCopy.setOnClickListener {
            mClickListener(CLICK_TYPE_COPY)
        }
        val tvDel: TextView = mRootView.findViewById(R.id.tv_del)!!
        tvDel.setOnClickListener {
            mClickListener(CLICK_TYPE_DEL)
        }
        val tvMutipleChoice: TextView = mRootView.findViewById(R.id.tv_mutiple_choice)!!
        tvMutipleChoice.setOnClickListener {
            mClickListener(CLICK_TYPE_MULTIPLE_CHOICE)
        }
        // The counter goes up once per initView call and comes back down only when a dismiss
        // animation finishes.
        popupNum.incrementAndGet()
        mPopupWindow.setTouchInterceptor(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                // An outside touch is always consumed, but it starts the dismiss animation only
                // while animating is true. Clearing the flag first means repeated outside taps
                // during the fade start no second animation.
                if (event.action == MotionEvent.ACTION_OUTSIDE && !mPopupWindow.isFocusable) {
                    if (animating) {
                        animating = false
                        animateDismiss()
                    }
                    return true
                }
                return false
            }
        })
    }

    /**
     * Defaults to a no-op, so taps that arrive before registerClickListener is called are ignored.
     */
    var mClickListener: (Int) -> Unit = {}
    fun registerClickListener(clickListener: (Int) -> Unit) {
        this.mClickListener = clickListener
    }

    /**
     * 启动动画的时候
     */
    override fun startAnim() {
        super.startAnim()
        // Marks the popup as open, which lets the outside-touch handler close it once.
        animating = true
        // Puts the pivot at the centre of the last measured size, so the scale grows evenly from
        // the middle.
        mRootView.pivotX = mRootView.measuredWidth / 2f
        mRootView.pivotY = mRootView.measuredHeight.toFloat() / 2
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.addUpdateListener {
            val value = it.animatedValue as Float
            mRootView.scaleX = value
            mRootView.scaleY = value
            mRootView.alpha = value
        }
        animator.interpolator = FastOutSlowInInterpolator()
        // Runs for 500 ms with an eased curve, moving scale and alpha together from 0 to 1.
        animator.duration = 500
        animator.start()
    }

    private fun animateDismiss() {
        mRootView.pivotX = mRootView.measuredWidth / 2f
        mRootView.pivotY = mRootView.measuredHeight.toFloat() / 2
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.addUpdateListener {
            // Turns the 0 to 1 progress into 1 to 0; for example, progress 0.25 sets scale and
            // alpha to 0.75.
            val value = 1 - it.animatedValue as Float
            mRootView.scaleX = value
            mRootView.scaleY = value
            mRootView.alpha = value
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // The window is dismissed only after the fade ends. The guard keeps the shared
                // counter from dropping below zero when dismiss runs more often than initView.
                dismiss()
                if (popupNum.get() > 0) {
                    popupNum.decrementAndGet()
                }
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animator.interpolator = FastOutSlowInInterpolator()
        animator.duration = 500
        animator.start()
    }

    /**
     * True from startAnim until the first dismiss request, whichever way that request comes.
     */
    private var animating = false
    fun dismissPopup() {
        // Always animates out, whatever the flag says; resetting it stops a later outside touch
        // from starting a second fade.
        animating = false
        animateDismiss()
    }

    companion object {
        val popupNum = AtomicInteger()
        /**
         * These codes are the values handed to mClickListener, one for each menu entry.
         */
        const val CLICK_TYPE_COPY = 101
        const val CLICK_TYPE_DEL = 102
        const val CLICK_TYPE_MULTIPLE_CHOICE = 103
        /**
         * An offset of -5dp moves the popup up.
         */
        fun create(context: Context, targetView: View?, popupTypeGravity: Int): ChatRecordOperatePopupWindow {
            return ChatRecordOperatePopupWindow(context)
                .setTarget(targetView)
                .setOffsetY(-dp2px(5))
                .setGravity(popupTypeGravity)
        }
    }
}
