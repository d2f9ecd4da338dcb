/*
 * Carries one barrage line, whose text starts empty until set.
 */
package com.obvadex.chat.bean

import com.obvadex.base.bean.BaseBean

class BarrageBean : BaseBean() {

    var text = ""
}
