/*
 * Counts started activities to tell when the app goes to the background and, when an activity
 * starts again, may request a hot splash ad. The lifecycle callbacks registered in onCreate update
 * the shared fields. When the count drops to zero, onActivityStopped sets the background flag and
 * time. onActivityStarted clears the flag and calls loadHotSplash, which decides from the top
 * activity's class name and the elapsed seconds.
 */
package com.obvadex.base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.multidex.MultiDex
import com.obvadex.adsdk.ad.DnAdHelper
import com.obvadex.adsdk.global.DnGlobalAdParams
import com.obvadex.adsdk.utils.DnAdSdkLogUtils
import com.obvadex.adsdk.utils.DnAdSpUtils
import com.obvadex.utils.ContextHolder
import com.obvadex.utils.openDebugLog

open class DnApp : Application() {

    /**
     * Wall-clock millis saved when the last started activity stopped; loadHotSplash uses it to
     * measure time away.
     */
    @JvmField
    var backgroundStartTime: Long = 0
    @JvmField
    var startedActivityCount = 0
    @JvmField
    var isOnBackground = false

    /**
     * A null activity gives an empty name, which reaches the final branch and only logs.
     */
    open fun loadHotSplash(activity: Activity?) {
        val topActivityName = if (activity != null) {
            activity.javaClass.name
        } else {
            ""
        }
        DnAdSdkLogUtils.d("DnApp load hot splashAd, activity name: $topActivityName")
        if (activity != null && topActivityName == "com.obvadex.chat.SplashActivity") {
            DnAdSdkLogUtils.d("DnApp load hot splashAd, but in SplashActivity")
        } else if (topActivityName == "com.obvadex.chat.MainActivity") {
            // Whole seconds away, truncated by integer division; 8.9 s away gives 8.
            val backgroundTime = (System.currentTimeMillis() - backgroundStartTime) / 1000
            val intervalTime: Int = DnAdSpUtils.getInformain(DnAdSpUtils.INTERVAL_TIME, 5)
            DnAdSdkLogUtils.d("DnApp load hot splashAd SDK计算的间隔时间 : $backgroundTime")
            DnAdSdkLogUtils.d("DnApp load hot splashAd App服务器配置时间间隔i : $intervalTime")
            // Strictly greater: with the default 5, being away 8 seconds loads the ad but exactly
            // 5 does not.
            if (backgroundTime > intervalTime) {
                //满足广告预加载时间
                val positionId: String = DnAdSpUtils.getInformain(
                    DnAdSpUtils.MAIN_SPLASH_POSITION_KEY,
                    DnGlobalAdParams.getInstance().mainPositionId
                )
                DnAdHelper.getInstance().loadHotSplashAd(
                    positionId,
                    7000
                )
            }
        } else {
            DnAdSdkLogUtils.d("DnApp load hot splashAd, MainActivity is not TopActivity,so not show hot splash Ad")
        }
    }

    override fun onCreate() {
        super.onCreate()
        ContextHolder.setApplication(this)
        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                AppManager.addActivity(activity)
            }

            override fun onActivityStarted(activity: Activity) {
                DnAdSdkLogUtils.d("DnApp onActivityStarted,mIsOnBackground: $isOnBackground")
                // Incremented on every start so it stays balanced with the decrement in
                // onActivityStopped.
                startedActivityCount++
                if (isOnBackground) {
                    // Cleared before the call so only the first start after backgrounding triggers
                    // loadHotSplash.
                    isOnBackground = false
                    loadHotSplash(activity)
                }
            }

            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {

            }

            override fun onActivityStopped(activity: Activity) {
                startedActivityCount--
                // no started activity left: the app went to the background
                if (startedActivityCount == 0) {
                    isOnBackground = true
                    backgroundStartTime = System.currentTimeMillis()
                    DnAdSdkLogUtils.d("DnApp onActivityStopped mIsOnBackground : $isOnBackground")
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {
                // Destroying any activity clears the flag, so a later start skips loadHotSplash
                // until the count reaches zero again.
                isOnBackground = false
                AppManager.removeActivity(activity)
            }
        })
    }

    /**
     * The getter always reports false; setting it only forwards the value to openDebugLog.
     */
    var openDebugBase: Boolean
        get() = false
        set(value) {
            openDebugLog(value)
        }

    public override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs when the base context is attached, before onCreate.
        MultiDex.install(this);
    }
}
