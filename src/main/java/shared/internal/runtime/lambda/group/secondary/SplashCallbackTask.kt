package shared.internal.runtime.lambda.group.secondary

import com.obvadex.ads.mediation.v2.basesdk.baseview.DnBaseSplashView

/**
 * Delayed callback of the base splash ad: kind 0 reports the ad loaded once its image is set,
 * kind 1 reports the exposure after the ad has been shown a while.
 */
class SplashCallbackTask(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> DnBaseSplashView.callNotifyAdLoad(target as DnBaseSplashView)
            1 -> DnBaseSplashView.callNotifyExposure(target as DnBaseSplashView)
        }
    }
}
