package com.obvadex.base.dialog

/**
 * The entry animation for a fragment dialog: a fade, or a slide from one edge.
 */
enum class FragmentDialogAnimType {
    FADE_IN,    //渐入
    BOTTOM_IN,  //由下往上出现
    TOP_IN,    //从上出现
    LEFT_IN,   //从左边出现
    RIGHT_IN   //从右边出现
}
