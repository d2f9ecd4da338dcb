/*
 * A callback that receives a rotation step in degrees and the focus point of the gesture.
 */
package com.obvadex.chat.view

/**
 * Description: 手势控制
 * 旋转
 */
public interface OnRotateListener {
    fun onRotate(degrees: Float, focusX: Float, focusY: Float)
}
