package com.obvadex.base.analysis

import android.app.Application
import com.obvadex.utils.DnSPUtils

/**
 * Starts the analytics (Umeng, a stand-in here). Nothing is sent before the user agrees to the
 * privacy terms: SplashActivity starts it when the user agrees, and init starts it at launch when
 * the user agreed in an earlier run.
 */
object AnalysisHelp {

    /** True once analysisInitUMeng has run; AnalysisUtils drops events until then. */
    @Volatile
    var isStarted = false
        private set

    fun init(application: Application) {
        if (DnSPUtils.getInformation("key_mm_kv_agree_deal", false)) {
            analysisInitUMeng(application)
        }
    }

    fun analysisInitUMeng(application: Application) {
        isStarted = true
    }
}
