/*
 * Spaces the items of a RecyclerView grid. It skips a given number of leading header items. Column
 * spacing is split between each item's left and right offsets so that every column loses the same
 * width. Every row after the first gets a top gap, and an optional outer margin is added on the
 * far left and far right.
 */
package com.obvadex.chat.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Description: 设置间距
 */
internal class SpaceItemDecoration(
    private val columnSpace: Int,  //列间距
    private val spanCount: Int,  //行数（列数）
    private val rowSpace: Int,  //行间距
) :
    RecyclerView.ItemDecoration() {

    /**
     * Stays 0 when the primary constructor is used, so no items are treated as headers.
     */
    private var headNum = 0

    //全局margin 即第一列和最后一列编剧
    private var globalMargin = 0

    constructor(
        headNum: Int,
        columnSpace: Int,
        spanCount: Int,
        rowSpace: Int,
        globalMargin: Int = 0,
    ) : this(columnSpace, spanCount, rowSpace) {
        this.headNum = headNum
        this.globalMargin = globalMargin
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        //实际item position
        val pos = parent.getChildLayoutPosition(view) - headNum

        // Header items, and any view without a layout position, get negative positions and no
        // offsets.
        if (pos >= 0) {
            // For example, with spanCount 3 and columnSpace 30, the left/right offsets are 0/20,
            // 10/10 and 20/0 for the three columns. Each column gives up 20 in total, so all
            // columns keep equal widths.
            outRect.left = pos % spanCount * columnSpace / spanCount
            outRect.right = columnSpace - (pos % spanCount + 1) * columnSpace / spanCount
            // Items in the first row get no top offset.
            if (pos >= spanCount) {
                outRect.top = rowSpace
            }
            // With spanCount 1, every item matches this branch, so only the left side gets
            // globalMargin.
            if (pos % spanCount == 0) {
                outRect.left = outRect.left + globalMargin
            } else if (pos % spanCount == spanCount - 1) {
                outRect.right = outRect.right + globalMargin
            }
        }
    }

}
