/*
 * Runs the launch screen. On first launch it shows the user agreement. Once that is accepted, it
 * stores the consent, starts analytics, speech and the ad SDK, then loads a splash ad. On later
 * launches it fetches config, logs in and loads the ad directly. The ad callbacks and onResume
 * share the navigationReady flag, so leaving the screen needs both a finished ad (error or
 * dismissal) and the activity in the foreground. justAgreed picks where to go: the guide right
 * after agreeing, the main screen otherwise.
 */
package com.obvadex.chat

import android.annotation.SuppressLint
import android.content.Intent
import com.obvadex.adsdk.ad.DnAdHelper
import com.obvadex.adsdk.global.DnGlobalAdParams
import com.obvadex.adsdk.listener.DnSplashListener
import com.obvadex.adsdk.utils.DnAdSpUtils
import com.obvadex.base.BaseActivity
import com.obvadex.base.analysis.AnalysisHelp
import com.obvadex.base.viewmodel.BaseViewModel
import com.obvadex.chat.databinding.ActivitySplashBinding
import com.obvadex.chat.dialog.UserAgreementDialog
import com.obvadex.chat.login.UserInfoManage
import com.obvadex.chat.model.HomeModel
import com.obvadex.speech.IFlyHolder
import com.obvadex.utils.DnSPUtils
import com.obvadex.utils.channelName
import com.gyf.immersionbar.ImmersionBar

/**
 * 启动闪屏页面
 */
@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity<ActivitySplashBinding, BaseViewModel<*>>() {

    /**
     * Two-step gate: whichever of an ad callback or onResume comes first sets it, and the second
     * one navigates. onPause clears it, so a callback arriving in the background only arms it and
     * the next onResume completes the jump.
     */
    private var navigationReady = false
    /**
     * True only when the agreement was accepted during this launch, which sends the user to
     * GuideActivity instead of MainActivity.
     */
    private var justAgreed = false

    override fun initView() {
        // Stored consent decides the path, and the dialog callback writes this same key, so the
        // dialog is shown only until the user agrees once.
        if (DnSPUtils.getInformation("key_mm_kv_agree_deal", false)) {
            HomeModel().getGlobalConfig()
            UserInfoManage.login()
            justAgreed = false
            loadSplashAd()
        } else {
            UserAgreementDialog.show(this) {
                DnSPUtils.setInformation("key_mm_kv_agree_deal", true)
                AnalysisHelp.analysisInitUMeng(application)
                val iFlyHolder = IFlyHolder()
                iFlyHolder.init(application)
                justAgreed = true
                preLoadData()
                // On this path the ad SDK is initialised before loadSplashAd, so the ad request
                // below runs after setup.
                initAdSdk()
                loadSplashAd()
            }
        }
    }

    private fun initAdSdk() {
        // Position ids are read with the DnGlobalAdParams values passed as defaults; the splash id
        // uses the same key and default as in loadSplashAd.
        val mainPositionId = DnAdSpUtils.getInformain(DnAdSpUtils.MAIN_SPLASH_POSITION_KEY, DnGlobalAdParams.getInstance().mainPositionId)
        val interstitialFullId = DnAdSpUtils.getInformain(DnAdSpUtils.INTERSTITIAL_FULL_POSITION_KEY, DnGlobalAdParams.getInstance().interstitialFullId)
        DnAdHelper.getInstance().initSDK(
            application,
            channelName,
            "YOUR_WX_APP_ID",
            "YOUR_AD_APP_ID",
            mainPositionId,
            "",
            interstitialFullId
        )
    }

    private fun preLoadData() {
        HomeModel().getGlobalConfig()
        UserInfoManage.login()
    }

    fun navigateToGuide() {
        if (navigationReady) {
            startActivity(Intent(this, GuideActivity::class.java))
            finish()
        } else {
            navigationReady = true
        }
    }

    fun navigateToMain() {
        if (navigationReady) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        } else {
            navigationReady = true
        }
    }

    fun loadSplashAd() {
        val splashListener = object : DnSplashListener {
            // An error leads on exactly like a dismissal, and both only pass through the
            // navigationReady gate rather than navigating outright.
            override fun onAdError(code: Int, message: String) {
                if (justAgreed) {
                    navigateToGuide()
                } else {
                    navigateToMain()
                }
            }

            override fun onAdStatus(type: Int, obj: Any?) {}

            override fun onAdShow() {}

            override fun onAdExposure() {}

            override fun onAdClicked() {}

            override fun onAdDismissed() {
                if (justAgreed) {
                    navigateToGuide()
                } else {
                    navigateToMain()
                }
            }

            override fun onAdLoad() {}
        }
        val splashId = DnAdSpUtils.getInformain(
            DnAdSpUtils.MAIN_SPLASH_POSITION_KEY,
            DnGlobalAdParams.getInstance().mainPositionId
        )
        val backupId = DnAdSpUtils.getInformain(
            DnAdSpUtils.DN_SPLASH_POSITION_KEY,
            DnGlobalAdParams.getInstance().dnPositionId
        )
        // 3000 is the timeout used when none is stored; it and both ids go to loadAndShowSplashAd,
        // which renders into flContainer.
        val timeout = DnAdSpUtils.getInformain(DnAdSpUtils.SPLASH_AD_TIMEOUT, 3000)
        DnAdHelper.getInstance().loadAndShowSplashAd(
            this,
            splashId,
            backupId,
            mDataBinding.flContainer,
            timeout,
            splashListener
        )
    }

    override fun getLayoutId(): Int {
        ImmersionBar.with(this).init()
        return R.layout.activity_splash
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Disarming here means a callback that fires while the activity is hidden cannot start the
        // next screen at once.
        navigationReady = false
    }

    override fun onResume() {
        super.onResume()
        // Example: an ad dismissed while paused arms the flag, so this resume navigates; a first
        // resume before any callback only arms it.
        if (navigationReady) {
            if (justAgreed) {
                navigateToGuide()
            } else {
                navigateToMain()
            }
        } else {
            navigationReady = true
        }
    }

}
