/*
 * Copies the history response into `HistoryActivity.historyList` and refreshes the adapter. A null
 * response or an error sets the list to null, and the next non-null response creates a fresh list
 * and hands it to the adapter.
 */
package com.obvadex.chat.ui

import android.annotation.SuppressLint
import com.obvadex.chat.bean.HistoryBean
import com.obvadex.network.callback.SimpleCallBack
import com.obvadex.network.exception.ApiException

class HistoryActivityGetDataCallback(val activity: HistoryActivity) :
    SimpleCallBack<List<HistoryBean>>() {
    @SuppressLint("NotifyDataSetChanged")
    override fun onSuccess(data: List<HistoryBean>?) {
        if (data != null) {
            // After an earlier null or error, a new list is made and given to the adapter via
            // `setNewInstance`, so the activity and the adapter share one list again.
            if (activity.historyList == null) {
                activity.historyList = mutableListOf()
                activity.adapter?.setNewInstance(activity.historyList)
            }
            // Clearing and refilling keeps the same instance the adapter holds, so
            // `notifyDataSetChanged` shows the new data.
            activity.historyList?.clear()
            activity.historyList?.addAll(data)
        } else {
            activity.historyList = null
        }
        activity.adapter?.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onError(e: ApiException) {
        activity.historyList = null
        activity.adapter?.notifyDataSetChanged()
    }
}
