package com.dn.sdk.listener;

/**
 * Events of one banner of the Optimize loader.
 */
public interface DnOptimizeBannerAdListener {

    void onAdShow();

    void onAdExposure();

    void onAdClicked();

    void onAdClosed();

    void onAdError(int code, String msg);

    void onAdStatus(int code, Object data);
}
