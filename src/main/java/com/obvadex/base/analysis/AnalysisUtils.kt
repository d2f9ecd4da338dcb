package com.obvadex.base.analysis

import android.content.Context
import com.umeng.analytics.MobclickAgent

object AnalysisUtils {

    /**
     * Reports the event [eventId]; dropped while the analytics has not started or without a
     * context.
     */
    fun onEvent(context: Context?, eventId: String) {
        if (context == null || !AnalysisHelp.isStarted) {
            return
        }
        MobclickAgent.onEvent(context, eventId, emptyMap())
    }
}
