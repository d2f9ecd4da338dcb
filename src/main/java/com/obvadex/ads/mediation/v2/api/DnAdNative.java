/*
 * Entry point that loads and shows each ad format. Every method first rejects a null ObvaDexAD,
 * and banner and splash also reject a missing container view, by passing an error code to the
 * listener; otherwise it hands the request to a helper. Banner, draw feed, feed, template and the
 * load-and-show variants create a new helper on each call and keep no reference to it.
 * Interstitial, full-screen interstitial, reward video and loadSplashAd work in two steps: the
 * load method stores its helper in a field, and the matching show method later calls that stored
 * helper. Show therefore acts only on the most recent load made on the same instance.
 */
package com.obvadex.ads.mediation.v2.api;

import app.common.runtime.support.helpers.text.LogStringUtils;

import android.app.Activity;

import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.mix.helper.BannerHelper;
import com.obvadex.ads.mediation.v2.mix.helper.DrawFeedHelper;
import com.obvadex.ads.mediation.v2.mix.helper.FeedAdHelper;
import com.obvadex.ads.mediation.v2.mix.helper.InterstitialAdHelper;
import com.obvadex.ads.mediation.v2.mix.helper.InterstitialFullHelper;
import com.obvadex.ads.mediation.v2.mix.helper.InterstitialHelper;
import com.obvadex.ads.mediation.v2.mix.helper.RewardVideoHelper;
import com.obvadex.ads.mediation.v2.mix.helper.SplashAdHelper;
import com.obvadex.ads.mediation.v2.mix.helper.SplashHelper;
import com.obvadex.ads.mediation.v2.mix.helper.TemplateAdHelper;

public class DnAdNative implements ObvaDexAdNative {
    /**
     * Helper from the most recent non-null loadInterstitial call, which showInterstitial reads;
     * each new load replaces it.
     */
    private InterstitialHelper mDnInterstitialAdPreLoadHelper;
    /**
     * Kept from loadInterstitialFullAd so that showInterstitialFullAd can reach the same helper.
     */
    private InterstitialFullHelper mDnInterstitialFullAdHelper;
    /**
     * Kept from loadRewardVideo for showRewardAd; while it is null, showRewardAd logs an error
     * instead of showing anything.
     */
    private RewardVideoHelper mRewardVideoAdHelper;
    /**
     * Assigned by loadSplashAd only after both the ObvaDexAD check and the container-view check
     * pass.
     */
    private SplashAdHelper mSplashAdPreLoadHelper;

    @Override
    public void destroy() {
    }

    @Override
    public void loadAndShowBanner(Activity activity, ObvaDexAD obvaDexAD, ObvaDexAdNative.ObvaDexBannerADListener obvaDexBannerADListener) {
        // Code 1000 means a null ObvaDexAD in every load method; 10010 means the banner container
        // view is null.
        if (obvaDexAD == null) {
            // The listener is called directly on the calling thread, and the method returns
            // without creating a helper.
            obvaDexBannerADListener.onAdError(1000, "App传入对象DoNewsAD为null");
        } else if (obvaDexAD.getView() == null) {
            obvaDexBannerADListener.onAdError(10010, "Banner传入的View容器为null!");
        } else {
            new BannerHelper().loadBannerAd(activity, obvaDexAD, obvaDexBannerADListener);
        }
    }

    @Override
    public void loadAndShowInterstitial(Activity activity, ObvaDexAD obvaDexAD, ObvaDexAdNative.ObvadexInterstitialADListener obvadexInterstitialADListener) {
        // The helper created here is not stored, so showInterstitial never reaches it.
        if (obvaDexAD == null) {
            obvadexInterstitialADListener.onAdError(1000, "App传入对象DoNewsAD为null");
        } else {
            new InterstitialAdHelper().loadInterstitialAd(activity, obvaDexAD, obvadexInterstitialADListener);
        }
    }

    @Override
    public void loadAndShowSplash(Activity activity, ObvaDexAD obvaDexAD, ObvaDexAdNative.SplashListener splashListener) {
        // Uses the same checks as loadSplashAd, but the helper is not stored, so showSplash has no
        // effect on this ad.
        if (obvaDexAD == null) {
            splashListener.onAdError(1000, "App传入对象DoNewsAD为null");
        } else if (obvaDexAD.getView() == null) {
            // A null splash container reports 10007, while a null banner container reports 10010.
            splashListener.onAdError(10007, "开屏传入的View容器为null!");
        } else {
            DnLogUtils.dPrint(LogStringUtils.startBuilder("DnSdk loadAndShowSplash :").append(System.currentTimeMillis()).toString());
            new SplashHelper().loadSplash(activity, obvaDexAD, splashListener);
        }
    }

    @Override
    public void loadDrawFeedAd(Activity activity, ObvaDexAD obvaDexAD, ObvaDexAdNative.DrawFeedAdListener drawFeedAdListener) {
        if (obvaDexAD == null) {
            drawFeedAdListener.onAdError(1000, "App传入对象DoNewsAD为null");
        } else {
            new DrawFeedHelper().loadDrawFeedAd(activity, obvaDexAD, drawFeedAdListener);
        }
    }

    @Override
    public void loadFeed(Activity activity, ObvaDexAD obvaDexAD, ObvaDexAdNative.ObvaDexNativesListener obvaDexNativesListener) {
        if (obvaDexAD == null) {
            obvaDexNativesListener.onAdError(1000, "App传入对象DoNewsAD为null");
        } else {
            new FeedAdHelper().loadFeedAd(activity, obvaDexAD, obvaDexNativesListener);
        }
    }

    @Override
    public void loadInterstitial(Activity activity, ObvaDexAD obvaDexAD, ObvaDexAdNative.ObvadexInterstitialADListener obvadexInterstitialADListener) {
        // Returning early leaves any helper stored by an earlier load in place, so
        // showInterstitial would still use that earlier helper.
        if (obvaDexAD == null) {
            obvadexInterstitialADListener.onAdError(1000, "App传入对象DoNewsAD为null");
            return;
        }
        InterstitialHelper interstitialHelper = new InterstitialHelper();
        // Stored before loading is started on it, replacing any helper from an earlier call.
        this.mDnInterstitialAdPreLoadHelper = interstitialHelper;
        interstitialHelper.loadInterstitial(activity, obvaDexAD, obvadexInterstitialADListener);
    }

    @Override
    public void loadInterstitialFullAd(Activity activity, ObvaDexAD obvaDexAD, ObvaDexAdNative.InterstitialFullAdListener interstitialFullAdListener) {
        if (obvaDexAD == null) {
            interstitialFullAdListener.onAdError(1000, "App传入对象DoNewsAD为null");
            return;
        }
        InterstitialFullHelper interstitialFullHelper = new InterstitialFullHelper();
        this.mDnInterstitialFullAdHelper = interstitialFullHelper;
        interstitialFullHelper.loadInterstitialFull(activity, obvaDexAD, interstitialFullAdListener);
    }

    @Override
    public void loadRewardVideo(Activity activity, ObvaDexAD obvaDexAD, ObvaDexAdNative.RewardVideoADListener rewardVideoADListener) {
        if (obvaDexAD == null) {
            // Reward video reports the same code 1000 but with a different message from the other
            // formats.
            rewardVideoADListener.onAdError(1000, "ObvaDexAd传入对象为null");
            return;
        }
        // Logs this instance's hashCode, which showRewardAd logs too, so the load and show lines
        // can be matched to one DnAdNative.
        DnLogUtils.dPrint(LogStringUtils.startBuilder("DnSDK loadRewardVideo native hashcode:").append(hashCode()).toString());
        RewardVideoHelper rewardVideoHelper = new RewardVideoHelper();
        this.mRewardVideoAdHelper = rewardVideoHelper;
        rewardVideoHelper.loadRewardVideo(activity, obvaDexAD, rewardVideoADListener);
    }

    @Override
    public void loadSplashAd(Activity activity, ObvaDexAD obvaDexAD, ObvaDexAdNative.SplashListener splashListener) {
        if (obvaDexAD == null) {
            splashListener.onAdError(1000, "App传入对象DoNewsAD为null");
        } else if (obvaDexAD.getView() == null) {
            splashListener.onAdError(10007, "开屏传入的View容器为null!");
        } else {
            DnLogUtils.dPrint(LogStringUtils.startBuilder("DnSdk loadSplashAd :").append(System.currentTimeMillis()).toString());
            // Only this splash path stores its helper for showSplash.
            SplashAdHelper splashAdHelper = new SplashAdHelper();
            this.mSplashAdPreLoadHelper = splashAdHelper;
            splashAdHelper.loadSplash(activity, obvaDexAD, splashListener);
        }
    }

    @Override
    public void loadTemplate(Activity activity, ObvaDexAD obvaDexAD, ObvaDexAdNative.ObvaDexTemplateListener obvaDexTemplateListener) {
        if (obvaDexAD == null) {
            obvaDexTemplateListener.onAdError(1000, "App传入对象DoNewsAD为null");
        } else {
            new TemplateAdHelper().loadTemplate(activity, obvaDexAD, obvaDexTemplateListener);
        }
    }

    /**
     * Does nothing if loadInterstitial has not been called or was given a null ObvaDexAD.
     */
    @Override
    public void showInterstitial() {
        DnLogUtils.dPrint("showInterstitial");
        InterstitialHelper interstitialHelper = this.mDnInterstitialAdPreLoadHelper;
        if (interstitialHelper != null) {
            interstitialHelper.showInterstitial();
        }
    }

    @Override
    public void showInterstitialFullAd() {
        // Does nothing, without logging an error, when no full-screen helper has been stored.
        DnLogUtils.dPrint("showInterstitialFullAd");
        InterstitialFullHelper interstitialFullHelper = this.mDnInterstitialFullAdHelper;
        if (interstitialFullHelper != null) {
            interstitialFullHelper.showInterstitialFull();
        }
    }

    @Override
    public void showRewardAd() {
        // Unlike the other show methods, a missing helper here is logged as an error.
        RewardVideoHelper rewardVideoHelper = this.mRewardVideoAdHelper;
        if (rewardVideoHelper != null) {
            DnLogUtils.dPrint(LogStringUtils.startBuilder("DnSDK showRewardVideo native hashcode:").append(hashCode()).toString());
            this.mRewardVideoAdHelper.showAd();
            return;
        }
        DnLogUtils.e("DnSDK DnRewardVideoAdHelper object is null,so you not call loadRewardVideo method");
    }

    @Override
    public void showSplash() {
        // The timestamp is logged even when no splash helper is stored and nothing is shown.
        DnLogUtils.dPrint(LogStringUtils.startBuilder("DnSdk showSplash :").append(System.currentTimeMillis()).toString());
        SplashAdHelper splashAdHelper = this.mSplashAdPreLoadHelper;
        if (splashAdHelper != null) {
            splashAdHelper.showSplashAd();
        }
    }
}
