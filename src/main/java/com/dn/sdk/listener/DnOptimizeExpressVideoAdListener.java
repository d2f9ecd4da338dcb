package com.dn.sdk.listener;

/**
 * Video events of one draw video feed ad.
 */
public interface DnOptimizeExpressVideoAdListener {

    void onVideoLoad();

    void onVideoError(int errorCode, int extraCode);

    void onVideoAdStartPlay();

    void onVideoAdPaused();

    void onVideoAdContinuePlay();

    void onProgressUpdate(long current, long duration);

    void onVideoAdComplete();

    void onClickRetry();
}
