/*
 * Keeps a reward-video ad's load state and age so it can be reused. A caller marks the load with
 * setRewardVideoAdLoading, then calls setRewardVideoLoaded, which also restarts the 30-minute
 * clock. isReady needs a live activity, a fresh timestamp, the loaded flag and a native ad.
 * destroy drops the activity and native ad, so isLoading, isReady and isValid all return false
 * afterwards.
 */
package com.dn.sdk.ad;

import android.app.Activity;

import com.dn.sdk.loadAd.RequestInfo;
import com.obvadex.ads.mediation.v2.api.ObvaDexAdNative;

public class OptimizeRewardVideoAd {
    /**
     * 1,800,000 ms, that is 30 minutes.
     */
    private static final long CACHE_VALIDITY = 1800000;
    private Activity activity;
    private RequestInfo requestInfo;
    private volatile boolean rewardVideoLoaded = false;
    private long adLoadTime;
    private ObvaDexAdNative mObvaDexNative;
    public volatile boolean rewardVideoAdLoading = false;

    public OptimizeRewardVideoAd(Activity activity, RequestInfo requestInfo, ObvaDexAdNative mObvaDexNative) {
        this.activity = activity;
        this.requestInfo = requestInfo;
        this.mObvaDexNative = mObvaDexNative;
        if (mObvaDexNative != null) {
            // With a null native ad adLoadTime stays 0, so the age check in isReady fails at once.
            adLoadTime = System.currentTimeMillis();
        }
    }
    public void destroy() {
        activity = null;
        adLoadTime = 0;
        mObvaDexNative = null;
    }

    public Activity getActivity() {
        return activity;
    }

    public boolean isLoading() {
        return rewardVideoAdLoading && activity != null && !activity.isFinishing();
    }

    public boolean isReady() {
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        // If the ad loaded at time t, a check at t+1,800,000 still passes because the test is
        // strictly greater, while t+1,800,001 fails.
        long time = System.currentTimeMillis() - adLoadTime;
        if (time > CACHE_VALIDITY) {
            return false;
        }
        return  rewardVideoLoaded && mObvaDexNative != null;
    }

    /**
     * Unlike isReady, this ignores the loaded flag and the age.
     */
    public boolean isValid() {
        return activity != null && !activity.isFinishing() && mObvaDexNative != null;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
    
    public void setRewardVideoAdLoading(boolean rewardVideoAdLoading) {
        this.rewardVideoAdLoading = rewardVideoAdLoading;
    }

    public void setRewardVideoLoaded(boolean rewardVideoLoaded) {
        this.rewardVideoLoaded = rewardVideoLoaded;
        // The clock restarts even when the flag is set to false.
        adLoadTime = System.currentTimeMillis();
    }
    
    public void showAd() {
        if (mObvaDexNative != null) {
            mObvaDexNative.showRewardAd();
        }
    }
}
