/*
 * Wraps a mediation interstitial so callers get readiness, an age limit and one listener to watch.
 * The SDK drives interstitialFullAdListener, which logs each event and passes it on to adListener.
 * onAdCached marks the ad ready and, when isCache is set, puts it into the shared AdCache list;
 * showAd and onAdShowFail take it back out. isReady joins that flag with cacheValid, which needs a
 * live activity, a native ad and an age within 30 minutes of construction.
 */
package com.dn.sdk.ad;

import app.common.runtime.support.helpers.text.StringHelpers;

import android.app.Activity;

import com.dn.sdk.listener.OptimizeInterstitialFullListener;
import com.dn.sdk.optimize.cache.AdCache;
import com.dn.sdk.optimize.log.Logger2;
import com.obvadex.ads.mediation.v2.api.ObvaDexAdNative;

/**
 * Wraps a ObvaDexAdNative interstitial. It forwards every callback to adListener and, when isCache
 * is true, enters the shared AdCache queue once the ad reports it is cached.
 */
public class OptimizeInterstitialFullAd  {
    /**
     * Used only to check whether the host activity is finishing; once clean sets it to null,
     * cacheValid and isReady both return false.
     */
    public Activity activity;
    private final String TAG = "OptimizeInterstitialFullAd";

    /**
     * Public and set by the caller after construction; every forwarding callback skips it while it
     * is null, so events that arrive before it is set are only logged.
     */
    public OptimizeInterstitialFullListener adListener;
    public ObvaDexAdNative mObvaDexAdNative;

    /**
     * Set in the constructor, so the 30-minute window counts from when the ad was wrapped, not
     * from when onAdCached fires.
     */
    private long cacheTime = 0L;
    /**
     * 30 * 60 * 1000 = 1,800,000 ms; the product fits in int before it widens to long.
     */
    private static final long VALID_TIME = 30 * 60 * 1000;
    /**
     * Set only in onAdCached and cleared only in onAdShowFail; a successful show leaves it true.
     */
    private boolean isReady = false;

    /**
     * When false the ad never enters or leaves AdCache, so the caller alone holds it.
     */
    private boolean isCache = true;

    public OptimizeInterstitialFullAd(Activity activity, ObvaDexAdNative mObvaDexAdNative, boolean isCache) {
        this.mObvaDexAdNative = mObvaDexAdNative;
        this.activity = activity;
        cacheTime = System.currentTimeMillis();
        this.isCache = isCache;
    }

    /**
     * Zero counts as never expiring; otherwise the bound is inclusive, so an age of exactly
     * 1,800,000 ms passes and 1,800,001 ms fails.
     */
    private boolean isTimeValid() {
        if (cacheTime == 0) {
            return true;
        }
        return System.currentTimeMillis() - cacheTime <= VALID_TIME;
    }

    /**
     * The activity null check comes before isFinishing, so a cleaned-up ad returns false instead
     * of throwing.
     */
    public boolean cacheValid() {
        return isTimeValid() && mObvaDexAdNative != null && activity != null && !activity.isFinishing();
    }


    /**
     * The native ad is destroyed but its reference is kept; it is the null activity that makes
     * cacheValid report false afterwards.
     */
    public void clean() {
        activity = null;
        if (mObvaDexAdNative != null) {
            mObvaDexAdNative.destroy();
        }
    }

    /**
     * True only after onAdCached has fired and while cacheValid still holds; callers check this
     * before showAd.
     */
    public boolean isReady() {
        return cacheValid() && isReady;
    }


    /**
     * When cached, showing removes this ad from the shared queue.
     */
    public void showAd() {
        if (mObvaDexAdNative != null) {
            mObvaDexAdNative.showInterstitialFullAd();
        }
        // The ad is removed as soon as the show is requested, before the SDK reports onAdShow or
        // onAdShowFail.
        if (isCache) {
            AdCache.Holder.INSTANCE.interstitialFullAds.remove(this);
        }
    }

    /**
     * This listener must be the one registered with the SDK, since readiness and queue entry
     * happen only in its onAdCached.
     */
    public ObvaDexAdNative.InterstitialFullAdListener interstitialFullAdListener = new ObvaDexAdNative.InterstitialFullAdListener() {
        @Override
        public void onAdLoad() {
            Logger2.log(String.format("%s proxy %s", TAG, "onAdLoad"));
            if (adListener != null) {
                adListener.onAdLoad();
            }
        }

        @Override
        public void onAdShow() {
            Logger2.log(String.format("%s proxy %s", TAG, "onAdShow"));
            if (adListener != null) {
                adListener.onAdShow();
            }
        }

        @Override
        public void onAdCached() {
            Logger2.log(String.format("%s proxy %s", TAG, "onAdCached"));
            // Readiness is set before the queue insert and the caller callback, so a listener that
            // calls isReady from onAdCached sees true.
            isReady = true;
            if (isCache) {
                // The qualified this adds the outer wrapper, not the anonymous listener, so the
                // queue holds the objects that showAd later removes.
                AdCache.Holder.INSTANCE.interstitialFullAds.add(OptimizeInterstitialFullAd.this);
            }
            if (adListener != null) {
                adListener.onAdCached();
            }
        }

        @Override
        public void onAdError(int code, String message) {
            Logger2.log(String.format("%s proxy %s", TAG, "onAdError: " + code + "  " + message));
            if (adListener != null) {
                adListener.onAdError(code, message);
            }
        }

        @Override
        public void onAdVideoError(int code, String message) {
            // The log line carries only the message; the code still goes to the listener
            // unchanged.
            Logger2.log(String.format("%s proxy %s", TAG, StringHelpers.concat("onAdVideoError: ", message)));
            if (adListener != null) {
                adListener.onAdVideoError(code, message);
            }
        }

        @Override
        public void onAdShowFail(int code, String message) {
            Logger2.log(String.format("%s proxy %s", TAG, StringHelpers.concat("onAdShowFail: ", message)));
            if (adListener != null) {
                adListener.onAdShowFail(code, message);
            }
            // A failed show clears readiness and, when isCache is set, removes this ad from the
            // queue.
            isReady = false;
            if (isCache) {
                AdCache.Holder.INSTANCE.interstitialFullAds.remove(OptimizeInterstitialFullAd.this);
            }
        }

        @Override
        public void onAdClose() {
            Logger2.log(String.format("%s proxy %s", TAG, "onAdClose"));
            if (adListener != null) {
                adListener.onAdClose();
            }
        }

        @Override
        public void onAdClicked() {
            Logger2.log(String.format("%s proxy %s", TAG, "onAdClicked"));
            if (adListener != null) {
                adListener.onAdClicked();
            }
        }

        // Like the other plain callbacks, this one only logs and forwards; only onAdCached and
        // onAdShowFail change readiness or the queue.
        @Override
        public void onRewardVerify(boolean rewardVerify) {
            Logger2.log(String.format("%s proxy %s", TAG, "onRewardVerify: " + rewardVerify));
            if (adListener != null) {
                adListener.onRewardVerify(rewardVerify);
            }
        }


        @Override
        public void onAdComplete() {
            Logger2.log(String.format("%s proxy %s", TAG, "onAdComplete: "));
            if (adListener != null) {
                adListener.onAdComplete();
            }
        }

        @Override
        public void onAdStatus(int status, Object obj) {
            Logger2.log(String.format("%s proxy %s", TAG, "onAdStatus"));
            if (adListener != null) {
                adListener.onAdStatus(status, obj);
            }
        }

        @Override
        public void onSkippedVideo() {
            Logger2.log(String.format("%s proxy %s", TAG, "onSkippedVideo"));
            if (adListener != null) {
                adListener.onSkippedVideo();
            }
        }
    };

}
