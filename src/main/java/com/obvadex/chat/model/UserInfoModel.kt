/*
 * Declares no members of its own; everything comes from BaseModel.
 */
package com.obvadex.chat.model

import com.obvadex.base.model.BaseModel

class UserInfoModel : BaseModel()
