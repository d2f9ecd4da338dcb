/*
 * One image path with a nullable selection flag that HistoryBean reads and sets.
 */
package com.obvadex.chat.bean

import com.obvadex.base.bean.BaseBean

class ImageUrlBean : BaseBean() {
    var id: Int = 0
    var path: String? = ""

    var isSelected: Boolean? = false


}
