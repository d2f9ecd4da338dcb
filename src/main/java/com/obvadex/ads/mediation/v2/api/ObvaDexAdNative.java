/*
 * Declares the ad API for one request. Each ad type's load method takes the activity, the request
 * settings (ObvaDexAD) and a listener made for that type. The listeners get the loaded views or
 * data, the lifecycle events, and errors as a numeric code plus a message. Splash, interstitial,
 * full-screen and reward-video ads come in two steps, a load and then a show. The other types are
 * delivered or shown in one call.
 */
package com.obvadex.ads.mediation.v2.api;

import android.app.Activity;
import android.view.View;

import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.listener.ObvaDexAdNativeData;
import com.obvadex.ads.mediation.v2.framework.listener.ObvaDexExpressDrawFeedAd;

import java.util.List;

/**
 * Loads and shows ads of every type for one request; created by
 * ObvaDexAdManagerHolder.get().createObvaDexAdNative(). The "load" methods of the splash,
 * interstitial, full-screen and reward-video ads only load; the matching "show" method shows the
 * loaded ad.
 */
public interface ObvaDexAdNative {

    void loadSplashAd(Activity activity, ObvaDexAD obvaDexAD, SplashListener listener);

    void showSplash();

    /**
     * Loads and shows the splash in one step, so no showSplash call follows.
     */
    void loadAndShowSplash(Activity activity, ObvaDexAD obvaDexAD, SplashListener listener);

    void loadRewardVideo(Activity activity, ObvaDexAD obvaDexAD, RewardVideoADListener listener);

    /**
     * Shows the reward video loaded by loadRewardVideo. There is no single-call load-and-show
     * variant for this type.
     */
    void showRewardAd();

    void loadInterstitial(Activity activity, ObvaDexAD obvaDexAD, ObvadexInterstitialADListener listener);

    void showInterstitial();

    void loadAndShowInterstitial(Activity activity, ObvaDexAD obvaDexAD, ObvadexInterstitialADListener listener);

    void loadInterstitialFullAd(Activity activity, ObvaDexAD obvaDexAD, InterstitialFullAdListener listener);

    /**
     * Shows the full-screen interstitial loaded by loadInterstitialFullAd. Unlike the plain
     * interstitial, it has no load-and-show variant.
     */
    void showInterstitialFullAd();

    /**
     * Banners have only this single-call entry and no separate show method.
     */
    void loadAndShowBanner(Activity activity, ObvaDexAD obvaDexAD, ObvaDexBannerADListener listener);

    /**
     * Template ads arrive as ready-made views through ObvaDexTemplateListener.onAdLoad, for the
     * caller to place in its layout.
     */
    void loadTemplate(Activity activity, ObvaDexAD obvaDexAD, ObvaDexTemplateListener listener);

    /**
     * Feed ads come back as ObvaDexAdNativeData for the caller to render itself. Its listener has
     * only load and error callbacks.
     */
    void loadFeed(Activity activity, ObvaDexAD obvaDexAD, ObvaDexNativesListener listener);

    /**
     * Draw feed ads arrive as a list together with an int naming their source.
     */
    void loadDrawFeedAd(Activity activity, ObvaDexAD obvaDexAD, DrawFeedAdListener listener);

    void destroy();

    interface SplashListener {

        void onAdLoad();

        void onAdShow();

        void onAdExposure();

        void onAdClicked();

        void onAdDismissed();

        void onAdError(int code, String msg);

        /**
         * Every listener here declares onAdStatus except ObvaDexNativesListener and
         * DrawFeedAdListener.
         */
        void onAdStatus(int status, Object obj);
    }

    interface RewardVideoADListener {

        void onAdLoad();

        void onVideoCached();

        void onAdShow();

        void onAdVideoClick();

        void onVideoComplete();

        void onRewardVerify(boolean rewardVerify);

        void onAdClose();

        void onAdError(int code, String msg);

        void onAdStatus(int status, Object obj);
    }

    interface ObvadexInterstitialADListener {

        void onAdLoad();

        void onAdShow();

        void onAdExposure();

        void onAdClicked();

        void onAdClosed();

        void onAdError(int code, String msg);

        void onAdStatus(int status, Object obj);
    }

    interface InterstitialFullAdListener {

        void onAdLoad();

        void onAdCached();

        void onAdShow();

        void onAdShowFail(int code, String msg);

        void onAdClicked();

        void onAdClose();

        void onAdComplete();

        void onSkippedVideo();

        void onRewardVerify(boolean rewardVerify);

        void onAdVideoError(int code, String msg);

        void onAdError(int code, String msg);

        void onAdStatus(int status, Object obj);
    }

    interface ObvaDexBannerADListener {

        void onAdShow();

        void onAdExposure();

        void onAdClicked();

        void onAdClosed();

        void onAdError(int code, String msg);

        void onAdStatus(int status, Object obj);
    }

    interface ObvaDexTemplateListener {

        void onAdLoad(List<View> views);

        void onAdShow();

        void onAdExposure();

        void onAdClicked();

        void onAdClose();

        void onAdError(int code, String msg);

        void onAdStatus(int status, Object obj);
    }

    interface ObvaDexNativesListener {

        void onAdLoad(List<ObvaDexAdNativeData> list);

        void onAdError(int code, String msg);
    }

    interface DrawFeedAdListener {

        /**
         * @param from the ad source
         */
        void onAdLoad(List<ObvaDexExpressDrawFeedAd> list, int from);

        void onAdError(int code, String msg);
    }
}
