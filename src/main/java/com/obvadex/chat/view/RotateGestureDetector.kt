/*
 * Turns two-finger touch movement into rotation steps. It works from the angle of the line through
 * pointers 0 and 1. A second finger landing or lifting resets the baseline slope. Each move
 * computes the change in angle since the last event and passes it, with the midpoint between the
 * two pointers, to the listener.
 */
package com.obvadex.chat.view

import android.view.MotionEvent
import kotlin.math.abs
import kotlin.math.atan

/**
 * Description: 手指处理
 */
class RotateGestureDetector(private val mListener: OnRotateListener) {
    var previousSlope: Float = 0.0f
    var currentSlope: Float = 0.0f
    var firstX: Float = 0.0f
    var firstY: Float = 0.0f
    var secondX: Float = 0.0f
    var secondY: Float = 0.0f

    private fun calculateSlope(event: MotionEvent): Float {
        firstX = event.getX(0)
        firstY = event.getY(0)
        secondX = event.getX(1)
        secondY = event.getY(1)
        // A vertical finger line gives a zero dx, so float division yields an infinite slope. atan
        // then maps that to 90 degrees.
        return (secondY - firstY) / (secondX - firstX)
    }

    fun onTouchEvent(event: MotionEvent) {
        val action = event.actionMasked

        when (action) {
            MotionEvent.ACTION_POINTER_DOWN -> {
                // Only the second finger landing sets the baseline. A third finger does not, but
                // moves keep using pointers 0 and 1.
                if (event.pointerCount == 2) {
                    previousSlope = calculateSlope(event)
                }
            }

            MotionEvent.ACTION_MOVE -> {
                if (event.pointerCount > 1) {
                    currentSlope = calculateSlope(event)
                    // atan only spans -90 to 90 degrees. A line turning past vertical can jump,
                    // for example from 89 to -89, giving a change of -178.
                    val deltaR: Double = Math.toDegrees(atan(currentSlope.toDouble())) -
                            Math.toDegrees(atan(previousSlope.toDouble()))
                    // Steps larger than 120 degrees, such as the wrap described above, are dropped
                    // rather than reported.
                    if (abs(deltaR) <= 120) {
                        // The focus is the midpoint of the two pointers, using the coordinates
                        // that calculateSlope just stored.
                        mListener.onRotate(deltaR.toFloat(), ((firstX + secondX) / 2),
                            ((firstY + secondY) / 2))
                    }
                    // The baseline advances even when a step was dropped, so the next move is
                    // measured from the new angle.
                    previousSlope = currentSlope
                }
            }

            MotionEvent.ACTION_POINTER_UP -> {
                // On POINTER_UP the count still includes the lifting finger. A count of 2
                // therefore means one finger will remain, and later moves with one pointer are
                // ignored.
                if (event.pointerCount == 2) {
                    previousSlope = calculateSlope(event)
                }

            }
            else -> {}
        }

    }

    companion object
}
