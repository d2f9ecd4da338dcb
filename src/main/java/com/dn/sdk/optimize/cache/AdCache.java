/*
 * Holds loaded but unshown ads in plain public fields that loaders read and change directly.
 */
package com.dn.sdk.optimize.cache;

import com.dn.sdk.ad.OptimizeFeedTemplateAd;
import com.dn.sdk.ad.OptimizeInterstitialFullAd;
import com.dn.sdk.ad.OptimizeSplashAd;
import com.dn.sdk.listener.DnOptimizeSplashAdListener;

import java.util.LinkedList;

/**
 * Process-wide ads waiting to be shown, reached through Holder.INSTANCE.
 */
public class AdCache {

    public OptimizeSplashAd splashAd;
    public DnOptimizeSplashAdListener splashListener;

    /**
     * Used as FIFO queues: InterstitialLoader appends cached interstitials at the tail and polls
     * from the head.
     */
    public LinkedList<OptimizeFeedTemplateAd> feedTemplateAds = new LinkedList<>();
    public LinkedList<OptimizeInterstitialFullAd> interstitialFullAds = new LinkedList<>();


    public static final class Holder {
        public static final AdCache INSTANCE = new AdCache();
    }

}
