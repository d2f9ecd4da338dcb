/*
 * Links the user-info screen to UserInfoModel and only creates that model.
 */
package com.obvadex.chat.viewmodel

import com.obvadex.base.viewmodel.BaseViewModel
import com.obvadex.chat.model.UserInfoModel

class UserInfoViewModel : BaseViewModel<UserInfoModel>() {
    override fun createModel(): UserInfoModel {
        return UserInfoModel()
    }
}
