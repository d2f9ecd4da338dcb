/*
 * Keeps a splash ad with loading, loaded and age state. setLoading marks a request as in flight;
 * setLoaded records the result, ends loading and restarts the 30-minute clock. isReady then needs
 * a live activity, a fresh timestamp, a native ad and the loaded flag. destroy releases the native
 * ad, after which isReady is false and showAd does nothing.
 */
package com.dn.sdk.ad;

import android.app.Activity;

import com.dn.sdk.loadAd.RequestInfo;
import com.obvadex.ads.mediation.v2.api.ObvaDexAdNative;

public class OptimizeSplashAd {
    private static final long CACHE_VALIDITY = 1800000;
    private Activity activity;
    private RequestInfo requestInfo;
    private ObvaDexAdNative mObvaDexNative;
    private volatile boolean loaded = false;
    private long adLoadTime;
    private volatile boolean isLoading = false;

    public OptimizeSplashAd(Activity activity, RequestInfo requestInfo, ObvaDexAdNative mObvaDexNative) {
        this.activity = activity;
        this.requestInfo = requestInfo;
        this.mObvaDexNative = mObvaDexNative;
        // Until setLoaded runs, loaded is false, so this first timestamp never makes isReady true
        // alone.
        adLoadTime = System.currentTimeMillis();
    }

    public void destroy() {
        if (mObvaDexNative != null) {
            mObvaDexNative.destroy();
        }
        this.mObvaDexNative = null;
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Returns the flag alone, without the activity check that isReady makes.
     */
    public boolean isLoading() {
        return isLoading;
    }

    public boolean isReady() {
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        long time = System.currentTimeMillis() - adLoadTime;
        if (time > CACHE_VALIDITY) {
            return false;
        }

        return mObvaDexNative != null && loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
        // Success or failure both end loading, because the loading flag is cleared whatever value
        // is passed.
        isLoading = false;
        adLoadTime = System.currentTimeMillis();
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public void showAd() {
        if (mObvaDexNative != null) {
            mObvaDexNative.showSplash();
        }
    }
}
