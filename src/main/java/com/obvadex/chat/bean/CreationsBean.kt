/*
 * Holds one creation entry whose JSON keys map to fields through SerializedName annotations. It
 * implements Serializable, so a whole entry can be written with Java serialization, nested items
 * and sizes included.
 */
package com.obvadex.chat.bean

import com.obvadex.base.bean.BaseBean
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CreationsBean : BaseBean(), Serializable {

    @SerializedName("description")
    var description: String? = null

    @SerializedName("subtitle")
    var subtitle: String? = null

    @SerializedName("image")
    var image: String? = null

    @SerializedName("prefix")
    var prefix: String? = null

    @SerializedName("suffix")
    var suffix: String? = null

    @SerializedName("title")
    var title: String? = null

    /**
     * type is non-null and starts as an empty string, unlike the other text fields, so comparing
     * it with TYPE_STATUS needs no null check.
     */
    @SerializedName("type")
    var type : String = ""

    @SerializedName("items")
    var items: List<ItemsBeanX>? = null

    @SerializedName("keywords")
    var keywords: List<String>? = null

    @SerializedName("sizes")
    var sizes : List<SizesBean>? = null

    /**
     * id has no SerializedName and is left out of toString, so two entries that differ only in id
     * print the same.
     */
    var id : Int = 0

    override fun toString(): String {
        return "CreationsBean(description=$description, subtitle=$subtitle, image=$image, prefix=$prefix, suffix=$suffix, title=$title, type=$type, items=$items, keywords=$keywords, sizes=$sizes)"
    }

    companion object {
        /**
         * Constant for matching the type field; it holds the string drawing.
         */
        const val TYPE_STATUS = "drawing"
    }


}
