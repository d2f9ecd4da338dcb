package com.obvadex.chat.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout

/**
 * In a full-screen (immersive) window the system does not resize the content for the soft
 * keyboard. This shrinks the content view to the visible part of the window while the keyboard is
 * up and gives it back its full height when it goes down. Nothing is changed while [mLifePause].
 */
class FullScreenCompatKeyboard private constructor(activity: Activity) {

    var mLifePause: Boolean = false

    private val content: View? =
        activity.findViewById<FrameLayout>(android.R.id.content)?.getChildAt(0)
    private var usableHeightPrevious = 0

    init {
        content?.viewTreeObserver?.addOnGlobalLayoutListener { possiblyResizeChildOfContent() }
    }

    private fun possiblyResizeChildOfContent() {
        val child = content ?: return
        if (mLifePause) {
            return
        }
        val frame = Rect()
        child.getWindowVisibleDisplayFrame(frame)
        val usableHeightNow = frame.bottom
        if (usableHeightNow != usableHeightPrevious) {
            val fullHeight = child.rootView.height
            val keyboardHeight = fullHeight - usableHeightNow
            val params = child.layoutParams ?: return
            params.height = if (keyboardHeight > fullHeight / 4) usableHeightNow else FrameLayout.LayoutParams.MATCH_PARENT
            child.requestLayout()
            usableHeightPrevious = usableHeightNow
        }
    }

    companion object {
        fun assistActivity(activity: Activity): FullScreenCompatKeyboard {
            return FullScreenCompatKeyboard(activity)
        }
    }
}
