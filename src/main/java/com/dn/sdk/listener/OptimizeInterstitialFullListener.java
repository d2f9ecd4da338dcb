/*
 * Callback contract for one full-screen interstitial; beyond the plain interstitial listener it
 * also reports caching, show failure, skipped video, reward verification and video errors.
 */
package com.dn.sdk.listener;

/**
 * Events of one full-screen interstitial of the Optimize loader.
 */
public interface OptimizeInterstitialFullListener {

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

    void onAdStatus(int code, Object info);
}
