package app.shared.common.ui.listener.touch

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.obvadex.chat.databinding.CreatorDetailItemEditBinding
import kotlin.jvm.internal.Ref

/**
 * Touch listener of the text row of the creator detail form: while the finger moves over the text and the text can still
 * scroll that way, the scrolling parent is kept from taking the gesture, so the field scrolls
 * instead of the page. [lastY] keeps the previous finger position; [kind] is the caller's mark.
 */
class SpeakTouchListener(
    private val lastY: Ref.FloatRef,
    private val owner: CreatorDetailItemEditBinding,
    private val kind: Int
) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastY.element = event.y
                v.parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = lastY.element - event.y
                lastY.element = event.y
                val direction = if (dy > 0) 1 else -1
                v.parent?.requestDisallowInterceptTouchEvent(v.canScrollVertically(direction))
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                v.parent?.requestDisallowInterceptTouchEvent(false)
        }
        return false
    }
}
