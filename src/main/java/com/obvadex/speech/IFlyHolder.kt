package com.obvadex.speech

import android.content.Context
import com.iflytek.cloud.SpeechConstant
import com.iflytek.cloud.SpeechUtility

/**
 * Sets up the iFlytek speech service once per process. It is called from the Application and again
 * when the user accepts the agreement; a second call does nothing.
 */
class IFlyHolder {

    fun init(context: Context) {
        if (SpeechUtility.getUtility() == null) {
            SpeechUtility.createUtility(context.applicationContext, SpeechConstant.APPID + "=" + APP_ID)
        }
    }

    companion object {
        private const val APP_ID = "YOUR_IFLY_APP_ID"
    }
}
