/*
 * Runs one task picked by kind, casting target to the type that branch needs. Most branches are a
 * single call into a helper or the target. Kind 3 fills a device info object field by field from
 * its own context. Kind 8 serialises a config once and stores the same JSON in two places. Kind 12
 * ends the app and the process, so nothing after it runs.
 */
package app.shared.ui.event.listener.dispatch

import android.content.Context
import android.view.View
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.dn.sdk.ad.OptimizeSplashAd
import com.dn.sdk.optimize.loader.PreLoadSplashAd
import com.dn.sdk.optimize.loader.PreloadRewardVideo
import com.obvadex.ads.mediation.integral.mid.DeviceIdUtils
import com.obvadex.ads.mediation.integral.mid.DeviceInfo
import com.obvadex.ads.mediation.integral.mid.DownloadTask
import com.obvadex.ads.mediation.integral.mid.Utils
import com.obvadex.ads.mediation.v2.common.utils.DeviceInfoUtils
import com.obvadex.ads.mediation.v2.framework.listener.DnHttpCallBack
import com.obvadex.ads.mediation.v2.integral.network.download.DownloadImpl
import com.obvadex.ads.mediation.v2.mix.report.AdMediator
import com.obvadex.ads.mediation.v2.txadn.YLHNativeExpressAd
import com.obvadex.adsdk.global.DnGlobalAdParams
import com.obvadex.base.AppManager
import com.obvadex.chat.bean.ChatConfigBean
import com.obvadex.chat.dialog.DialogLoading
import com.obvadex.chat.ui.ChatActivity
import com.obvadex.chat.ui.home.HomeFragment
import com.obvadex.chat.view.PhotoView
import com.obvadex.utils.ContextHolder
import com.obvadex.utils.DnGsonUtil
import com.obvadex.utils.DnSPUtils
import com.obvadex.utils.DnToastUtils
import com.obvadex.utils.dp2px
import kotlin.system.exitProcess
import sdk.network.request.core.dispatch.ResultBox
import sdk.network.request.core.dispatch.ResultDispatcher

/**
 * Runnable shared by several call sites: [kind] selects the task,
 * [target] is the object the task works on.
 */
class RunnableHandler(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as BaseLoadMoreModule).loadMoreToLoading()
            1 -> (target as PreloadRewardVideo).showRewardVideoNow()
            2 -> PreLoadSplashAd.showAfterDelay(target as OptimizeSplashAd)
            3 -> {
                val info = target as DeviceInfo
                // Each identifier is read through the info object's own context; oaid comes from
                // preferences under "DNOAID", with "" as the default.
                info.imei = DeviceIdUtils.getImei(info.context)
                info.androidId = DeviceIdUtils.getAndroidId(info.context)
                info.macAddress = DeviceIdUtils.getMacAddress(info.context)
                info.imsi = DeviceIdUtils.getImsi(info.context)
                info.oaid = Utils.getPreference(info.context, "DNOAID", "") as String?
            }
            4 -> DeviceInfoUtils.loadDeviceInfo(target as Context?)
            5 -> DownloadImpl.lambda_download_1(target as DownloadTask?)
            6 -> AdMediator.sendInitAlreadySuccess(target as DnHttpCallBack<*>?)
            7 -> YLHNativeExpressAd.runScheduledRender(target as YLHNativeExpressAd?)
            8 -> {
                val config = target as ChatConfigBean
                // Serialising once means the in-memory ad config and the persisted copy hold the
                // same JSON string.
                val json = DnGsonUtil.toJson(config)
                DnGlobalAdParams.getInstance().setDnSdkAdConfig(json)
                DnSPUtils.setInformation("key_mm_cache_global_config", json)
            }
            9 -> {
                val activity = target as ChatActivity
                val measuredHeight = activity.mDataBinding.inSendEdit.clSendLayout.measuredHeight
                // Example: if dp2px(15) returns 45 and the send layout measures 120 px, the list
                // gets 165 px of bottom padding. Before layout, measuredHeight is 0 and only the
                // dp2px part applies.
                val bottomPadding = dp2px(15) + measuredHeight
                activity.mDataBinding.flRecycleView.setPadding(0, 0, 0, bottomPadding)
            }
            10 -> {
                val fragment = target as HomeFragment
                fragment.mDataBinding.inBubble.llBubble.visibility = View.GONE
            }
            11 -> PhotoView.runScheduledUpdate(target as PhotoView?)
            12 -> {
                (target as DialogLoading?)?.dismissDialog()
                AppManager.appExit()
                // exitProcess(0) ends the process, so it must come last.
                exitProcess(0)
            }
            13 -> {
                // Here target is the message text itself.
                val message = target as String
                DnToastUtils.showToast(ContextHolder.application, message, 1)
            }
            else -> ResultDispatcher.dispatch(target as ResultBox?)
        }
    }
}
