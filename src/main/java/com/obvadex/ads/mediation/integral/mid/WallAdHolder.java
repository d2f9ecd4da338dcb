package com.obvadex.ads.mediation.integral.mid;

import com.obvadex.ads.mediation.v2.integral.DnIntegralAdListener;

/**
 * A wall task bound to a view: impressions and clicks go to its listener and are reported.
 */
public class WallAdHolder {
    public AdInfo adInfo;
    /**
     * The impression is reported once.
     */
    public boolean impressed;

    public static class AdInfo {
        public DnIntegralAdListener listener;
        public WallAd reportTarget;
    }
}
