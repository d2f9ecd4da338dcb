/*
 * Handles two kinds of result, chosen by type: 0 reacts to a painting creation request on
 * CreationPaintingActivity, and any other value reacts to a delete on HistoryDrawActivity.
 * Failures close the loading dialog and show a toast or the subscription screen. A successful
 * delete rewrites the history list in place and then refreshes the adapter.
 */
package com.obvadex.chat.ui

import androidx.lifecycle.Observer
import com.obvadex.base.BaseActivity
import com.obvadex.chat.bean.CreationResultBean
import com.obvadex.chat.dialog.DialogLoading
import com.obvadex.utils.DnToastUtils

class DrawResultObserver(private val loading: DialogLoading?, private val activity: BaseActivity<*, *>?, private val type: Int) :
    Observer<Any> {

    override fun onChanged(t: Any?) {

        when (type) {
            0 -> {
                // The activity and payload casts must match type, otherwise a ClassCastException
                // is thrown.
                val activity = activity as CreationPaintingActivity
                val bean = t as CreationResultBean
                if (bean.statusCode != 200) {
                    //失败
                    loading?.dismissDialog()
                    // The submit button is reset only on failure; the success path goes on to
                    // getResultData instead.
                    activity.resetSubmitButton()
                    // Statuses 201 and 204 open the subscription screen with -1; any other failure
                    // shows the server message or a default text.
                    if (bean.statusCode == 201 || bean.statusCode == 204) {
                        ChatSubscribeActivity.startActivity(activity, -1)
                    } else {
                        DnToastUtils.showShort(bean.msg ?: "生成出错啦，请重新生成！")
                    }
                } else {
                    // On success the dialog stays open and goes to getResultData. A missing
                    // estimate means 10 s, so 10 → 10000 ms.
                    activity.getResultData(
                        loading,
                        bean.taskId,
                        (bean.goodEstimateTime?.toLong() ?: 10) * 1000
                    )
                }
            }

            else -> {
                val activity = activity as HistoryDrawActivity
                val success = t as Boolean
                loading?.dismissDialog()
                if (!success) {
                    DnToastUtils.showShort("删除出错啦，请稍后重试")
                } else {
                    DnToastUtils.showShort("删除成功")
                    activity.drawList?.let { list ->
                        for (draw in list) {
                            // Only entries with a positive picIndex get their URL list filtered by
                            // HistoryDrawActivityRefreshImageFilter, and every entry's picIndex is
                            // reset to 0 afterwards.
                            if (draw.picIndex > 0) {
                                draw.paintUrlsList =
                                    draw.paintUrlsList?.filterNot(HistoryDrawActivityRefreshImageFilter)
                            }
                            draw.picIndex = 0
                        }
                    }
                    // This runs after the URL filtering, so entries matching the empty filter are
                    // dropped before the adapter is notified.
                    activity.drawList?.removeAll(HistoryDrawActivityRefreshEmptyFilter)

                    activity.adapter?.notifyDataSetChanged()
                    activity.drawList?.let {
                        if (it.isEmpty()) {
                            // Select mode is toggled once the list has no entries left.
                            activity.toggleSelectMode()
                        }
                    }
                }
            }
        }
    }
}
