/*
 * Loads template feed ads and keeps a queue of preloaded ones in the process-wide
 * AdCache.Holder.INSTANCE.feedTemplateAds. loadAd serves the oldest cached OptimizeFeedTemplateAd
 * if one is queued, attaching the caller's listener to it. Otherwise it calls loadTemplateAd for a
 * live request whose listener logs, tracks and forwards events. With isPreLoad true,
 * loadTemplateAd fills the cache instead, through the listener of a new OptimizeFeedTemplateAd. A
 * refill is started when the queue becomes empty, after a cached ad is served or a live ad is
 * shown, but only while OptimizeAdLoadManager's isOpenFeedTemplateCache flag is set.
 */
package com.dn.sdk.optimize.loader;

import android.app.Activity;
import android.view.View;

import com.dn.sdk.ad.OptimizeFeedTemplateAd;
import com.dn.sdk.listener.DnOptimizeFeedTemplateAdListener;
import com.dn.sdk.loadAd.OptimizeAdLoadManager;
import com.dn.sdk.loadAd.RequestInfo;
import com.dn.sdk.optimize.cache.AdCache;
import com.dn.sdk.optimize.log.Logger2;
import com.dn.sdk.optimize.track.AdEventTracker;
import com.dn.sdk.optimize.track.AdType;
import com.obvadex.ads.mediation.v2.api.ObvaDexAdManagerHolder;
import com.obvadex.ads.mediation.v2.api.ObvaDexAdNative;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;

import java.util.LinkedList;
import java.util.List;

/**
 * 信息流模板广告加载器
 */

public class FeedTemplateAdLoader {

    public String tag;

    {
        tag = "h";
    }

    public FeedTemplateAdLoader() {
        Logger2.log("************OptimizeLoadFeedTemplateAd******************");
    }

    /**
     * 加载信息流模板广告
     *
     * @param homeActivity activity
     * @param info         {@link RequestInfo}
     * @param listener     {@link DnOptimizeFeedTemplateAdListener}
     */
    public void loadAd(final Activity homeActivity, RequestInfo info, final DnOptimizeFeedTemplateAdListener listener) {
        // Without a listener nothing is loaded, not even from the cache, so the queue is left
        // untouched.
        if (listener == null) {
            return;
        }
        LinkedList<OptimizeFeedTemplateAd> ads = AdCache.Holder.INSTANCE.feedTemplateAds;
        // A non-empty queue always takes the cache path; only an empty queue leads to a live load
        // bound to this listener.
        if (ads != null && ads.size() > 0) {
            OptimizeFeedTemplateAd cacheAd = ads.pollFirst();
            // An entry is used only if it has a view; an entry without one has already been
            // removed by pollFirst and no callback follows.
            if (cacheAd != null && cacheAd.getView() != null) {
                Logger2.log(String.format("%s OptimizeLoadFeedTemplateAd loadAd from cache ", tag));
                cacheAd.setListener(listener);
                // The listener is attached to the cached ad first, then its view is delivered
                // synchronously within this call.
                listener.onAdLoad(cacheAd.getView());
                // Example: with one queued ad, pollFirst leaves size 0, so with the flag on a
                // preload starts with no listener; with two queued ads, one remains and nothing is
                // loaded.
                if (ads.size() == 0 && OptimizeAdLoadManager.getInstance().isOpenFeedTemplateCache) {
                    //缓存池为空，去加载一个广告
                    loadTemplateAd(homeActivity, info, true, null);
                }
            }
        } else {
            loadTemplateAd(homeActivity, info, false, listener);
        }
    }

    /**
     * isPreLoad chooses where results go: true sends them to a new OptimizeFeedTemplateAd's
     * template listener and ignores listener, while false wires them to listener through the
     * anonymous class below.
     */
    public void loadTemplateAd(final Activity activity, RequestInfo info, final boolean isPreLoad, final DnOptimizeFeedTemplateAdListener listener) {
        Logger2.log(String.format("%s OptimizeLoadFeedTemplateAd loadAd activity: %s", tag, activity));
        // Only the non-preload listener below uses this tracker.
        AdEventTracker tracker = new AdEventTracker(info, AdType.NEWS_FEED_TEMPLATE, "adActivity");
        // Every live or preload request carries width, height and ad count from RequestInfo,
        // unlike the plain feed request.
        ObvaDexAD obvaDexAdParams = new ObvaDexAD.Builder()
                .setPositionId(info.getPositionIdMain())
                .setExpressViewWidth(info.getWidth())
                .setExpressViewHeight(info.getHeight())
                .setAdCount(info.getAdCount())
                .build();
        Logger2.log(String.format("%s  OptimizeLoadFeedTemplateAd loadAd positionId: %s isPreLoad： %s", tag, info.getPositionIdMain(), isPreLoad));
        ObvaDexAdNative adNative = ObvaDexAdManagerHolder.get().createObvaDexAdNative();
        if (isPreLoad) {
            // In this branch the tracker and listener of this call are never used; loaded ads are
            // handled entirely by the new OptimizeFeedTemplateAd's listener.
            adNative.loadTemplate(activity, obvaDexAdParams, new OptimizeFeedTemplateAd().getObvaDexTemplateListener());
        } else {
            adNative.loadTemplate(activity, obvaDexAdParams, new ObvaDexAdNative.ObvaDexTemplateListener() {
                /**
                 * 广告被点击
                 */
                @Override
                public void onAdClicked() {
                    Logger2.log(String.format("%s  OptimizeLoadFeedTemplateAd onAdClicked", tag));
                    tracker.track("adClick");
                    if (listener != null) {
                        listener.onAdClicked();
                    }
                }

                /**
                 * 广告关闭
                 */
                @Override
                public void onAdClose() {
                    Logger2.log(String.format("%s  OptimizeLoadFeedTemplateAd onAdClose", tag));
                    tracker.track("adClose");
                    if (listener != null) {
                        listener.onAdClose();
                    }
                }

                /**
                 * 错误回调
                 *
                 * @param code 错误码
                 * @param msg  错误信息
                 */
                @Override
                public void onAdError(int code, String msg) {
                    Logger2.log(String.format("%s  OptimizeLoadFeedTemplateAd onAdError  %s", tag, msg));
                    if (listener != null) {
                        listener.onAdError(0, msg);
                    }
                }

                /**
                 * 广告被曝光
                 */
                @Override
                public void onAdExposure() {
                    Logger2.log(String.format("%s  OptimizeLoadFeedTemplateAd onAdExposure", tag));
                    tracker.track("adShow");
                    if (listener != null) {
                        listener.onAdExposure();
                    }
                }

                @Override
                public void onAdLoad(List<View> list) {
                    Logger2.log(String.format("%s  OptimizeLoadFeedTemplateAd onAdLoad", tag));
                    // While mIsBreakFeedTemplate is set, loaded views are queued in the cache
                    // instead of delivered, so this caller gets no onAdLoad from this request and
                    // a later loadAd call can serve them.
                    if (OptimizeAdLoadManager.getInstance().mIsBreakFeedTemplate) {
                        OptimizeFeedTemplateAd ad = new OptimizeFeedTemplateAd();
                        ad.setView(list);
                        AdCache.Holder.INSTANCE.feedTemplateAds.add(ad);
                    } else {
                        if (listener != null) {
                            // Delivered as received, with no check for an empty list.
                            Logger2.log(String.format("%s  OptimizeLoadFeedTemplateAd onAdLoad listSize: %s", tag, list.size()));
                            listener.onAdLoad(list);
                        }
                    }
                }

                @Override
                public void onAdShow() {
                    Logger2.log(String.format("%s  OptimizeLoadFeedTemplateAd onAdShow", tag));
                    // Both onAdShow and onAdExposure record adShow through the same tracker.
                    tracker.track("adShow");
                    if (listener != null) {
                        listener.onAdShow();
                    }
                    LinkedList<OptimizeFeedTemplateAd> ads = AdCache.Holder.INSTANCE.feedTemplateAds;
                    // After a live ad shows, a refill starts only when the queue is empty and
                    // caching is on, e.g. size 0 with the flag true loads one, while any queued
                    // entry skips it. The refill uses the cache listener, not this one, so it does
                    // not come back through this method.
                    if (ads != null && ads.size() == 0 && OptimizeAdLoadManager.getInstance().isOpenFeedTemplateCache) {
                        //缓存池为空，去加载一个广告
                        loadTemplateAd(activity, info, true, null);
                    }
                }

                @Override
                public void onAdStatus(int statusCode, Object data) {
                    // Status is forwarded unchanged and is neither logged nor tracked.
                    if (listener != null) {
                        listener.onAdStatus(statusCode, data);
                    }
                }
            });
        }
    }

}
