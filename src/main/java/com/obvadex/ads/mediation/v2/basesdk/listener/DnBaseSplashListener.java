package com.obvadex.ads.mediation.v2.basesdk.listener;

/**
 * Events of the house splash (DnBaseSplashView).
 */
public interface DnBaseSplashListener {

    void onAdLoad();

    void onAdShow();

    void onAdExposure();

    void onAdClick();

    void onAdDismissed();

    void onAdError(int code, String msg);
}
