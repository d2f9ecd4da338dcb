/*
 * Describes one category entry that Gson reads from JSON, with text fields, display URLs, lists of
 * keywords, tags, items and sizes, and a few flags. As a Serializable, a whole instance can be
 * written with Java serialization.
 */
package com.obvadex.chat.bean

import com.obvadex.base.bean.BaseBean
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CategoryBean: BaseBean(), Serializable {

    @SerializedName(value = "answer")
    var answer: String? = null

    @SerializedName(value = "icon")
    var icon: String? = null

    @SerializedName(value = "category")
    var category: String? = null

    @SerializedName(value = "title")
    var title: String? = null

    @SerializedName(value = "subtitle")
    var subtitle: String? = null

    @SerializedName(value = "description")
    var description: String? = null

    @SerializedName(value = "placeholder")
    var placeholder: String? = null

    @SerializedName(value = "question")
    var question: String? = null

    @SerializedName(value = "prefix")
    var prefix: String? = null

    @SerializedName(value = "suffix")
    var suffix: String? = null

    /**
     * type and updateTime default to empty strings instead of null, so they stay non-null when
     * their keys are missing.
     */
    @SerializedName(value = "type")
    var type: String = ""

    @SerializedName(value = "is_user_custom")
    var isUserCustom = false

    @SerializedName(value = "update_time")
    var updateTime: String = ""

    @SerializedName(value = "keywords")
    var keywords: List<String>? = null

    /**
     * Java serialization of an instance also writes these ItemsBeanX and SizesBean lists, so those
     * element types must be serializable too or writing fails.
     */
    @SerializedName(value = "items")
    var items: List<ItemsBeanX>? = null

    @SerializedName(value = "button")
    var button: String? = null

    @SerializedName(value = "but_text")
    var btnTxt: String? = null

    @SerializedName(value = "image")
    var image: String? = null

    @SerializedName(value = "sizes")
    var sizes: List<SizesBean>? = null

    @SerializedName(value = "tags")
    var tags: List<String>? = null

    @SerializedName(value = "bg_url")
    var bgUrl: String? = null

    @SerializedName(value = "icon_url")
    var iconUrl: String? = null

    /**
     * id and role carry no annotation, so Gson matches them by their own field names.
     */
    var id = 0
    var role: String? = null
}
