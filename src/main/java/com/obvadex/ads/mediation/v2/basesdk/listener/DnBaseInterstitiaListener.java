package com.obvadex.ads.mediation.v2.basesdk.listener;

/**
 * Events of the house interstitial dialog (DnBaseInterstitialView).
 */
public interface DnBaseInterstitiaListener {

    void onAdLoad();

    void onAdError(int code, String msg);

    void onAdExposure();

    void onAdClick();

    void onAdClose();
}
