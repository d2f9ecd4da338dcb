/*
 * Holds the string constants that name the chat, creation and paint content types.
 */
package com.obvadex.chat.manager

object ChatType {
    /**
     * 类型
     */
    const val CHAT_TYPE = "chat"
    const val CREATION_TYPE = "creations"
    const val DRAW_TYPE = "paint"
}
