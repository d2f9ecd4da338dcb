/*
 * Wraps one deferred action as a Runnable so it can be posted for later execution; the taskId
 * given at construction picks both the action and the type that target is cast to when run
 * executes. Most ids forward target to a static helper or call one method on it, covering ad
 * callbacks, downloads, OAID failure reporting and rendering. Id 12 asks for the phone-state
 * permission, 13 saves a user bean, 14 pads the home list, and any other id shows target as a
 * toast. The caller must pair each id with a target of the matching type, or the cast fails at run
 * time.
 */
package app.core.shared.util.common.dispatch

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.obvadex.ads.mediation.integral.mid.AdDialogHelper
import com.obvadex.ads.mediation.integral.mid.IntegralInstallReceiver
import com.obvadex.ads.mediation.integral.mid.StringCallback
import com.obvadex.ads.mediation.integral.mid.ViewEventHolder
import com.obvadex.ads.mediation.v2.basesdk.baseview.DnBaseBannerView
import com.obvadex.ads.mediation.v2.basesdk.baseview.DnBaseInterstitialView
import com.obvadex.ads.mediation.v2.basesdk.baseview.DoFeedTemplateView
import com.obvadex.ads.mediation.v2.basesdk.download.DownloadRequest
import com.obvadex.ads.mediation.v2.basesdk.download.DownloadRequestBuilder
import com.obvadex.ads.mediation.v2.basesdk.download.DownloadTaskHelper
import com.obvadex.ads.mediation.v2.common.utils.OaidHelper
import com.obvadex.ads.mediation.v2.framework.listener.DnOaidCallBack
import com.obvadex.ads.mediation.v2.framework.proxy.DnRewardVideoProxyListener
import com.obvadex.ads.mediation.v2.integral.DnIntegralAdListener
import com.obvadex.ads.mediation.v2.mix.helper.RewardVideoHelper
import com.obvadex.ads.mediation.v2.txadn.YLHNativeExpressAd
import com.obvadex.chat.MainActivity
import com.obvadex.chat.bean.UserBean
import com.obvadex.chat.ui.home.HomeFragment
import com.obvadex.utils.ContextHolder
import com.obvadex.utils.DnGsonUtil
import com.obvadex.utils.DnSPUtils
import com.obvadex.utils.DnToastUtils
import com.obvadex.utils.dp2px
import com.obvadex.utils.channelName

/**
 * Shared runnable; [taskId] selects the deferred action performed on [target].
 */
class RunnableTask(@JvmField val target: Any, @JvmField val taskId: Int) : Runnable {

    /**
     * All work happens inside run, so its timing is set by whoever posts the task; each branch
     * casts target once and keeps no state between runs.
     */
    override fun run() {
        when (taskId) {
            0 -> IntegralInstallReceiver.notifyInstalled(target as DnIntegralAdListener)
            1 -> {
                val holder = target as ViewEventHolder
                // Replays an impression for the holder's own view; when no listener is attached,
                // nothing happens.
                holder.listener?.onViewImpression(holder.view)
            }
            2 -> AdDialogHelper.notifyStringCallback(target as StringCallback)
            3 -> (target as DnBaseBannerView).renderView()
            4 -> (target as DnBaseInterstitialView).notifyAdLoad()
            5 -> (target as DoFeedTemplateView).renderFeed()
            6 -> DownloadRequestBuilder.handleDownloadRequest(target as DownloadRequest)
            7 -> DownloadTaskHelper.fetchAndExecuteTask(target as DownloadTaskHelper)
            8 -> OaidHelper.reportOaidFail(target as DnOaidCallBack)
            9 -> DnRewardVideoProxyListener.fireAdShowFor(target as DnRewardVideoProxyListener)
            10 -> (target as RewardVideoHelper).closeLoadingDialogLater()
            11 -> YLHNativeExpressAd.nativeExpressDestroy(target as YLHNativeExpressAd)
            12 -> {
                val activity = target as MainActivity
                // The permission is requested only when channelName is not empty and
                // READ_PHONE_STATE is not yet granted; the result returns to the activity tagged
                // with its permissionRequestCode.
                if (channelName != "" && ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.READ_PHONE_STATE), activity.permissionRequestCode)
                }
            }
            13 -> {
                val bean = target as UserBean
                // The bean is stored as JSON under key_mm_user_bean, so any reader must parse it
                // back into the same shape.
                DnSPUtils.setInformation("key_mm_user_bean", DnGsonUtil.toJson(bean))
            }
            14 -> {
                val fragment = target as HomeFragment
                // Keep the list clear of the send bar plus a 15dp margin
                val height = fragment.mDataBinding.inSendEdit.clSendLayout.measuredHeight
                fragment.mDataBinding.flRecycleView.setPadding(0, 0, 0, height + 15.dp2px())
            }
            else -> {
                // Any id not listed above, negatives included, lands here and requires target to
                // be a String.
                val msg = target as String
                // The toast uses the application context, so it does not depend on a live screen.
                DnToastUtils.showToast(ContextHolder.application, msg, 1)
            }
        }
    }
}
