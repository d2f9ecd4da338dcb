/*
 * Loads, caches and shows a single splash ad through the ObvaDex mediation SDK, using one shared
 * slot in the AdCache singleton. loadSplash returns early while a load is in progress, shows a
 * ready cached ad via checkAndShow, or starts a real request. That request's callbacks mark the ad
 * loaded, record tracking events, and forward events to both the caller's listener and the
 * listener stored in AdCache. Showing runs checkAndShow, then showAfterDelay one second later,
 * then clears the slot another second later. Dismissal clears the slot and immediately preloads
 * the next ad.
 */
package com.dn.sdk.optimize.loader;

import android.app.Activity;
import android.view.View;

import com.dn.sdk.ad.OptimizeSplashAd;
import com.dn.sdk.listener.DnOptimizeSplashAdListener;
import com.dn.sdk.loadAd.OptimizeAdLoadManager;
import com.dn.sdk.loadAd.RequestInfo;
import com.obvadex.ads.mediation.v2.api.ObvaDexAdManagerHolder;
import com.obvadex.ads.mediation.v2.api.ObvaDexAdNative;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.dn.sdk.optimize.cache.AdCache;
import com.dn.sdk.optimize.log.Logger2;
import com.dn.sdk.optimize.track.AdEventTracker;
import com.dn.sdk.optimize.track.AdTracker;
import com.dn.sdk.optimize.track.AdType;

public class PreLoadSplashAd {

    public PreLoadSplashAd() {
        Logger2.log("********************OptimizePreLoadSplashAd*********************");
    }

    /**
     * isShow only matters when a ready ad is already cached; a fresh load never shows anything by
     * itself and only fills the cache. splashListener may be null.
     */
    public void loadSplash(Activity activity, RequestInfo requestInfo, boolean isShow, DnOptimizeSplashAdListener splashListener) {
        // One tracker per request, so close, show and click events are reported against this
        // request's info.
        AdTracker tracker = new AdEventTracker(requestInfo, AdType.SPLASH, "adLoading");

        // Measured sizes are 0 until the container has been laid out, so an unmeasured container
        // gives a zero express view size.
        ObvaDexAD obvaDexAD = new ObvaDexAD.Builder()
                .setPositionId(requestInfo.getPositionIdMain())
                .setExpressViewWidth(requestInfo.getAdContainer().getMeasuredWidth())
                .setExpressViewHeight(requestInfo.getAdContainer().getMeasuredHeight())
                .setView(requestInfo.getAdContainer())
                .setTimeOut(requestInfo.getTimeOut())
                .build();

        Logger2.log("OptimizeSdk OptimizePreLoadSplashAd loadSplash positionId: " + requestInfo.getPositionIdMain() + ", activity: " + activity);
        Logger2.log("OptimizeSdk OptimizePreLoadSplashAd container with: " + requestInfo.getAdContainer().getMeasuredWidth() + ", activity: " + activity);

        AdCache adCache = AdCache.Holder.INSTANCE;
        OptimizeSplashAd splashAd = adCache.splashAd;
        // A load is already in flight, so the method returns without showing or notifying anyone,
        // whatever isShow is.
        if (splashAd != null && splashAd.isLoading()) {
            // 正在加载中...
            Logger2.log("OptimizeSdk OptimizePreLoadSplashAd loading immShow: " + isShow);
            return;
        }
        if (splashAd != null && splashAd.isReady()) {
            // 有效广告...
            Logger2.log("OptimizeSdk OptimizePreLoadSplashAd cache valid isShow : " + isShow);
            if (isShow) {
                // 立刻显示
                Activity loadActivity = splashAd.getActivity();
                Logger2.log("OptimizeSdk OptimizePreLoadSplashAd AssistActivity: " + loadActivity);
                checkAndShow(splashAd, loadActivity);
            }
            return;
        }
        // 真正加载广告
        Logger2.log("OptimizeSdk OptimizePreLoadSplashAd real loadAd activity: " + activity);
        ObvaDexAdNative adNative = ObvaDexAdManagerHolder.get().createObvaDexAdNative();
        splashAd = new OptimizeSplashAd(activity, requestInfo, adNative);
        // The ad is marked loading and stored before the request starts, so a second loadSplash
        // call arriving before the callback takes the early return above.
        splashAd.setLoading(true);

        adCache.splashAd = splashAd;

        if (requestInfo.getAdContainer() != null) {
            // Clears the container so views from an earlier splash do not remain when the new
            // request renders into it.
            requestInfo.getAdContainer().removeAllViews();
        }

        adNative.loadSplashAd(activity, obvaDexAD, new ObvaDexAdNative.SplashListener() {
            @Override
            public void onAdLoad() {
                Logger2.log("OptimizeSdk OptimizePreLoadSplashAd onAdLoad");
                if (splashListener != null) splashListener.onAdLoad();
                // Only marks the ad loaded in the cache; showing it is left to a later loadSplash
                // call with isShow true.
                cacheSplash(activity, adNative, requestInfo);
            }

            @Override
            public void onAdDismissed() {
                Logger2.log("OptimizeSdk OptimizePreLoadSplashAd onADDismissed");
                ((AdEventTracker) tracker).track("adClose");
                if (splashListener != null) splashListener.onAdDismissed();
                DnOptimizeSplashAdListener listener = AdCache.Holder.INSTANCE.splashListener;
                if (listener != null) {
                    listener.onAdDismissed();
                }
                // Emptying the slot first makes the loadSplash calls below skip both early returns
                // and take the real-load path.
                clearCachedAd();

                // Dismissal chains a preload. If the main activity and splash container are both
                // registered, the request is retargeted to them; otherwise the original activity
                // and container are reused if the container exists. isShow is false and no
                // listener is passed, so the new ad is only cached.
                Activity reloadActivity = activity;
                //判断是否在前台预加载
                if (OptimizeAdLoadManager.getInstance().mainActivity != null
                        && OptimizeAdLoadManager.getInstance().splashContainer != null) {
                    //预加载 且动态视图不为空,去预加载展示开屏广告

                    requestInfo.setAdContainer(OptimizeAdLoadManager.getInstance().splashContainer);
                    reloadActivity = OptimizeAdLoadManager.getInstance().mainActivity;
                    loadSplash(reloadActivity, requestInfo, false, null);
                } else if (requestInfo.getAdContainer() != null) {
                    loadSplash(reloadActivity, requestInfo, false, null);
                }
                View adContainer = OptimizeAdLoadManager.getInstance().splashContainer;
                if (adContainer != null) {
                    adContainer.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onAdExposure() {
                Logger2.log("OptimizeSdk OptimizePreLoadSplashAd onAdExposure");
                ((AdEventTracker) tracker).track("adShow");
                if (splashListener != null) {
                    splashListener.onAdExposure();
                }
                // Exposure goes to the per-call listener and then to the listener stored in
                // AdCache; both are called when both exist, even if they are the same object.
                DnOptimizeSplashAdListener listener = AdCache.Holder.INSTANCE.splashListener;
                if (listener != null) {
                    listener.onAdExposure();
                }
            }

            @Override
            public void onAdClicked() {
                Logger2.log("OptimizeSdk OptimizePreLoadSplashAd onAdClicked");
                ((AdEventTracker) tracker).track("adClick");
                DnOptimizeSplashAdListener listener = AdCache.Holder.INSTANCE.splashListener;
                if (listener != null) {
                    listener.onAdClicked();
                }
                if (splashListener != null) splashListener.onAdClicked();
            }

            @Override
            public void onAdError(int code, String msg) {
                Logger2.log("OptimizeSdk OptimizePreLoadSplashAd onAdError, errMsg: " + msg);

                if (splashListener != null) {
                    // Passes 0 rather than the SDK's code, so the caller receives only the
                    // message.
                    splashListener.onAdError(0, msg);
                }
                View adContainer = OptimizeAdLoadManager.getInstance().splashContainer;
                if (adContainer != null) {
                    adContainer.setVisibility(View.INVISIBLE);
                }

                // Reads whatever ad is in the shared slot now, not necessarily the one this
                // request created, and marks it not loaded while leaving it cached.
                OptimizeSplashAd splashAd = AdCache.Holder.INSTANCE.splashAd;
                if (splashAd != null) {
                    splashAd.setLoaded(false);
                }
            }

            @Override
            public void onAdShow() {
                Logger2.log("OptimizeSdk OptimizePreLoadSplashAd onAdShow");
                if (splashListener != null) {
                    splashListener.onAdShow(requestInfo.getPositionIdMain());
                }
                DnOptimizeSplashAdListener listener = AdCache.Holder.INSTANCE.splashListener;
                if (listener != null) {
                    listener.onAdShow(requestInfo.getPositionIdMain());
                }
            }

            @Override
            public void onAdStatus(int status,Object obj) {
                Logger2.log("OptimizeSdk OptimizePreLoadSplashAd onAdStatus");
                if (splashListener != null) {
                    splashListener.onAdStatus(status,obj);
                }
                DnOptimizeSplashAdListener listener = AdCache.Holder.INSTANCE.splashListener;
                if (listener != null) {
                    listener.onAdStatus(status,obj);
                }
            }
        });
    }

    /**
     * 缓存开屏广告 <br/>
     * 1.要求同一时刻最多缓存一条记录
     * 2.新缓存会覆盖之前的缓存
     */
    private void cacheSplash(Activity activity, ObvaDexAdNative adNative, RequestInfo requestInfo) {
        // Reuses the instance stored when the load started. A new one is built only if the slot
        // was emptied meanwhile, for example by a dismissal or clearCachedAd. Either way, the slot
        // ends up holding this one ad.
        AdCache adCache = AdCache.Holder.INSTANCE;
        OptimizeSplashAd splashAd = adCache.splashAd;
        if (splashAd == null) {
            splashAd = new OptimizeSplashAd(activity, requestInfo, adNative);
        }
        // 广告有效
        splashAd.setLoaded(true);
        adCache.splashAd = splashAd;
    }

    /**
     * Shows only when three conditions hold: the ad was loaded on the main activity, that activity
     * (or no known activity) is on top, and a splash container is registered. In any other case it
     * returns without showing.
     */
    public final void checkAndShow(OptimizeSplashAd splashAd, Activity loadActivity) {
        String mainActivityName = OptimizeAdLoadManager.getInstance().mainActivityName;
        Activity topActivity = OptimizeAdLoadManager.getInstance().topActivity;
        Logger2.log("OptimizeSdk OptimizePreLoadSplashAd checkAndShow loadActivity : " + loadActivity + ",topActivity: " + topActivity);
        if (topActivity != null) {
            Logger2.log("OptimizeSdk OptimizePreLoadSplashAd checkAndShow mainActivityName : " + mainActivityName + ",topActivity: " + topActivity.getClass().getSimpleName());
        }
        // 判断广告加载Activity是否为主Activity
        if (loadActivity != null && mainActivityName.contains(loadActivity.getClass().getSimpleName())) {
            // Names match by substring on the simple class name. For example, a mainActivityName
            // of "com.app.MainActivity" accepts an activity whose simple name is "MainActivity".
            // An unknown top activity does not block the show.
            if (topActivity != null && !mainActivityName.contains(topActivity.getClass().getSimpleName())) {
                Logger2.log("OptimizeSdk OptimizePreLoadSplashAd checkAndShow mainActivityName 不是顶层Activity ，不展示开屏");
                return;
            }
            View adContainer = OptimizeAdLoadManager.getInstance().splashContainer;
            Logger2.log("OptimizeSdk OptimizePreLoadSplashAd checkAndShow adContainer: " + adContainer);
            if (adContainer != null) {
                DnOptimizeSplashAdListener listener = AdCache.Holder.INSTANCE.splashListener;
                if (listener != null) {
                    listener.onAdLoad();
                }
                // The global listener gets onAdLoad and the container is made visible first; the
                // actual show is posted one second later on the manager's handler.
                adContainer.setVisibility(View.VISIBLE);
                OptimizeAdLoadManager.getInstance().mHandler
                        .postDelayed(() -> {
                            showAfterDelay(splashAd);
                        }, 1000L);
            }
        }
    }

    /**
     * The ad is shown now, and the cache slot is emptied one second later, so the next loadSplash
     * starts a fresh request instead of reshowing this ad.
     */
    public static void showAfterDelay(OptimizeSplashAd splashAd) {
        splashAd.showAd();
        Logger2.log("OptimizeSdk OptimizePreLoadSplashAd checkAndShow postDelayed show splashAd");
        OptimizeAdLoadManager.getInstance().mHandler
                .postDelayed(PreLoadSplashAd::clearCachedAd, 1000L);
    }

    /**
     * 开屏展示完成，释放内存（下次重新缓存）
     */
    public static void clearCachedAd() {
        // Dropping the reference makes the next loadSplash skip both early returns and request a
        // new ad.
        AdCache.Holder.INSTANCE.splashAd = null;
    }
}
