/*
 * Supplies AutoWrapLayout with one inflated TextView per tag string.
 */
package com.obvadex.chat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.obvadex.chat.R
import com.obvadex.chat.view.AutoWrapLayout

/**
 * 小助手内容标签
 */
class AssistantTagAdapter(val context: Context, val dataList: List<String>) : AutoWrapLayout.WrapAdapter {
    /**
     * Captured at construction, so the count does not follow later changes to the list's size.
     */
    private val itemCount = dataList.size

    override fun getItemCount(): Int {
        return itemCount
    }

    override fun onCreateTextView(index: Int): TextView {
        val textView = LayoutInflater.from(context).inflate(R.layout.view_assist_tag, null) as TextView
        textView.text = dataList[index]
        // The view's tag stores its index in dataList.
        textView.tag = index
        return textView
    }
}
