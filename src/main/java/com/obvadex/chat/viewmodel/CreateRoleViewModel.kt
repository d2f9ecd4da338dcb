/*
 * Packs a user-defined role into a JSON body and hands it to CreateRoleModel, returning the
 * model's LiveData of the resulting CategoryBean.
 */
package com.obvadex.chat.viewmodel

import androidx.lifecycle.MutableLiveData

import com.obvadex.base.viewmodel.BaseViewModel
import com.obvadex.chat.bean.CategoryBean
import com.obvadex.chat.model.CreateRoleModel

import org.json.JSONObject

class CreateRoleViewModel : BaseViewModel<CreateRoleModel>() {
    override fun createModel(): CreateRoleModel {
        return CreateRoleModel()
    }

    fun getUserCustomRole(name: String, des: String, id: Int): MutableLiveData<CategoryBean> {
        // The name is sent as title and the description as first_sentence. The id goes out as a
        // JSON number.
        val jsonObject = JSONObject()
        jsonObject.put("title", name)
        jsonObject.put("first_sentence", des)
        jsonObject.put("id", id)
        return mModel.getUserCustomRole(jsonObject.toString())
    }
}
