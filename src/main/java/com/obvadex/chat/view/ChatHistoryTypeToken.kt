/*
 * Gson type token that keeps the ArrayList<ChatContentBean> element type at runtime, so
 * loadChatHistory can parse stored JSON into chat rows.
 */
package com.obvadex.chat.view

import com.obvadex.chat.bean.ChatContentBean
import com.google.gson.reflect.TypeToken

class ChatHistoryTypeToken : TypeToken<ArrayList<ChatContentBean>>() {

}
