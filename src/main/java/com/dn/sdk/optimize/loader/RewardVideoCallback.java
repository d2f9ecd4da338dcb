/*
 * Stands between the ad SDK's reward video callbacks and the caller's listener, sharing state with
 * a RewardVideoLoader: it stamps the loader's startTime and closes the loader's dialog. The video
 * is shown through the adNative given to the constructor, so that should be the instance that
 * loaded it.
 */
package com.dn.sdk.optimize.loader;

import com.dn.sdk.listener.DnOptimizeRewardVideoListener;
import com.dn.sdk.optimize.log.Logger2;
import com.obvadex.ads.mediation.v2.api.ObvaDexAdNative;

/**
 * Listener of a load-and-show reward video: shows the video once it is cached, closes the loading
 * dialog when the video is cached or the load fails, and forwards every event to the caller's
 * listener, which may be null.
 */
public class RewardVideoCallback implements ObvaDexAdNative.RewardVideoADListener {

    private final RewardVideoLoader loader;
    private final ObvaDexAdNative adNative;
    private final DnOptimizeRewardVideoListener listener;

    public RewardVideoCallback(RewardVideoLoader loader, ObvaDexAdNative adNative, DnOptimizeRewardVideoListener listener) {
        this.loader = loader;
        this.adNative = adNative;
        this.listener = listener;
    }

    @Override
    public void onAdLoad() {
        Logger2.log(loader.tag + " onAdLoad");
        if (listener != null) {
            listener.onAdLoad();
        }
    }

    @Override
    public void onVideoCached() {
        Logger2.log(loader.tag + " onVideoCached");
        // Stamped only when caching finishes, so a nonzero startTime marks a video that reached
        // the show step.
        loader.startTime = System.currentTimeMillis();
        // The overlay is closed before the listener hears of the cache and before the video is
        // shown, so the video does not start under it.
        loader.dismissLoading();
        if (listener != null) {
            listener.onVideoCached();
        }
        // The show comes last, after the caller has been told the video is cached.
        adNative.showRewardAd();
    }

    @Override
    public void onAdShow() {
        if (listener != null) {
            listener.onAdShow();
        }
    }

    @Override
    public void onAdVideoClick() {
        if (listener != null) {
            listener.onAdVideoClick();
        }
    }

    @Override
    public void onVideoComplete() {
        if (listener != null) {
            listener.onVideoComplete();
        }
    }

    @Override
    public void onRewardVerify(boolean rewardVerify) {
        if (listener != null) {
            listener.onRewardVerify(rewardVerify);
        }
    }

    @Override
    public void onAdClose() {
        if (listener != null) {
            listener.onAdClose();
        }
    }

    @Override
    public void onAdError(int code, String msg) {
        Logger2.log(loader.tag + " onAdError: " + code + " " + msg);
        // Without this the overlay would stay up after a failed load until its own timer ends, ten
        // seconds unless setLoadingTime changed it.
        loader.dismissLoading();
        if (listener != null) {
            listener.onAdError(code, msg);
        }
    }

    @Override
    public void onAdStatus(int status, Object obj) {
        if (listener != null) {
            listener.onAdStatus(status, obj);
        }
    }
}
