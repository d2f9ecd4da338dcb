/*
 * Application start-up that does all of its setup only in the main process; other processes stop
 * after super.onCreate. It configures the HTTP client with long timeouts, retries, the token-check
 * interceptor and encryption. It then opens the preference stores, starts the ad SDK only after
 * the stored agreement flag is set, and restores a saved login token as a request header. Finally
 * it starts analytics, the crash handler and speech.
 */
package com.obvadex.chat

import com.obvadex.adsdk.ad.DnAdHelper
import com.obvadex.adsdk.global.DnGlobalAdParams
import com.obvadex.adsdk.utils.DnAdSpUtils
import com.obvadex.base.DnApp
import com.obvadex.base.analysis.AnalysisHelp
import com.obvadex.base.util.CrashHandlerUtil
import com.obvadex.chat.intercept.CheckTokenIntercept
import com.obvadex.chat.login.UserInfoManage
import com.obvadex.network.EasyHttp
import com.obvadex.speech.IFlyHolder
import com.obvadex.utils.DnSPUtils
import com.obvadex.utils.channelName
import com.obvadex.utils.isMainProcess
import com.obvadex.utils.isNullOrEmpty

class MyApplication : DnApp() {
    override fun onCreate() {
        super.onCreate()

        if (isMainProcess(this)) {
            // 120.toLong() binds before the multiplication, so each timeout is the Long 1000 * 120
            // = 120000 ms, or two minutes.
            EasyHttp.setReadTimeOut(1000 * 120.toLong())
                .setWriteTimeOut(1000 * 120.toLong())
                .setConnectTimeout(1000 * 120.toLong())
                .setRetryCount(3) //网络不好自动重试3次
                .setOpenDebug(false)
                .addInterceptor(CheckTokenIntercept())
                .isEncrypt(true)
                .setBaseUrl(System.getProperty("obvadex.baseUrl").orEmpty()) // e.g. -Dobvadex.baseUrl=http://127.0.0.1:8080/
            // Both preference stores must be initialized here, because the agreement, ad-id and
            // token reads below go through them.
            DnSPUtils.init(this, "", false)
            DnAdSpUtils.init(this)
            // The flag defaults to false, so on a fresh install the ad SDK stays uninitialized
            // until the stored flag becomes true.
            if (DnSPUtils.getInformation("key_mm_kv_agree_deal", false)) {
                val mainPositionId =
                    DnAdSpUtils.getInformain(
                        DnAdSpUtils.MAIN_SPLASH_POSITION_KEY,
                        DnGlobalAdParams.getInstance().mainPositionId
                    )
                val interstitialFullId = DnAdSpUtils.getInformain(
                    DnAdSpUtils.INTERSTITIAL_FULL_POSITION_KEY,
                    DnGlobalAdParams.getInstance().interstitialFullId
                )
                DnAdHelper.getInstance()
                    .initSDK(this, channelName, "YOUR_WX_APP_ID",
                        "YOUR_AD_APP_ID", mainPositionId, "", interstitialFullId)
            }

            val token: String? =
                DnSPUtils.getInformation("key_mm_kv_token", "")
            // The default is an empty string, so the header is added only when a non-empty token
            // was saved.
            if (!isNullOrEmpty(token)) {
                UserInfoManage.addHeader(token)
            }
            AnalysisHelp.init(this)
            CrashHandlerUtil.getInstance().init(this)
            openDebugBase = false
            IFlyHolder().init(this)
        }
    }
}
