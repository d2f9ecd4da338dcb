/*
 * Receives the course of one house reward video, from loading and caching through showing, clicks
 * and completion to the reward decision and close, plus an error code and message on failure.
 */
package com.obvadex.ads.mediation.v2.basesdk.listener;

/**
 * Events of the house reward video (DnBaseRewardVideoActivity).
 */
public interface DnBaseRewardVideoListener {

    void onAdLoad();

    void onAdVideoCached();

    void onAdShow();

    void onAdExposure();

    void onAdClick();

    void onAdVideoComplete();

    void onRewardVerify(boolean rewardVerify);

    void onAdClose();

    void onAdError(int code, String msg);
}
