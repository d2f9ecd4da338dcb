/*
 * Carries the line-mode flag, which starts at 1, so the RecyclerView layout is the default.
 */
package com.obvadex.chat.bean

class ChatContentSubscribeBean {
    var numbLine = 1//0 是显示viewpager 1是显示recyclerView
}
