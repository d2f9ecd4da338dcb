/*
 * Holds a snapshot of a view's geometry and transform: several rectangles, a screen center point,
 * scale, rotation degrees and scale type. The constructor copies every rectangle and the point, so
 * later changes to the caller's objects do not affect the snapshot. A null for any of them throws
 * at construction.
 */
package com.obvadex.chat.view

import android.graphics.PointF
import android.graphics.RectF
import android.widget.ImageView.ScaleType

/**
 * Description: 移动旋转缩放区域信息
 */
public class Info(
    rect: RectF?,
    img: RectF?,
    widget: RectF?,
    base: RectF?,
    screenCenter: PointF?,
    scale: Float,
    degrees: Float,
    scaleType: ScaleType,
) {
    var mRect: RectF
    var mImgRect: RectF
    var mWidgetRect: RectF
    var mBaseRect: RectF
    var mScreenCenter: PointF
    var mScale: Float
    var mDegrees: Float
    var mScaleType: ScaleType

    init {
        mRect = RectF(rect!!)
        mImgRect = RectF(img!!)
        mWidgetRect = RectF(widget!!)
        mBaseRect = RectF(base!!)
        mScreenCenter = PointF().apply { set(screenCenter!!) }
        mScale = scale
        mDegrees = degrees
        mScaleType = scaleType
    }
}
