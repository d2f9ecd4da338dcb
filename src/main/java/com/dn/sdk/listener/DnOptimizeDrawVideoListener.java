package com.dn.sdk.listener;

import com.dn.sdk.ad.DnOptimizeDrawFeedAd;

import java.util.List;

/**
 * Result of one draw video feed request of the Optimize loader.
 */
public interface DnOptimizeDrawVideoListener {

    /**
     * @param businessType the ad source
     */
    void onAdLoaded(List<DnOptimizeDrawFeedAd> ads, int businessType);

    void onAdError(int code, String msg);
}
