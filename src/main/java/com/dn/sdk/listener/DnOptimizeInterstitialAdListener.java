package com.dn.sdk.listener;

/**
 * Events of one interstitial of the Optimize loader.
 */
public interface DnOptimizeInterstitialAdListener {

    void onAdLoad();

    void onAdShow();

    void onAdExposure();

    void onAdClicked();

    void onAdClosed();

    void onAdError(int code, String msg);

    void onAdStatus(int code, Object data);
}
