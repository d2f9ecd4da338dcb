/*
 * Holds one assistant entry that Gson fills from JSON keys such as question, prefix and suffix;
 * text fields stay null when their key is absent, and the class is Serializable.
 */
package com.obvadex.chat.bean

import com.obvadex.base.bean.BaseBean
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 智能助手
 */
class AssistantsBean : BaseBean(), Serializable {


    //描述解释
    @SerializedName("answer")
    var answer: String? = null

    //按钮内容
    @SerializedName("button")
    var button: String? = null

    //描述
    @SerializedName("description")
    var description: String? = null

    //图标连接
    @SerializedName("icon")
    var icon: String? = null
    /**
     * Without SerializedName, Gson matches the key named id, and the value stays 0 when that key
     * is missing.
     */
    var id = 0

    //输入框提示
    @SerializedName("placeholder")
    var placeholder: String? = null

    //前缀
    @SerializedName("prefix")
    var prefix: String? = null

    //问题
    @SerializedName("question")
    var question: String? = null

    //后缀
    @SerializedName("suffix")
    var suffix: String? = null

    //标题
    @SerializedName("title")
    var title: String? = null

}
