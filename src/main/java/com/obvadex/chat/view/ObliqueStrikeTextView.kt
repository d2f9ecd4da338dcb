/*
 * A TextView that draws a straight diagonal line over its content. The line runs from the
 * bottom-left corner to the top-right corner. Its color and stroke width come from XML attributes
 * when the view is built.
 */
package com.obvadex.chat.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.obvadex.chat.R

/**
 * Description: 对角线删除线 TextView
 */
class ObliqueStrikeTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {

    /**
     * 分割线即删除线颜色
     */
    var dividerColor = 0

    /**
     * 分割线即删除线宽度
     */
    var lineWidth = 0f

    private val paint = Paint()

    init {
        var typedArray = context.obtainStyledAttributes(attrs, R.styleable.ObliqueStrikeTextView)
        // The defaults apply when an attribute is unset.
        dividerColor = typedArray.getColor(R.styleable.ObliqueStrikeTextView_dividerColor, -6842473)
        // getDimension returns pixels, so the default is a 1px line.
        lineWidth = typedArray.getDimension(R.styleable.ObliqueStrikeTextView_lineWidth, 1f)
        typedArray.recycle()
        paint.color = dividerColor
        // The paint takes these values only here. Assigning dividerColor or lineWidth later does
        // not change what onDraw draws.
        paint.strokeWidth = lineWidth
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Drawing after super puts the line on top of the text.
        canvas.drawLine(0f, height.toFloat(), width.toFloat(), 0f, paint)
    }

}
