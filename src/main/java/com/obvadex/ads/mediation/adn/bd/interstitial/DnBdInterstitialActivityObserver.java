package com.obvadex.ads.mediation.adn.bd.interstitial;

import android.app.Activity;

/**
 * Told by DnBdInterstitialWatch of an event (eventType) of the interstitial's activity.
 */
public interface DnBdInterstitialActivityObserver {
    void start(int eventType, Activity activity);
}
