/*
 * Callback for a generation request: it dismisses any loading dialog, then shows a retry toast
 * when success is false.
 */
package com.obvadex.chat.ui

import com.obvadex.chat.dialog.DialogLoading
import com.obvadex.utils.DnToastUtils

class CreatorDetailResultHandler(private val dialogLoading: DialogLoading?) :
    Function1<Boolean?, Unit> {
    override fun invoke(success: Boolean?) {
        dialogLoading?.dismissDialog()
        if (!success!!) {
            DnToastUtils.showShort("生成出错啦，请重新生成！")
        }
    }
}
