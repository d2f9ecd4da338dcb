/*
 * Routes a creation request's result: a failure closes the loading dialog and opens the
 * subscription screen or shows a toast, while a success passes the task to the view model's
 * onResultData with the dialog still open.
 */
package com.obvadex.chat.ui

import androidx.lifecycle.Observer
import com.obvadex.chat.bean.CreationResultBean
import com.obvadex.chat.dialog.DialogLoading
import com.obvadex.utils.DnToastUtils
import kotlin.jvm.internal.Ref

class CreatorResultObserver(private val loading: DialogLoading?,private val activity:  CreatorDetailActivity,
    private val width: Ref.IntRef, private val height: Ref.IntRef) : Observer<Any> {

    override fun onChanged(t: Any?) {
        val bean = t as CreationResultBean
        if (bean.statusCode != 200) {
            //失败
            loading?.dismissDialog()
            if (bean.statusCode == 201 || bean.statusCode == 204) {
                ChatSubscribeActivity.startActivity(activity, -1)
            } else {
                DnToastUtils.showShort(bean.msg ?: "生成出错啦，请重新生成！")
            }
        } else {
            // A missing estimate falls back to 10 s, so 10 → 10000 ms. The size label reads the
            // shared refs when the result arrives, for example 1024 and 768 give "1024×768".
            val time = (bean.goodEstimateTime?.toLong() ?: 10) * 1000
            (activity.mViewModel).onResultData("${width.element}×${height.element}",
                activity,
                bean.taskId,
                time,
                CreatorDetailResultHandler(loading))
        }
    }
}
