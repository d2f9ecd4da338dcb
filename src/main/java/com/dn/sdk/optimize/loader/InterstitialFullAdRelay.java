/*
 * Relays full-screen interstitial callbacks from the mediation SDK to an
 * OptimizeInterstitialFullListener and shows the ad as soon as the SDK reports it cached, giving a
 * load-then-show flow. Each callback writes a fixed log line and forwards its arguments when a
 * listener is present. Error, show-fail and video-error codes are passed through as received. The
 * stored adNative is used only in onAdCached.
 */
package com.dn.sdk.optimize.loader;

import com.dn.sdk.listener.OptimizeInterstitialFullListener;
import com.dn.sdk.optimize.log.Logger2;
import com.obvadex.ads.mediation.v2.api.ObvaDexAdNative;

public class InterstitialFullAdRelay implements ObvaDexAdNative.InterstitialFullAdListener {
    public final OptimizeInterstitialFullListener listener;
    /**
     * Kept so onAdCached can call showInterstitialFullAd on it; when it is null the ad is cached
     * but never shown from here.
     */
    public final ObvaDexAdNative adNative;

    public InterstitialFullAdRelay(InterstitialLoader loader, OptimizeInterstitialFullListener listener, ObvaDexAdNative adNative) {
        this.listener = listener;
        this.adNative = adNative;
    }

    @Override
    public void onAdLoad() {
        // Only reports the load; showing waits for onAdCached.
        Logger2.log("OptimizeSdk OptimizeInterstitialLoadFullAd  preLoadAndShow load");
        if (listener != null) {
            listener.onAdLoad();
        }
    }

    @Override
    public void onAdCached() {
        Logger2.log("OptimizeSdk OptimizeInterstitialLoadFullAd  preLoadAndShow onAdCached");
        if (listener != null) {
            listener.onAdCached();
        }
        // The listener hears onAdCached before the show is requested, so the caller is told the ad
        // is ready before any display callbacks can follow.
        if (adNative != null) {
            adNative.showInterstitialFullAd();
        }
    }

    @Override
    public void onAdStatus(int statusCode, Object data) {
        Logger2.log("OptimizeSdk OptimizeInterstitialLoadFullAd  preLoadAndShow onAdStatus");
        if (listener != null) {
            listener.onAdStatus(statusCode, data);
        }
    }

    @Override
    public void onAdError(int code, String msg) {
        Logger2.log("OptimizeSdk OptimizeInterstitialLoadFullAd  preLoadAndShow onAdError");
        if (listener != null) {
            listener.onAdError(code, msg);
        }
    }

    @Override
    public void onAdShow() {
        Logger2.log("OptimizeSdk OptimizeInterstitialLoadFullAd  preLoadAndShow onAdShow");
        if (listener != null) {
            listener.onAdShow();
        }
    }

    @Override
    public void onAdShowFail(int code, String errMsg) {
        Logger2.log("OptimizeSdk OptimizeInterstitialLoadFullAd  preLoadAndShow onAdShowFail,errMsg:" + errMsg);
        if (listener != null) {
            // Show failure arrives here rather than through onAdError, so a caller handling only
            // load errors does not see it.
            listener.onAdShowFail(code, errMsg);
        }
    }

    @Override
    public void onRewardVerify(boolean verify) {
        Logger2.log("OptimizeSdk OptimizeInterstitialLoadFullAd  preLoadAndShow onRewardVerify");
        if (listener != null) {
            listener.onRewardVerify(verify);
        }

    }

    @Override
    public void onAdComplete() {
        Logger2.log("OptimizeSdk OptimizeInterstitialLoadFullAd  preLoadAndShow onAdComplete");
        if (listener != null) {
            listener.onAdComplete();
        }
    }

    @Override
    public void onAdVideoError(int code, String msg) {
        Logger2.log("OptimizeSdk OptimizeInterstitialLoadFullAd  preLoadAndShow onAdVideoError");
        if (listener != null) {
            // Video playback errors also arrive here rather than through onAdError, with code and
            // message unchanged.
            listener.onAdVideoError(code, msg);
        }
    }

    @Override
    public void onSkippedVideo() {
        Logger2.log("OptimizeSdk OptimizeInterstitialLoadFullAd  preLoadAndShow onSkippedVideo");
        if (listener != null) {
            listener.onSkippedVideo();
        }
    }

    @Override
    public void onAdClicked() {
        Logger2.log("OptimizeSdk OptimizeInterstitialLoadFullAd  preLoadAndShow onAdClicked");
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public void onAdClose() {
        Logger2.log("OptimizeSdk OptimizeInterstitialLoadFullAd  preLoadAndShow onAdClose");
        if (listener != null) {
            listener.onAdClose();
        }
    }
}
