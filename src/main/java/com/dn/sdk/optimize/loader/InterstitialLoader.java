/*
 * Loads interstitial full-screen ads through the ObvaDex SDK and shows them, reusing ads parked in
 * AdCache. A non-preload call first tries the head of AdCache.interstitialFullAds and, if it
 * passes the checks, shows it with the caller's listener. Four seconds later it preloads another
 * ad if the queue is empty. Otherwise a fresh request is built from RequestInfo. A preload is
 * handed to an OptimizeInterstitialFullAd's own listener. A normal load goes through
 * InterstitialFullAdCallback, which forwards events to the caller, shows or queues the ad when it
 * is cached, and preloads the next ad after a show.
 */
package com.dn.sdk.optimize.loader;

import android.app.Activity;

import com.dn.sdk.ad.OptimizeInterstitialFullAd;
import com.dn.sdk.listener.OptimizeInterstitialFullListener;
import com.dn.sdk.loadAd.OptimizeAdLoadManager;
import com.dn.sdk.loadAd.RequestInfo;
import com.dn.sdk.optimize.cache.AdCache;
import com.dn.sdk.optimize.log.Logger2;
import com.dn.sdk.optimize.log.MainThreadHolder;
import com.obvadex.ads.mediation.v2.api.ObvaDexAdManagerHolder;
import com.obvadex.ads.mediation.v2.api.ObvaDexAdNative;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;

public class InterstitialLoader {

    /**
     * activity and requestInfo must be non-null, since the log line and buildObvaDexAd dereference
     * them; adListener may be null. With preload true the cache is skipped and a new load starts.
     */
    public void loadAndShowAd(final Activity activity, final RequestInfo requestInfo, boolean preload, final OptimizeInterstitialFullListener adListener) {


        Logger2.log(new StringBuilder("OptimizeSdk OptimizeInterstitialLoadFullAd loadAndShowAd activityName: ")
                .append(activity.getClass().getName()).toString());

        //如果不是是提前缓存.查询一次有没有缓存
        if (preload == false) {
            AdCache adCache = AdCache.Holder.INSTANCE;
            if (adCache.interstitialFullAds.size() > 0) {
                // pollFirst removes the head before it is checked. An entry whose activity is not
                // the current mainActivity, or whose cacheValid is false, is dropped rather than
                // put back, and a fresh load follows. Example: a queued ad cached under a main
                // activity that has since been recreated fails the reference check and is
                // discarded.
                OptimizeInterstitialFullAd fullAd = adCache.interstitialFullAds.pollFirst();
                Activity mainActivity = OptimizeAdLoadManager.getInstance().mainActivity;
                if (fullAd != null && fullAd.activity == mainActivity
                        && fullAd.cacheValid()) {

                    Logger2.log(new StringBuilder("OptimizeSdk OptimizeInterstitialLoadFullAd loadAndShowAd full hashCode: ")
                            .append(fullAd.hashCode()).toString());
                    // The caller's listener replaces the one on the cached object, and onAdLoad
                    // and onAdCached are sent at once because the ad is already loaded.
                    fullAd.adListener = adListener;
                    if (adListener != null) {
                        adListener.onAdLoad();
                        adListener.onAdCached();
                    }
                    fullAd.showAd();
                    fullAd.activity = null;

                    Logger2.log("OptimizeSdk OptimizeInterstitialLoadFullAd loadAndShowAd cacheValid fullAd.showAd");
                    //4s后检查缓存, 为空则预加载下一个
                    MainThreadHolder.mainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Reuses the activity and requestInfo captured from this call, with no
                            // listener.
                            if (AdCache.Holder.INSTANCE.interstitialFullAds.size() <= 0) {
                                Logger2.log("OptimizeSdk OptimizeInterstitialLoadFullAd loadAndShowAd interstitialFullAds size is 0");
                                new InterstitialLoader().loadAndShowAd(activity, requestInfo, true, null);
                            } else {
                                Logger2.log("OptimizeSdk OptimizeInterstitialLoadFullAd loadAndShowAd interstitialFullAds size 大于 0");
                            }
                        }
                    }, 4 * 1000);
                    // Skips the fresh load because the cached ad is being shown.
                    return;
                }
            }
        }

        // Reached when preloading, when the queue is empty, or when the polled head was rejected.
        ObvaDexAD obvaDexAD = buildObvaDexAd(requestInfo);
        // A new ObvaDexAdNative per request; the same instance is later used to show that ad,
        // whether directly or from the queue.
        ObvaDexAdNative adNative = ObvaDexAdManagerHolder.get().createObvaDexAdNative();
        //如果是预加载, 则创建一个请求
        if (preload) {
            OptimizeInterstitialFullAd fullObject = new OptimizeInterstitialFullAd(activity, adNative, true);
            Logger2.log(new StringBuilder("OptimizeSdk OptimizeInterstitialLoadFullAd loadAndShowAd preload is true, new fullObject and cache object, full hashCode: ")
                    .append(fullObject.hashCode()).toString());
            // Events go to the object's own listener, so neither InterstitialFullAdCallback nor
            // any caller listener takes part in a preload.
            adNative.loadInterstitialFullAd(activity, obvaDexAD, fullObject.interstitialFullAdListener);
            return;
        }

        // A normal load is wrapped in InterstitialFullAdCallback, which decides in onAdCached
        // whether to show now or queue the ad.
        Logger2.log("OptimizeSdk OptimizeInterstitialLoadFullAd loadAndShowAd preload is false, call mObvaDexAdNative show metho");

        // 不是预加载的话, 总要想法展示出来
        adNative.loadInterstitialFullAd(activity, obvaDexAD, new InterstitialFullAdCallback(
                activity, requestInfo,
                adNative,
                adListener));
    }


    /**
     * Copies only the position id, size, user id, reward name and amount, and orientation;
     * timeOut, adCount, ext and the views are not part of the request.
     */
    public final ObvaDexAD buildObvaDexAd(RequestInfo requestInfo) {
        return new ObvaDexAD.Builder()
                .setPositionId(requestInfo.getPositionIdMain())
                .setExpressViewWidth(requestInfo.getWidth())
                .setExpressViewHeight(requestInfo.getHeight())
                .setUserID(requestInfo.getUserId())
                .setRewardName(requestInfo.getRewardName())
                .setRewardAmount(requestInfo.getRewardNum())
                .setOrientation(requestInfo.getOrientation())
                .build();
    }


    /**
     * 插屏广告回调
     */
    public class InterstitialFullAdCallback implements ObvaDexAdNative.InterstitialFullAdListener {

        public Activity activity;
        public RequestInfo requestInfo;
        public ObvaDexAdNative mObvaDexAdNative;
        public OptimizeInterstitialFullListener listener;


        /**
         * An inner class, so each instance also keeps a reference to the InterstitialLoader that
         * created it.
         */
        public InterstitialFullAdCallback(Activity activity, RequestInfo requestInfo,
                                          ObvaDexAdNative mObvaDexAdNative,
                                          OptimizeInterstitialFullListener listener) {
            this.activity = activity;
            this.requestInfo = requestInfo;
            this.mObvaDexAdNative = mObvaDexAdNative;
            this.listener = listener;
        }


        /**
         * The caller hears onAdCached before the decision. When mIsBreakInterstitialFullAd is
         * false, the ad is shown at once on the same adNative. When it is true, the adNative is
         * wrapped and appended to the queue without this listener. A later non-preload
         * loadAndShowAd takes it from the head and attaches that call's listener, provided its
         * activity still matches mainActivity and cacheValid holds.
         */
        @Override
        public void onAdCached() {
            Logger2.log("OptimizeSdk OptimizeInterstitialLoadFullAd  ObvaDexAdNativeInterstitialFullAdListener onAdCached");
            if (listener != null) {
                listener.onAdCached();
            }
            //不是插页中状态, 直接显示
            if (OptimizeAdLoadManager.getInstance().mIsBreakInterstitialFullAd == false) {
                Logger2.log("OptimizeSdk OptimizeInterstitialLoadFullAd  ObvaDexAdNativeInterstitialFullAdListener onAdCached show not interrupt");
                // The null check lets a callback built without an adNative report events without
                // crashing.
                if (mObvaDexAdNative != null) {
                    mObvaDexAdNative.showInterstitialFullAd();
                }
            } else {
                //处在插页中,进行缓冲
                OptimizeInterstitialFullAd fullObject = new OptimizeInterstitialFullAd(activity, mObvaDexAdNative, true);
                // Appended at the tail, so queued ads are reused oldest first.
                AdCache.Holder.INSTANCE.interstitialFullAds.add(fullObject);
                Logger2.log("OptimizeSdk OptimizeInterstitialLoadFullAd  ObvaDexAdNativeInterstitialFullAdListener onAdCached show interrupt and cache Object,hashValues: " + fullObject.hashCode());
            }
        }

        /**
         * This and the remaining callbacks except onAdShow only log and forward to the listener
         * when it is non-null; none of them changes the cache or starts a load.
         */
        @Override
        public void onAdClicked() {
            Logger2.log("OptimizeSdk OptimizeInterstitialLoadFullAd  ObvaDexAdNativeInterstitialFullAdListener onAdClicked");
            if (listener != null) {
                listener.onAdClicked();
            }
        }

        @Override
        public void onAdClose() {
            Logger2.log("OptimizeSdk OptimizeInterstitialLoadFullAd  ObvaDexAdNativeInterstitialFullAdListener onAdClose");
            if (listener != null) {
                listener.onAdClose();
            }
        }

        @Override
        public void onAdComplete() {
            Logger2.log("OptimizeSdk OptimizeInterstitialLoadFullAd  ObvaDexAdNativeInterstitialFullAdListener onAdComplete");
            if (listener != null) {
                listener.onAdComplete();
            }
        }

        /**
         * No retry happens here; the error reaches only the listener.
         */
        @Override
        public void onAdError(int code, String msg) {
            Logger2.log("OptimizeSdk OptimizeInterstitialLoadFullAd  ObvaDexAdNativeInterstitialFullAdListener onAdError," + "errCode: " + code + ", errMsg: " + msg);
            if (listener != null) {
                listener.onAdError(code, msg);
            }
        }

        @Override
        public void onAdLoad() {
            Logger2.log("OptimizeSdk OptimizeInterstitialLoadFullAd  ObvaDexAdNativeInterstitialFullAdListener onAdLoad");
            if (listener != null) {
                listener.onAdLoad();
            }
        }

        /**
         * Each show through this callback starts exactly one preload with the same activity and
         * requestInfo. That preload uses the ad object's own listener, not this class, so it does
         * not chain further from here.
         */
        @Override
        public void onAdShow() {
            Logger2.log("OptimizeSdk OptimizeInterstitialLoadFullAd  ObvaDexAdNativeInterstitialFullAdListener onAdShow");
            if (listener != null) {
                listener.onAdShow();
            }
            //展示后预加载下一个全屏广告
            new InterstitialLoader().loadAndShowAd(activity, requestInfo, true, null);
        }

        @Override
        public void onAdShowFail(int code, String msg) {
            Logger2.log("OptimizeSdk OptimizeInterstitialLoadFullAd  ObvaDexAdNativeInterstitialFullAdListener onAdShowFail," + "errCode: " + code + ",errMsg: " + msg);
            if (listener != null) {
                listener.onAdShowFail(code, msg);
            }
        }


        @Override
        public void onAdStatus(int status, Object obj) {
            Logger2.log("OptimizeSdk OptimizeInterstitialLoadFullAd  ObvaDexAdNativeInterstitialFullAdListener onAdStatus, code: " + status);
            if (listener != null) {
                listener.onAdStatus(status, obj);
            }
        }

        @Override
        public void onAdVideoError(int code, String msg) {
            Logger2.log("OptimizeSdk OptimizeInterstitialLoadFullAd  ObvaDexAdNativeInterstitialFullAdListener onAdVideoError,"
                    + "errCode:  " + code + ", errMsg: " + msg);
            if (listener != null) {
                listener.onAdVideoError(code, msg);
            }
        }


        @Override
        public void onRewardVerify(boolean rewardVerify) {
            Logger2.log("OptimizeSdk OptimizeInterstitialLoadFullAd  ObvaDexAdNativeInterstitialFullAdListener onRewardVerify");
            if (listener != null) {
                listener.onRewardVerify(rewardVerify);
            }
        }

        @Override
        public void onSkippedVideo() {
            Logger2.log("OptimizeSdk OptimizeInterstitialLoadFullAd  ObvaDexAdNativeInterstitialFullAdListener onSkippedVideo");
            if (listener != null) {
                listener.onSkippedVideo();
            }
        }
    }

}
