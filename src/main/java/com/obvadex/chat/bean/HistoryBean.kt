/*
 * Holds one history record with its question, answer and painted image URLs, and tracks which
 * images are selected. picIndex counts selections and gates getSelectedJson. selectedAll and
 * selectedCancelAll set every image's flag and reset picIndex to match.
 */
package com.obvadex.chat.bean

import com.obvadex.base.bean.BaseBean
import com.google.gson.annotations.SerializedName
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.Serializable

class HistoryBean : BaseBean(), Serializable {
    var id: Long? = 0

    @SerializedName("question")
    var question: String? = null

    /**
     * The answer key fills content.
     */
    @SerializedName("answer")
    var content: String? = null

    @SerializedName("create_time")
    var time: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("paint_urls")
    var paintUrls: String? = null

    var isSelected: Boolean? = false

    var contentLength: String = ""
        get() {
            val length = content?.length
            return "$length 字"
        }
    var picIndex: Int = 0

    var paintUrlsList: List<ImageUrlBean>? = null


    @Throws(JSONException::class)
    fun getSelectedJson(): JSONObject? {
       // Returns null whenever picIndex is 0 or less, whatever the image flags say, so picIndex
       // must stay in step with the selections.
       if(picIndex <= 0){
           return null
       }
        val jsonObject = JSONObject()
        jsonObject.put("id", id)
        // Only the paths of images flagged selected go into urls.
        val urls = paintUrlsList?.filter { it.isSelected == true }?.map { it.path }
        jsonObject.put("urls", JSONArray(urls))
        return jsonObject
    }

    fun selectedAll() {
        paintUrlsList?.forEach {
            it.isSelected = true
        }
        // picIndex becomes the list size, or 0 when the list is null.
        picIndex = paintUrlsList?.size ?: 0
    }
    fun selectedCancelAll() {
        paintUrlsList?.forEach {
            it.isSelected = false
        }
        picIndex = 0
    }

    fun selectedCount(): Int? {
       // Counts the flags directly rather than reading picIndex, and returns null when there is no
       // list.
       return paintUrlsList?.filter { it.isSelected == true}?.count()
    }



}
