/*
 * Gives the custom-role screen its category list by creating a CustomRoleModel and returning that
 * model's LiveData as it is.
 */
package com.obvadex.chat.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obvadex.base.viewmodel.BaseViewModel
import com.obvadex.chat.bean.CategoryBean
import com.obvadex.chat.model.CustomRoleModel

class CustomRoleViewModel : BaseViewModel<CustomRoleModel>() {
    override fun createModel(): CustomRoleModel = CustomRoleModel()


    fun getCustomRoleList(): MutableLiveData<List<CategoryBean>> {
        return mModel.getCustomRoleList()
    }
}
