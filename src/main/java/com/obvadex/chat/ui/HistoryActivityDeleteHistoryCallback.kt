/*
 * Reacts to the delete-history request: both `onSuccess` and `onCompleteOk` call the activity's
 * `refreshView`, and errors get an empty handler.
 */
package com.obvadex.chat.ui

import android.annotation.SuppressLint
import com.obvadex.network.callback.SimpleCallBack
import com.obvadex.network.exception.ApiException

class HistoryActivityDeleteHistoryCallback( val activity: HistoryActivity) : SimpleCallBack<Any?>() {
    override fun onSuccess(result: Any?) {
        activity.refreshView()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onError(e: ApiException) {}

    override fun onCompleteOk() {
        super.onCompleteOk()
        activity.refreshView()
    }
}
