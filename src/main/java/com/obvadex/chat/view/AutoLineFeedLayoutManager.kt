package com.obvadex.chat.view

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.max

/**
 * A [RecyclerView.LayoutManager] that will auto line feed
 */
class AutoLineFeedLayoutManager : RecyclerView.LayoutManager() {

    init {
        // Auto-measure lets a wrap_content RecyclerView size itself from the laid-out children.
        isAutoMeasureEnabled = true
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams? {
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State?) {
        // Every item is scrapped and laid out on each pass, not only the visible ones.
        detachAndScrapAttachedViews(recycler)
        var top = 0
        var left = 0
        var lineHeight = 0
        for (index in 0 until itemCount) {
            val view = recycler.getViewForPosition(index)
            val lp = view.layoutParams as RecyclerView.LayoutParams
            addView(view)
            measureChildWithMargins(view, 0, 0)

            val viewWidth = getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin
            val viewHeight = getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin
            // An item stays on the line while its right edge, margins included, fits the width.
            // With width 300 and items 120, 120 and 100 wide, the third would end at 340, so it
            // wraps. An item at the start of a line stays there even if it is wider than the width.
            if (left == 0 || left + viewWidth <= width) {
                layoutDecorated(
                    view,
                    left + lp.leftMargin,
                    top + lp.topMargin,
                    left + viewWidth - lp.rightMargin,
                    top + viewHeight - lp.bottomMargin
                )
                left += viewWidth
                lineHeight = max(lineHeight, viewHeight)
            } else {
                left = 0
                // An item only wraps once the current line holds something, so lineHeight is
                // normally set here; if it is still 0, this item's own height is used.
                if (lineHeight == 0) {
                    lineHeight = viewHeight
                }
                top += lineHeight
                layoutDecorated(
                    view,
                    left + lp.leftMargin,
                    top + lp.topMargin,
                    left + viewWidth - lp.rightMargin,
                    top + viewHeight - lp.bottomMargin
                )
                left += viewWidth
                // The new line's height starts from this item alone.
                lineHeight = viewHeight
            }
        }
    }
}
