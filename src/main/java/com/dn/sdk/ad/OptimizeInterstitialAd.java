/*
 * Keeps one preloaded interstitial together with the activity and task it was loaded in, and
 * decides whether it can still be shown. isReady requires a live activity in the same task, a
 * non-null native ad and an age under 30 minutes. destroy clears the native ad, after which
 * isReady is false and both show methods do nothing.
 */
package com.dn.sdk.ad;

import android.app.Activity;

import com.dn.sdk.loadAd.RequestInfo;
import com.dn.sdk.optimize.log.Logger2;
import com.obvadex.ads.mediation.v2.api.ObvaDexAdNative;

public class OptimizeInterstitialAd {
    /**
     * 30 × 60,000 ms = 1,800,000 ms, which is 30 minutes.
     */
    private static final long CACHE_VALIDITY = 30 * 60_000L;
    private Activity activity;
    private ObvaDexAdNative mObvaDexNative;
    private RequestInfo requestInfo;
    private long adLoadTime;
    private int loadAdTaskId;
    private boolean isReady = false;
    private boolean adLoading = false;

    // Ready only while the loading activity is alive, in the same task, and the cached ad hasn't expired
    private boolean checkIsReady() {
        Logger2.log("OptimizePreLoadInterstitialAd   checkIsReady loadActivity    " + activity);
        // The activity null check comes first, so isFinishing and getTaskId are never called on
        // null.
        return activity != null
                && !activity.isFinishing()
                && mObvaDexNative != null
                && loadAdTaskId == activity.getTaskId()
                && interstitialCacheValid();
    }

    public void realShowAd() {
        Logger2.log(" OptimizePreLoadInterstitialAd realShowAd  : " + mObvaDexNative);
        // The native ad is null after destroy, so showing a destroyed ad does nothing.
        if (mObvaDexNative != null) {
            mObvaDexNative.showInterstitial();
        }
    }

    public void showAd() {
        Logger2.log(" OptimizePreLoadInterstitialAd activity  : " + activity + " mObvadexNative: " + mObvaDexNative);
        if (mObvaDexNative != null) {
            mObvaDexNative.showInterstitial();
        }

    }

    private OptimizeInterstitialAd() {
        this.activity = null;
    }


    public OptimizeInterstitialAd(Activity activity, ObvaDexAdNative mObvaDexNative, RequestInfo requestInfo, int taskId) {
        this.mObvaDexNative = mObvaDexNative;
        this.requestInfo = requestInfo;
        this.activity = activity;
        this.loadAdTaskId = taskId;
        // Starts the validity window. An ad built at time T stays valid until just before T +
        // 1,800,000 ms.
        this.adLoadTime = System.currentTimeMillis();
    }

    private boolean interstitialCacheValid() {
        // The comparison is strict. For an ad loaded at 1,000,000, a check at 2,799,999 gives a
        // difference of 1,799,999, which is valid. A check at 2,800,000 gives exactly 1,800,000,
        // which has expired.
        return (System.currentTimeMillis() - adLoadTime < CACHE_VALIDITY);
    }

    public void destroy() {
        this.mObvaDexNative = null;
    }

    public Activity getActivity() {
        return activity;
    }

    public boolean isAdLoading() {
        // The flag counts only while its activity is alive, so a flag left true after the activity
        // finished or was cleared reads as not loading.
        if (adLoading) {
            return !(activity == null || activity.isFinishing());
        }
        return false;
    }

    public boolean isReady() {
        return checkIsReady();
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Replaces the stamp from the constructor and shifts the 30-minute window.
     */
    public void setAdLoadTime(long adLoadTime) {
        this.adLoadTime = adLoadTime;
    }

    public void setAdLoading(boolean adLoading) {
        this.adLoading = adLoading;
    }

    public void setObvaDexNative(ObvaDexAdNative obvaDexAdNative) {
        this.mObvaDexNative = obvaDexAdNative;
        // Supplying a new native ad restarts the 30-minute window from now.
        this.adLoadTime = System.currentTimeMillis();
    }

    public void setLoadAdTaskId(int loadAdTaskId) {
        // Must equal the activity's getTaskId, or isReady returns false.
        this.loadAdTaskId = loadAdTaskId;
    }

    public void setRequestInfo(RequestInfo requestInfo) {
        this.requestInfo = requestInfo;
    }
}
