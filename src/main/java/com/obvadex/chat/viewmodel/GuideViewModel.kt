/*
 * Links GuideModel to the guide screen and adds no behaviour beyond creating that model.
 */
package com.obvadex.chat.viewmodel

import com.obvadex.base.viewmodel.BaseViewModel
import com.obvadex.chat.model.GuideModel

class GuideViewModel : BaseViewModel<GuideModel>() {
    override fun createModel(): GuideModel {
        return GuideModel()
    }

}
