/*
 * Keeps one reward-video ad cached and plays it when asked. loadRewardVideo first checks the
 * cached ad's loading and ready state: a load in progress only shows the loading dialog, a ready
 * ad is shown at once for play-now calls, and otherwise a new load starts with adCacheListener as
 * its callback. That callback turns a cache success into a ready OptimizeRewardVideoAd and
 * forwards events to the saved client listener. After each show it clears the cache and starts a
 * silent preload of the next ad. adShown and adErrored are reset for each show and checked by a
 * watchdog that reports an error if no callback arrives in time.
 */
package com.dn.sdk.optimize.loader;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.dn.sdk.OptimizeLoadingDialog;
import com.dn.sdk.ad.OptimizeRewardVideoAd;
import com.dn.sdk.listener.DnOptimizeRewardVideoListener;
import com.dn.sdk.loadAd.OptimizeAdLoadManager;
import com.dn.sdk.loadAd.RequestInfo;
import com.obvadex.ads.mediation.v2.api.ObvaDexAdManagerHolder;
import com.obvadex.ads.mediation.v2.api.ObvaDexAdNative;
import com.obvadex.ads.mediation.v2.common.global.DnGlobalConfigParams;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.dn.sdk.optimize.log.Logger2;
import com.dn.sdk.optimize.log.MainThreadHolder;

/**
 * 预加载激励视频（单例）
 * */

public class PreloadRewardVideo {
    public boolean playNowCached = false;//是否是激励视频加载后立即播放的情况
    public Activity activity;    //加载时使用的Activity
    /**
     * Request of the latest load call, reused when the ad object is rebuilt on cache success and
     * when onAdShow starts the next preload.
     */
    public RequestInfo requestInfo;

    /**
     * Client callback target, replaced only by play-now calls with a non-null listener, so
     * preloads keep forwarding to the last play-now caller.
     */
    public DnOptimizeRewardVideoListener listener;
    /**
     * Cached ad whose isLoading and isReady state drives the cache check in loadRewardVideo;
     * created lazily there and rebuilt on cache success when not ready.
     */
    public OptimizeRewardVideoAd rewardVideoAd;
    /**
     * Set on each new load and handed to the rebuilt ad object so it can show the cached video.
     */
    public ObvaDexAdNative adNative;                // 用于加载激励视频的DoNewsAdNative

    /**
     * Holder-class idiom: instance is created when InstanceHolder is first used, and class
     * initialisation makes that happen once.
     */
    public static final class InstanceHolder {
        public static final PreloadRewardVideo instance = new PreloadRewardVideo();
    }

    public boolean cacheCleared = false;//安全模块回调100时置为true，清理缓存时重置

    public OptimizeLoadingDialog loadingDialog = null;//加载中弹窗
    public boolean adShown = false;            // 是否已收到展示、点击、关闭或奖励回调

    public boolean showRequested = false;      // 是否已调用展示
    public boolean adErrored = false;          // 是否回调过onAdError
    /**
     * Zero until the first forwarded close, so the first onAdClose always passes the 5000 ms
     * check.
     */
    public long lastCloseTime = 0L;            // 上次onAdClose回调时间

    /**
     * Serves both preloads (isPlayNow false) and play requests. The listener and playNowCached are
     * updated before the cache check so an in-flight or ready ad reports to the right caller, and
     * a new request starts only when the ad is neither loading nor ready.
     */
    public void loadRewardVideo(Activity activity, final RequestInfo requestInfo, boolean isPlayNow, DnOptimizeRewardVideoListener nativeListener) {
        Logger2.log("********************************OptimizePreLoadRewardVideoAd*************************************");
        this.requestInfo = requestInfo;

        Logger2.log("OptimizePreLoadRewardVideoAd loadRewardAd positionId: " + requestInfo.getPositionIdMain());
        Logger2.log("OptimizePreLoadRewardVideoAd loadRewardAd activity Name: " + activity);

        // 只有立即播放时才保存listener
        if (nativeListener != null && isPlayNow) {
            listener = nativeListener;
        }
        // rewardVideoAd初始化
        if (rewardVideoAd == null) {
            Logger2.log("OptimizePreLoadRewardVideoAd rewardVideoAd Object is null, OptimizeSdk need new object");
            // Created with a null ad native; until a cache success rebuilds it around adNative, it
            // is used here for its loading and loaded flags.
            rewardVideoAd = new OptimizeRewardVideoAd(activity, requestInfo, null);
        }
        // Preloads get a fixed 15000 ms timeout, play-now calls keep the caller's; the request
        // built below adds 1000, so a preload asks for 16000 ms.
        if (!isPlayNow) {
            Logger2.log("OptimizePreLoadRewardVideoAd checkCache this request is not playNow ,so need set timeout");
            // 如果不是播放，则走超时逻辑
            requestInfo.setTimeOut(15000);
        }
        // Example: a play-now call starts a load and sets playNowCached true, then a preload call
        // arrives while it is still loading; keeping the flag true lets the pending cache success
        // still play the video.
        if (playNowCached && rewardVideoAd.isLoading()) {
            Logger2.log("OptimizePreLoadRewardVideoAd checkCache this request is playNow and loading,rewardCacheSuccessAndPlayNow : " + playNowCached);
            // 正在为立即播放加载时，不修改该状态
        } else {
            playNowCached = isPlayNow;
        }
        Logger2.log("OptimizePreLoadRewardVideoAd checkCache rewardCacheSuccessAndPlayNow values is：" + playNowCached + "  isPlayNow values is: " + isPlayNow);

        //------------------------------------------checkCache start---------------------------------------------------------
        boolean cacheHandled;
        // Loading is checked before ready, so a second call during a load never starts another
        // request; it only shows the dialog for play-now callers.
        if (rewardVideoAd != null && rewardVideoAd.isLoading()) {
            // 判断当前是否在加载激励视频，如果在加载则既不缓存，也不展示即可
            showLoadingDialog(requestInfo, isPlayNow);
            Logger2.log("OptimizePreLoadRewardVideoAd checkCache rewardVideo is loading ,positionId is:" + requestInfo.getPositionIdMain());
            cacheHandled = true;
        } else if (rewardVideoAd != null && rewardVideoAd.isReady()) {
            // 判断当前是否已经加载了激励视频，如果已经加载过，看是不是走加载逻辑，如果是走callback，如果不走则什么也不干
            if (isPlayNow) {
                Logger2.log("OptimizePreLoadRewardVideoAd checkCache rewardVideo isReady and playNow");
                // Load callbacks are skipped while cacheCleared is true, that is after an
                // onAdStatus 100 and before the next cleanRewardVideoCache.
                if (listener != null && !cacheCleared) {
                    listener.onAdLoad();
                    listener.onVideoCached();
                    Logger2.log("OptimizePreLoadRewardVideoAd checkCache rewardVideo callback onAdLoad onVideoCached");
                }
                // The dialog goes up before showRewardVideoAd so the watchdog armed there can
                // close it.
                showLoadingDialog(requestInfo, true);
                showRewardVideoAd();
            } else {
                Logger2.log("OptimizePreLoadRewardVideoAd checkCache rewardVideo not playNow,缓存中的激励视频还未消费, positionId: " + requestInfo.getPositionIdMain());
            }
            cacheHandled = true;
        } else {
            cacheHandled = false;
        }
        // 正在加载或已有缓存时直接返回，否则走下面的加载
        if (cacheHandled) {
            Logger2.log("OptimizePreLoadRewardVideoAd check Cache,RewardVideo is loading so return and wait");
            return;
        } else {
            Logger2.log("OptimizePreLoadRewardVideoAd check Cache return false");
        }
        //------------------------------------------checkCache on end---------------------------------------
        showLoadingDialog(requestInfo, isPlayNow); //设置dialog参数，UI：这里展示是只有isPlayNow = true才做的

        // 构建DoNewsAD
        ObvaDexAD obvaDexAd = new ObvaDexAD.Builder()
                .setPositionId(requestInfo.getPositionIdMain())
                .setTimeOut(requestInfo.getTimeOut() + 1000)
                .setRewardAmount(1)
                .setOrientation(1)
                .setRewardName("金币").build();

        // Stored only when a real request starts, so onVideoCached and onAdShow use the activity
        // of that request.
        this.activity = activity;
        // Marked loading before the async request so calls made before its callbacks hit the
        // loading branch instead of starting a duplicate load.
        rewardVideoAd.setRewardVideoAdLoading(true);
        Logger2.log("OptimizePreLoadRewardVideoAd set rewardVideoAdLoading is true adn loadRewardVideo");
        rewardVideoAd.setActivity(activity);

        // A fresh ad native per request, kept in adNative for the ad object rebuilt on success.
        adNative = ObvaDexAdManagerHolder.get().createObvaDexAdNative();
        adNative.loadRewardVideo(activity, obvaDexAd, adCacheListener);
    }

    /**
     * Shows the cached ad and arms a watchdog. The ad object's loading and loaded flags are
     * cleared first, so a loadRewardVideo call during playback finds neither state and starts a
     * new request.
     */
    public final void showRewardVideoAd() {
        Logger2.log("OptimizePreLoadRewardVideoAd call showRewardVideoAd method");
        if (rewardVideoAd != null) {
            // Per-show flags: callbacks set adShown or adErrored, and the watchdog below reads
            // them.
            showRequested = true;
            adShown = false;
            adErrored = false;
            Logger2.log("OptimizePreLoadRewardVideoAd showRewardVideoAd activity is: " + rewardVideoAd.getActivity());

            rewardVideoAd.setRewardVideoAdLoading(false);
            rewardVideoAd.setRewardVideoLoaded(false);
            rewardVideoAd.setActivity(null);
            Logger2.log("OptimizePreLoadRewardVideoAd call showRewardVideoAd set rewardVideoAdLoading is false and rewardVideoLoaded is fasle, activity is null");
            rewardVideoAd.showAd();
            // 超过配置的回调超时时间仍没有回调，则认为错误
            MainThreadHolder.mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The dialog is closed when the timer fires, whatever the outcome.
                    if (loadingDialog != null) {
                        loadingDialog.dismissCusDialog();
                    }
                    // No show-type callback and no error arrived in time. Example: a configured
                    // value of 10 gives a 10000 ms delay, after which the cache is cleared and the
                    // client gets error 90001.
                    if (!adShown && !adErrored) {
                        Logger2.log("OptimizePreLoadRewardVideoAd call showRewardVideoAd rewardVideoAdIsShow is false, cleanRewardVideoCache");
                        cleanRewardVideoCache(PreloadRewardVideo.this);
                        if (listener != null) {
                            listener.onAdError(90001, "DnSdk not return nothingCallback after call showMethod,time is: " + DnGlobalConfigParams.getInstance().rewardVideoCallBackTimeOut * 1000);
                        }
                    }
                }
            }, DnGlobalConfigParams.getInstance().rewardVideoCallBackTimeOut * 1000);
        }
    }

    public void showRewardVideoNow() {
        showRewardVideoAd();
    }

    /**
     * Static helper taking the instance explicitly; resets cacheCleared, closes the dialog and
     * destroys the cached ad. Called after a show, an error or a watchdog timeout.
     */
    public static void cleanRewardVideoCache(PreloadRewardVideo preloadAd) {
        Logger2.log("OptimizePreLoadRewardVideoAd call cleanRewardVideoCache method");
        preloadAd.cacheCleared = false;
        if (preloadAd.loadingDialog != null) {
            preloadAd.loadingDialog.dismissCusDialog();
        }

        if (preloadAd.rewardVideoAd != null) {
            Logger2.log("OptimizePreLoadRewardVideoAd call cleanRewardVideoCache rewardVideoAd is not null");
            // 释放广告
            preloadAd.rewardVideoAd.destroy();
            preloadAd.rewardVideoAd.setRewardVideoAdLoading(false);
            preloadAd.rewardVideoAd.setRewardVideoLoaded(true);
        }
    }

    /**
     * Callback for each request started by loadRewardVideo; show, click, close and reward events
     * set adShown, and events go to listener when one is saved.
     */
    public ObvaDexAdNative.RewardVideoADListener adCacheListener = new ObvaDexAdNative.RewardVideoADListener() {
        @Override
        public void onAdShow() {
            Logger2.log("OptimizePreLoadRewardVideoAd rewardVideoAdCacheListener onAdShow");
            if (listener != null) {
                listener.onAdShow();
            }
            adShown = true;

            cleanRewardVideoCache(PreloadRewardVideo.this);

            Activity mainActivity = OptimizeAdLoadManager.getInstance().mainActivity;
            // 优先使用主Activity预加载下一个广告
            Logger2.log("OptimizePreLoadRewardVideoAd call cacheNextAd method");
            // Preloads the next ad with a null listener, so the saved listener stays in place; the
            // main activity is preferred while alive, else the activity of the last request.
            loadRewardVideo(mainActivity != null && !mainActivity.isFinishing() ? mainActivity : activity,
                    requestInfo, false, null);
        }

        @Override
        public void onAdClose() {
            Logger2.log("OptimizePreLoadRewardVideoAd rewardVideoAdCacheListener onAdClose");
            // Counts as a show-type callback even when the duplicate check below stops it from
            // being forwarded.
            adShown = true;
            // 5秒内重复的onAdClose只回调一次
            if (System.currentTimeMillis() - lastCloseTime < 5000) {
                return;
            }
            // Updated only for forwarded closes. Example: closes at 1000 ms and 4000 ms forward
            // only the first; one at 7000 ms is 6000 ms after it and is forwarded.
            lastCloseTime = System.currentTimeMillis();
            if (listener != null) {
                listener.onAdClose();
            }
        }

        @Override
        public void onVideoCached() {
            Logger2.log("OptimizePreLoadRewardVideoAd rewardVideoAdCacheListener onVideoCached");
            // Passes the stored playNowCached, so a load that a play request joined while it was
            // in flight is shown on success.
            handleCacheSuccess(activity, playNowCached);
        }

        @Override
        public void onRewardVerify(final boolean rewardVerify) {
            Logger2.log("OptimizePreLoadRewardVideoAd rewardVideoAdCacheListener onRewardVerify");
            adShown = true;
            if (listener != null) {
                listener.onRewardVerify(rewardVerify);
            }
        }

        @Override
        public void onAdError(int errCode, String errMsg) {
            Logger2.log("OptimizePreLoadRewardVideoAd rewardVideoAdCacheListener onAdError,errCode: " + errCode + ", errMsg: " + errMsg);
            // Marks the show as failed so an armed watchdog stays silent.
            adErrored = true;

            if (loadingDialog != null) {
                loadingDialog.dismissCusDialog();
            }
            // The cache is cleared before the client hears the error, so a retry made from inside
            // onAdError sees the cleared state.
            cleanRewardVideoCache(PreloadRewardVideo.this);
            if (listener != null) {
                listener.onAdError(errCode, errMsg);
            }
        }

        @Override
        public void onAdStatus(final int resultCode, final Object obj) {
            Logger2.log("OptimizePreLoadRewardVideoAd rewardVideoAdCacheListener onAdStatus code values is: " + resultCode);

            // Status 100 marks the ad ready as a cache success does, but sets cacheCleared and
            // closes the dialog after 2000 ms instead of playing.
            if (resultCode == 100) {
                cacheCleared = true;
                Logger2.log("OptimizePreLoadRewardVideoAd rewardVideoAdCacheListener 安全模块 resultCode is 100 and cacheSuccess,isPlayNow values is: " + playNowCached);
                // A ready ad object is kept; otherwise it is rebuilt around the adNative that ran
                // this request.
                if (!rewardVideoAd.isReady()) {
                    Logger2.log("OptimizePreLoadRewardVideoAd rewardVideoAdCacheListener 安全模块 resultCode is 100 and cacheSuccess,rewardVideoAd isReady values is: " + rewardVideoAd.isReady());
                    rewardVideoAd = new OptimizeRewardVideoAd(activity, requestInfo, adNative);
                }
                rewardVideoAd.setRewardVideoAdLoading(false);
                rewardVideoAd.setRewardVideoLoaded(true);
                Logger2.log("OptimizePreLoadRewardVideoAd cacheSuccess 安全模块 resultCode is 100 set rewardVideoAdLoading is false and rewardVideoLoaded is true");

                // 延迟2秒之后再关闭加载弹窗
                MainThreadHolder.mainHandler.postDelayed(new PreloadDismissTask(PreloadRewardVideo.this), 2000L);
            }

            // Among status codes only 10 reaches the client listener; 100 is handled above and the
            // rest are only logged.
            if (resultCode == 10) {
                if (listener != null) {
                    listener.onAdStatus(resultCode, obj);
                }
            }
        }

        @Override
        public void onAdLoad() {
            // Forwarded only for play-now loads, so preloads stay silent toward the client.
            if (listener != null && playNowCached) {
                listener.onAdLoad();
            }
            Logger2.log("OptimizePreLoadRewardVideoAd rewardVideoAdCacheListener onAdLoad,rewardCacheSuccessAndPlayNow: " + playNowCached);
        }

        @Override
        public void onVideoComplete() {
            Logger2.log("OptimizePreLoadRewardVideoAd rewardVideoAdCacheListener onVideoComplete");
            if (listener != null) {
                listener.onVideoComplete();
            }
        }

        @Override
        public void onAdVideoClick() {
            Logger2.log("OptimizePreLoadRewardVideoAd rewardVideoAdCacheListener onAdVideoClick");
            adShown = true;
            if (listener != null) {
                listener.onAdVideoClick();
            }
        }
    };

    // 缓存成功
    public final void handleCacheSuccess(Activity activity, boolean isPlayNow) {
        // Reads the playNowCached field, not the parameter; onVideoCached passes that same field,
        // so both agree there.
        if (listener != null && playNowCached) {
            Logger2.log("OptimizePreLoadRewardVideoAd rewardVideoAdCacheListener cacheSuccess,isPlayNow values is: " + isPlayNow);
            listener.onVideoCached();
        }
        // A ready object is kept; otherwise a new one wraps adNative so it can show what was just
        // cached.
        if (!rewardVideoAd.isReady()) {
            rewardVideoAd = new OptimizeRewardVideoAd(activity, requestInfo, adNative);
        }
        rewardVideoAd.setRewardVideoAdLoading(false);
        rewardVideoAd.setRewardVideoLoaded(true);
        Logger2.log("OptimizePreLoadRewardVideoAd cacheSuccess set rewardVideoAdLoading is false and rewardVideoLoaded is true");

        // Plays only for play-now loads and only if status 100 has not set cacheCleared since the
        // last clean.
        if (isPlayNow) {
            //1.must be playNow 2. cacheCleared=false
            if (!cacheCleared) {
                // 延迟500ms再去展示激励视频
                Logger2.log("OptimizePreLoadRewardVideoAd cacheSuccess and playNow，so delayed 500 call showRewardVideo method");
                // The show runs 500 ms later on the manager's handler, after the flags above are
                // set.
                OptimizeAdLoadManager.getInstance().mHandler.postDelayed(this::showRewardVideoNow, 500L);
            }
        }
    }

    /**
     * Returns without effect when showDialog is false, the top activity is null or finishing, or
     * it is not a FragmentActivity. One dialog object is reused: an existing one is dismissed,
     * with failures swallowed, before it is set up and added again.
     */
    public final void showLoadingDialog(RequestInfo requestInfo, boolean showDialog) {
        Activity topActivity = OptimizeAdLoadManager.getInstance().topActivity;
        if (topActivity == null || topActivity.isFinishing() || !showDialog) {
            return;
        }
        if (topActivity instanceof FragmentActivity) {
            FragmentActivity activity = ((FragmentActivity) topActivity);
            if (loadingDialog == null) {
                loadingDialog = new OptimizeLoadingDialog();
            } else {
                try {
                    loadingDialog.dismissCusDialog();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            //设置dialog参数
            loadingDialog.setDismissOnBackPressed(false);
            // Timeout, view and text are reapplied from the given request each time, so the reused
            // dialog matches the latest call.
            loadingDialog.setLoadingTime(requestInfo.getDialogTimeout());
            loadingDialog.setContentView(requestInfo.getDialogView());
            loadingDialog.setloadingContent(requestInfo.getLoadingContent());
            //show dialog
            activity.getSupportFragmentManager()
                    .beginTransaction()
                    .add(loadingDialog, "")
                    .commitAllowingStateLoss();
        }
    }

}
