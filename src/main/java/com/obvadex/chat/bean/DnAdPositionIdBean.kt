/*
 * Holds an ad position's id and name, plus sdkType and interValTime, which start at 1 and 5 unless
 * set.
 */
package com.obvadex.chat.bean

import com.obvadex.base.bean.BaseBean
import com.google.gson.annotations.SerializedName

class DnAdPositionIdBean : BaseBean() {

    @SerializedName("id")
    var id: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("sdkType")
    var sdkType: Int? = 1

    @SerializedName("interValTime")
    var interValTime: Int? = 5
}
