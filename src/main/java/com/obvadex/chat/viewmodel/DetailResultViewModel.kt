/*
 * Builds the JSON request for a novel-creation chat call and hands it to DetailResultModel with a
 * fixed v2 chat endpoint, returning LiveData for the reply. The question text is sent whole and
 * also parsed by getCategoryItems into title and text items.
 */
package com.obvadex.chat.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obvadex.base.viewmodel.BaseViewModel
import com.obvadex.chat.bean.ChatContentBean
import com.obvadex.chat.model.DetailResultModel
import org.json.JSONArray
import org.json.JSONObject

class DetailResultViewModel : BaseViewModel<DetailResultModel>() {

    override fun createModel(): DetailResultModel {
        return DetailResultModel()
    }

    /**
     * Splits the question into "title：text" items separated by "；".
     */
    private fun getCategoryItems(question: String): JSONArray {
        val split = question.split("；")
        val drawData = JSONArray()
        for ((i, s) in split.withIndex()) {
            if (s.isNotEmpty()) {
                // Only the first two parts are used, so "a：b：c" keeps title a and text b, and a
                // segment without "：" is dropped. The index is the segment's position in the full
                // split, so empty segments leave gaps: "x：1；；y：2" gives indexes 0 and 2.
                val elements = s.split("：")
                if (elements.size > 1) {
                    val categoryData = JSONObject()
                    categoryData.put("title", elements[0])
                    categoryData.put("text", elements[1])
                    categoryData.put("index", i)
                    drawData.put(categoryData)
                }
            }
        }
        return drawData
    }

    fun onCreationNovelData(
        id: Int,
        question: String,
        role: String?,
        sessionId:String = ""
    ): MutableLiveData<ChatContentBean?> {
        // sessionId is always written, even when it is empty, unlike HomeViewModel.createChat,
        // which leaves out an empty one.
        val jsonObject = JSONObject()
        jsonObject.put("category_id", id)
        jsonObject.put("session_id", sessionId)
        jsonObject.put("role", role)
        jsonObject.put("question", question)
        jsonObject.put("category_items", getCategoryItems(question))
        val requestBody = jsonObject.toString()

        return mModel.onCreationNovelData(requestBody, url = "https://api.example/app/ctmoss/v2/chat/say")
    }

}
