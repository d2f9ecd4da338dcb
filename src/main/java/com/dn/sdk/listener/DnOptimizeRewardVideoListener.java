package com.dn.sdk.listener;

/**
 * Events of one reward video of the Optimize loader.
 */
public interface DnOptimizeRewardVideoListener {

    void onAdLoad();

    void onVideoCached();

    void onAdShow();

    void onAdVideoClick();

    void onVideoComplete();

    void onRewardVerify(boolean rewardVerify);

    void onAdClose();

    void onAdError(int code, String msg);

    void onAdStatus(int code, Object obj);
}
