/*
 * Holds a group of example prompts: an icon, a title and a list of ItemBean question and answer
 * pairs, each mapped from the JSON key of the same name.
 */
package com.obvadex.chat.bean

import com.obvadex.base.bean.BaseBean
import com.google.gson.annotations.SerializedName

class ChatExamplesBean : BaseBean() {

    /**
     * icon : src="https://www.baidu.com
     * title : AI正能量
     * items : [{"question":"向我提一个关于向我自己的问题","answer":"我最重要的个人价值观是什么？"},{"answer":"为什么以他们的身份感到骄傲是一件好事"},{"question":"写一段时间旅行的免责声明","answer":"如果你喜欢时间旅行的自由，那么你可以随时从它退出，如果你喜欢探索，那么时间旅行就是你的生活方式"},{"question":"你哪里做得好","answer":"你哪里做得好"},{"question":"问问我接下来应该做什么","answer":"我应该如何计划接下来的步骤？"}]
     */
    @SerializedName(value = "icon")
    var icon: String? = null

    @SerializedName(value = "title")
    var title: String? = null

    @SerializedName(value = "items")
    var items: List<ItemBean>? = null

    class ItemBean : BaseBean() {
        /**
         * question : 向我提一个关于向我自己的问题
         * answer : 我最重要的个人价值观是什么？
         */

        @SerializedName(value = "question")
        var question: String? = null

        /**
         * answer defaults to an empty string while question is nullable, so an item with only an
         * answer, like the second sample above, leaves question null.
         */
        @SerializedName(value = "answer")
        var answer = ""
    }
}
