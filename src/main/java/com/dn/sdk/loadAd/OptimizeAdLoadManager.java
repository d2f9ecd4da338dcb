/*
 * Single entry point for the app's ad requests, shared by the whole process. It turns reward
 * video, feed, banner, interstitial, full-screen interstitial, splash, feed template and draw
 * video requests into loads on the mediation SDK reached through ObvaDexAdManagerHolder, picking
 * an Activity and handing callbacks to per-format loader and relay classes. init must run first:
 * it stores the Application and default position ids, initialises the SDK once and registers
 * ActivityLifecycleHandler. Several methods read mainActivity, topActivity and splashContainer,
 * which this class never assigns itself, and taskId, which only loadSplash writes.
 */
package com.dn.sdk.loadAd;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.dn.sdk.OptimizeLoadingDialog;
import com.dn.sdk.ad.OptimizeInterstitialAd;
import com.dn.sdk.ad.OptimizeInterstitialFullAd;
import com.dn.sdk.count.OptimizeEventTrackListener;
import com.dn.sdk.listener.DnOptimizeBannerAdListener;
import com.dn.sdk.listener.DnOptimizeDrawVideoListener;
import com.dn.sdk.listener.DnOptimizeFeedTemplateAdListener;
import com.dn.sdk.listener.DnOptimizeInterstitialAdListener;
import com.dn.sdk.listener.DnOptimizeNativesListener;
import com.dn.sdk.listener.DnOptimizeOnDestroyListener;
import com.dn.sdk.listener.DnOptimizeRewardVideoListener;
import com.dn.sdk.listener.DnOptimizeSplashAdListener;
import com.dn.sdk.listener.OptimizeInterstitialFullListener;
import com.dn.sdk.optimize.cache.AdCache;
import com.dn.sdk.optimize.loader.ActivityLifecycleHandler;
import com.dn.sdk.optimize.loader.InterstitialFullAdRelay;
import com.dn.sdk.optimize.loader.BannerAdLoader;
import com.dn.sdk.optimize.loader.DrawFeedAdRelay;
import com.dn.sdk.optimize.loader.DrawVideoAdLoader;
import com.dn.sdk.optimize.loader.FeedAdLoader;
import com.dn.sdk.optimize.loader.FeedTemplateAdLoader;
import com.dn.sdk.optimize.loader.InterstitialAdRelay;
import com.dn.sdk.optimize.loader.InterstitialAdLoader;
import com.dn.sdk.optimize.loader.InterstitialLoader;
import com.dn.sdk.optimize.loader.RewardVideoCallback;
import com.dn.sdk.optimize.loader.RewardVideoLoader;
import com.dn.sdk.optimize.loader.SplashCountDownTimer;
import com.dn.sdk.optimize.loader.SplashLoader;
import com.dn.sdk.optimize.loader.InterstitialHolder;
import com.dn.sdk.optimize.loader.PreloadRewardVideo;
import com.dn.sdk.optimize.loader.PreLoadSplashAd;
import com.dn.sdk.optimize.log.Logger2;
import com.dn.sdk.optimize.track.AdEventTracker;
import com.dn.sdk.optimize.track.AdType;
import com.obvadex.ads.mediation.v2.api.ObvaDexAdManagerHolder;
import com.obvadex.ads.mediation.v2.api.ObvaDexAdNative;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;

import java.util.Objects;

public class OptimizeAdLoadManager {
    /**
     * Defaults to "optimize" until a setMainActivity overload replaces it; nothing in this class
     * reads it.
     */
    public String mainActivityName = "optimize";
    public Application mApplication;
    public Activity mainActivity;
    public FrameLayout splashContainer;
    /**
     * Written only through setOpenFeedTemplateCache here; volatile so a write on one thread is
     * seen by readers on other threads.
     */
    public volatile boolean isOpenFeedTemplateCache = false;
    /**
     * Default position ids come from init; loadInterstitial overwrites this one and each accepted
     * loadRewardVideo call overwrites rewardVideoPositionId.
     */
    public String interstitialPositionId;
    public String splashPositionId;
    public String rewardVideoPositionId;
    /**
     * Fallback for loadFeedAd, the only Activity for the activity-less banner and feed-template
     * overloads, and the Context used by moveApplicationToFont.
     */
    public Activity topActivity;
    /**
     * Stored by breakFeedTemplate and breakInterstitialFullAd; this class never reads either flag.
     */
    public boolean mIsBreakFeedTemplate;
    public boolean mIsBreakInterstitialFullAd;
    /**
     * Written by loadSplash from the splash Activity and read by moveApplicationToFont; volatile
     * because the two can run on different threads.
     */
    public volatile int taskId;
    /**
     * Bound to the main looper, so posted work runs on the UI thread; unused in this class.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());
    public DnOptimizeOnDestroyListener destroyListener;
    /**
     * Static, so the SDK and lifecycle setup run at most once per process even if init is called
     * again.
     */
    private static boolean hasInit;
    private OptimizeEventTrackListener trackListener;
    /**
     * Start time of the last accepted reward video load; the initial 0 lets the first call through
     * the 2-second throttle.
     */
    private long lastRewardVideoLoadTime = 0;

    /**
     * Private so the only instance is the one in SingletonHolder.
     */
    private OptimizeAdLoadManager() {
    }

    /**
     * Holder idiom: the instance is built when SingletonHolder is first initialised, and JVM class
     * initialisation guarantees it is built once.
     */
    public static OptimizeAdLoadManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * onDestroy回调
     *
     * @param optimizeOnDestroyListener
     */
    public void registerAssistActivityOnDestroyListener(DnOptimizeOnDestroyListener optimizeOnDestroyListener) {
        // Single slot, so registering a second listener replaces the first.
        this.destroyListener = optimizeOnDestroyListener;
    }

    /**
     * 运营数据上送
     *
     * @param listener 数据监听回调
     */
    public void registerEventTrackListener(OptimizeEventTrackListener listener) {
        // Single slot read back through getTrackListener; a later registration replaces the
        // earlier one.
        trackListener = listener;
    }

    public OptimizeEventTrackListener getTrackListener() {
        return trackListener;
    }

    /**
     * @param isOpen 是否开始模版广告实时预加载模式
     */
    public void setOpenFeedTemplateCache(boolean isOpen) {
        this.isOpenFeedTemplateCache = isOpen;
    }

    /**
     * 设置 Activity
     */
    public void setMainActivity(Class<?> mainActivity) {
        // A null class leaves the current name unchanged.
        if (mainActivity == null) {
            return;
        }
        // getSimpleName drops the package, so a class com.example.MainActivity yields
        // "MainActivity".
        mainActivityName = mainActivity.getSimpleName();
    }

    /**
     * 设置 Activity
     */
    public void setMainActivity(String activityName) {
        // TextUtils.isEmpty is true for both null and "", so either leaves the current name
        // unchanged.
        if (TextUtils.isEmpty(activityName)) {
            return;
        }
        mainActivityName = activityName;
    }

    /**
     * 打开或者关闭日志
     *
     * @param enableLog 是否开启
     */
    private void openLog(boolean enableLog) {
        // Logger2.enabled is static, so this switches logging for every Logger2 call, not just
        // this manager's.
        Logger2.enabled = enableLog;
    }


    /**
     * Lint is suppressed because the static instance keeps references to Activity and View objects
     * through its fields.
     */
    @SuppressLint("StaticFieldLeak")
    public static final class SingletonHolder {
        public static final OptimizeAdLoadManager instance = new OptimizeAdLoadManager();
    }

    public void init(Application mApplication, String appID, boolean needOpenLog) {
        // Passes null for all three position ids; since init assigns them unconditionally, this
        // clears any ids set by an earlier init.
        init(mApplication, appID, needOpenLog, null, null, null);
    }

    public void init(Application mApplication,
                     String appID,
                     boolean needOpenLog,
                     String splashPositionId, String appPositionIdRewardVideo, String appPositionIdInterstitial
    ) {
        // Logging is switched first so the init messages below follow the caller's flag;
        // requireNonNull then throws NullPointerException with its message before any field is
        // set.
        openLog(needOpenLog);
        Logger2.log("OptimizeAdLoadManager OptimizeSdk init, process name is " + Process.myPid());
        this.mApplication = Objects.requireNonNull(mApplication, "init context is null");
        // The ids are assigned before the hasInit check, so a repeated init still replaces them
        // and the Application even though the SDK is not initialised again.
        this.splashPositionId = splashPositionId;
        this.rewardVideoPositionId = appPositionIdRewardVideo;
        this.interstitialPositionId = appPositionIdInterstitial;
        if (hasInit) {
            return;
        }
        Logger2.log("OptimizeAdLoadManager OptimizeSdk hasInit, process name is " + Process.myPid());
        // hasInit becomes true only after SDK init and lifecycle registration both return; if
        // either throws, the flag stays false and the next init retries.
        ObvaDexAdManagerHolder.init(mApplication, appID);
        mApplication.registerActivityLifecycleCallbacks(new ActivityLifecycleHandler());
        hasInit = true;
    }


    /**
     * 加载激励视频
     */
    public void loadRewardVideo(final RequestInfo requestInfo, final DnOptimizeRewardVideoListener adListener) {
        Logger2.log("OptimizeAdLoadManager OptimizeSdk loadRewardVideo not preload interstitial ad");
        // Load-only path: passes isPlayNow as false to the shared reward video preloader.
        loadRewardVideo(requestInfo, false, adListener);
    }

    /**
     * 加载激励视频
     */
    public void loadRewardVideo(final RequestInfo requestInfo, boolean isPlayNow, final DnOptimizeRewardVideoListener adListener) {
        Logger2.log("OptimizeAdLoadManager OptimizeSdk loadRewardVideo");
        // Throttle: if the last accepted call was at 10,000 ms, a call at 11,500 gives 1,500 <
        // 2,000 and is dropped without any listener callback; a call at 12,000 gives exactly 2,000
        // and passes. Dropped calls do not move the timestamp.
        if (System.currentTimeMillis() - lastRewardVideoLoadTime < 2000) {
            Logger2.log("OptimizeAdLoadManager OptimizeSdk loadRewardVideo,加载频繁，时间小于2秒");
            return;
        } else {
            // Id and timestamp are recorded before the Activity check, so a call that then fails
            // for lack of mainActivity still starts a new 2-second window.
            rewardVideoPositionId = requestInfo.getPositionIdMain();
            lastRewardVideoLoadTime = System.currentTimeMillis();
        }
        if (mainActivity != null && !mainActivity.isFinishing()) {
            Logger2.log("OptimizeAdLoadManager OptimizeSdk loadRewardVideo mainActivity is not null and is not Finishing, OptimizePreLoadRewardVideoAd.getInstance().loadAd");
            // Loads through the shared PreloadRewardVideo instance against mainActivity, not the
            // caller's screen.
            PreloadRewardVideo.InstanceHolder.instance.loadRewardVideo(mainActivity, requestInfo, isPlayNow, adListener);
        } else {
            // Error code 0 reports the missing Activity; adListener is dereferenced here, so a
            // null listener throws NullPointerException on this path.
            adListener.onAdError(0, "Optimize Sdk loadRewardVideo  is error,because activity is null");
        }
    }

    /**
     * 加载激励视频并且进行展示
     */
    public void loadAndShowRewardVideo(Activity activity, final RequestInfo requestInfo, final DnOptimizeRewardVideoListener adListener) {
        // A null or finishing Activity makes the call do nothing, with no callback to adListener.
        if (activity != null && !activity.isFinishing()) {
            Logger2.log("OptimizeAdLoadManager OptimizeSdk loadAndShowRewardVideo");
            RewardVideoLoader rewardVideoLoader = new RewardVideoLoader();
            Logger2.log(String.format("%s  loadAd positionId: %s", rewardVideoLoader.tag, requestInfo.getPositionIdMain()));
            rewardVideoLoader.startTime = 0L;
            // The loading dialog is only shown for FragmentActivity hosts; commitAllowingStateLoss
            // lets the add go through even after the host has saved its state, where commit would
            // throw.
            if (!activity.isFinishing() && activity instanceof FragmentActivity) {
                FragmentActivity fragmentActivity = (FragmentActivity) activity;
                rewardVideoLoader.loadingDialog = new OptimizeLoadingDialog();
                rewardVideoLoader.loadingDialog.setDismissOnBackPressed(false);
                rewardVideoLoader.loadingDialog.setLoadingTime(requestInfo.getDialogTimeout());
                rewardVideoLoader.loadingDialog.setContentView(requestInfo.getDialogView());
                fragmentActivity.getSupportFragmentManager().beginTransaction().add(rewardVideoLoader.loadingDialog, "").commitAllowingStateLoss();
            }
            // The SDK timeout is one second longer than the request's, e.g. 5,000 ms becomes 6,000
            // ms; reward amount, orientation and reward name are fixed values rather than taken
            // from requestInfo.
            ObvaDexAD obvaDexAd = new ObvaDexAD.Builder()
                    .setPositionId(requestInfo.getPositionIdMain())
                    .setTimeOut(requestInfo.getTimeOut() + 1000)
                    .setRewardAmount(1)
                    .setOrientation(1)
                    .setRewardName("金币")
                    .build();
            // Each request gets its own native instance; RewardVideoCallback receives the loader
            // (which holds the dialog), that native and the caller's listener.
            ObvaDexAdNative obvaDexAdNative = ObvaDexAdManagerHolder.get().createObvaDexAdNative();
            obvaDexAdNative.loadRewardVideo(activity, obvaDexAd, new RewardVideoCallback(rewardVideoLoader, obvaDexAdNative, adListener));
        }
    }

    /**
     * 预加载激励视频
     *
     * @param requestInfo 请求数据
     */
    public void preLoadRewardVideo(final RequestInfo requestInfo) {
        Logger2.log("OptimizeAdLoadManager OptimizeSdk preLoadRewardVideo");
        // Silently skipped without mainActivity; the null listener means preload results are
        // reported to no caller.
        if (mainActivity != null && !mainActivity.isFinishing()) {
            PreloadRewardVideo.InstanceHolder.instance.loadRewardVideo(mainActivity, requestInfo, false, null);
        }
    }

    /**
     * 加载信息流广告
     */
    public void loadFeedAd(final RequestInfo requestInfo, final DnOptimizeNativesListener adListener) {
        Logger2.log("OptimizeAdLoadManager OptimizeSdk loadFeedAd");
        // mainActivity is preferred and topActivity is the fallback; when neither is usable the
        // request is dropped with no callback.
        if (mainActivity != null && !mainActivity.isFinishing()) {
            new FeedAdLoader().loadFeedAd(mainActivity, requestInfo, adListener);
        } else {
            if (topActivity != null && !topActivity.isFinishing()) {
                Logger2.log("OptimizeAdLoadManager OptimizeSdk loadFeedAd,topActivity is not null and is not finishing");
                new FeedAdLoader().loadFeedAd(topActivity, requestInfo, adListener);
            }
        }
    }

    /**
     * 加载信息流广告
     */
    public void loadFeedAd(final Activity activity, final RequestInfo requestInfo, final DnOptimizeNativesListener adListener) {
        Logger2.log("OptimizeAdLoadManager OptimizeSdk loadFeedAd,activity: " + activity);
        // Uses only the given Activity; a null or finishing one drops the request without a
        // callback.
        if (activity != null && !activity.isFinishing()) {
            new FeedAdLoader().loadFeedAd(activity, requestInfo, adListener);
        }
    }

    /**
     * 加载banner 广告
     */
    public void loadBanner(final RequestInfo requestInfo, DnOptimizeBannerAdListener adListener) {
        Logger2.log("OptimizeAdLoadManager OptimizeSdk loadBanner not have activity params");
        // No callback is made when topActivity is missing or finishing.
        if (topActivity != null && !topActivity.isFinishing()) {
            new BannerAdLoader().loadBannerAd(topActivity, requestInfo, adListener);
        }
    }

    /**
     * 加载banner 广告
     */
    public void loadBanner(Activity activity, final RequestInfo requestInfo, DnOptimizeBannerAdListener adListener) {
        Logger2.log("OptimizeAdLoadManager OptimizeSdk loadBanner have activity params,activity name: " + activity);
        // Unlike the other overload, there is no Activity check here; the value goes straight to
        // BannerAdLoader.
        new BannerAdLoader().loadBannerAd(activity, requestInfo, adListener);
    }

    /**
     * 加载全屏视频
     */
    public OptimizeInterstitialFullAd loadInterstitialFullAd(
            final Activity activity,
            final RequestInfo requestInfo,
            OptimizeInterstitialFullListener adListener
    ) {
        Logger2.log("OptimizeAdLoadManager OptimizeSdk loadInterstitialFullAd");
        Logger2.log("OptimizeSdk OptimizeInterstitialLoadFullAd  load method");
        // Every slot field comes from requestInfo, and no timeout is set, unlike the reward video
        // and interstitial paths.
        final ObvaDexAD obvaDexAd = new ObvaDexAD.Builder().setPositionId(requestInfo.getPositionIdMain())
                .setExpressViewWidth(requestInfo.getWidth())
                .setExpressViewHeight(requestInfo.getHeight())
                .setUserID(requestInfo.getUserId())
                .setRewardName(requestInfo.getRewardName())
                .setRewardAmount(requestInfo.getRewardNum())
                .setOrientation(requestInfo.getOrientation())
                .build();
        final ObvaDexAdNative obvaDexAdNative = ObvaDexAdManagerHolder.get().createObvaDexAdNative();
        // adListener is attached before the load starts so the wrapper's
        // interstitialFullAdListener can forward SDK callbacks to it; the wrapper is returned at
        // once, before the load completes.
        OptimizeInterstitialFullAd optimizeInterstitialFullAd = new OptimizeInterstitialFullAd(activity, obvaDexAdNative, false);
        optimizeInterstitialFullAd.adListener = adListener;
        obvaDexAdNative.loadInterstitialFullAd(activity, obvaDexAd, optimizeInterstitialFullAd.interstitialFullAdListener);
        return optimizeInterstitialFullAd;
    }

    /**
     * 加载全屏视频广告并且显示
     */
    public void loadAndShowInterstitialFullAd(final Activity activity,
                                              final RequestInfo requestInfo,
                                              OptimizeInterstitialFullListener adListener
    ) {
        Logger2.log("OptimizeAdLoadManager OptimizeSdk loadAndShowInterstitialFullAd");
        // Delegates to a fresh InterstitialLoader with its boolean argument set to false.
        new InterstitialLoader().loadAndShowAd(activity, requestInfo, false, adListener);
    }

    /**
     * 预先加载全屏视频广告 并且进行展示
     */
    public void preLoadAndShowInterstitialFullAd(
            final Activity activity,
            final RequestInfo requestInfo,
            OptimizeInterstitialFullListener adListener) {
        Logger2.log("OptimizeAdLoadManager OptimizeSdk preLoadAndShowInterstitialFullAd");
        InterstitialLoader optimizeLoadFullAd = new InterstitialLoader();
        Logger2.log("OptimizeSdk OptimizeInterstitialLoadFullAd  preLoadAndShow method");
        // The slot is built by the loader itself, and InterstitialFullAdRelay ties the SDK
        // callbacks to that loader, the caller's listener and the native instance.
        final ObvaDexAD obvaDexAd = optimizeLoadFullAd.buildObvaDexAd(requestInfo);
        final ObvaDexAdNative obvaDexAdNative = ObvaDexAdManagerHolder.get().createObvaDexAdNative();
        obvaDexAdNative.loadInterstitialFullAd(activity, obvaDexAd, new InterstitialFullAdRelay(optimizeLoadFullAd, adListener, obvaDexAdNative));
    }

    /**
     * 【热启动】【开屏广告】加载开屏广告
     */
    public void hotBootLoadSplash(final RequestInfo requestInfo, DnOptimizeSplashAdListener adListener) {
        Logger2.log("OptimizeAdLoadManager OptimizeSdk public hotBootLoadSplash");
        // Only a non-null listener replaces the one cached in AdCache, so a null leaves the
        // previous listener in place.
        if (adListener != null) {
            AdCache.Holder.INSTANCE.splashListener = adListener;
        }
        Logger2.log("OptimizeAdLoadManager OptimizeSdk public hotBootLoadSplash mainActivity：" + mainActivity + ", splashContainer" + splashContainer);
        // Delegates with immediatelyShow set to true.
        hotBootLoadSplash(requestInfo, true, adListener);
    }

    /**
     * 【开屏广告】加载开屏广告
     */
    public void loadSplash(Activity activity, final RequestInfo requestInfo, final DnOptimizeSplashAdListener adListener) {
        Logger2.log("OptimizeAdLoadManager OptimizeSdk loadSplash");
        // Saved so moveApplicationToFont can later bring this Activity's task forward.
        taskId = activity.getTaskId();
        SplashLoader optimizeLoadSplashAd = new SplashLoader();
        // One builder is shared by the main and secondary loads; each branch resets position id,
        // width and height before build, while view and timeout carry over.
        ObvaDexAD.Builder builder = new ObvaDexAD.Builder()
                .setView(requestInfo.getAdContainer())
                .setTimeOut(requestInfo.getTimeOut());
        // One SplashCallback is shared by both loads; each SplashLoadListener is told whether it
        // is the secondary load (false for main, true for secondary).
        SplashLoader.SplashCallback splashCallback = optimizeLoadSplashAd.new SplashCallback(requestInfo, adListener);
        // The timer runs for the request timeout plus one second, ticking every second, e.g. 3,000
        // ms gives a 4,000 ms run; it starts before any load, so it runs even when both position
        // ids are empty.
        optimizeLoadSplashAd.countDownTimer = new SplashCountDownTimer(optimizeLoadSplashAd, requestInfo.getTimeOut() + 1000, 1000L, adListener);
        optimizeLoadSplashAd.countDownTimer.start();
        Logger2.log(String.format("OptimizeSdk OptimizeLoadSplashAd  load  position width: %s height: %s  ",
                requestInfo.getWidth(), requestInfo.getHeight()));
        // positionMissing becomes true if either id is empty, while the other id, if present, is
        // still loaded.
        if (TextUtils.isEmpty(requestInfo.getPositionIdMain())) {
            optimizeLoadSplashAd.positionMissing = true;
        } else {
            Logger2.log("OptimizeSdk OptimizeLoadSplashAd inner  loadGroMore  positionId: " + requestInfo.getPositionIdMain());
            AdEventTracker adEvent = new AdEventTracker(requestInfo, AdType.SPLASH, "adLoading");
            ObvaDexAD obvaDexAd = builder.setPositionId(requestInfo.getPositionIdMain())
                    .setExpressViewWidth(requestInfo.getWidth())
                    .setExpressViewHeight(requestInfo.getHeight())
                    .build();
            // Each load keeps its own native instance in the loader's fields.
            optimizeLoadSplashAd.mainAdNative = ObvaDexAdManagerHolder.get().createObvaDexAdNative();
            optimizeLoadSplashAd.mainAdNative.loadSplashAd(activity, obvaDexAd,
                    optimizeLoadSplashAd.new SplashLoadListener(adEvent, false, requestInfo, splashCallback));
        }
        if (TextUtils.isEmpty(requestInfo.getPositionIdSecondary())) {
            optimizeLoadSplashAd.positionMissing = true;
        } else {
            Logger2.log("OptimizeSdk OptimizeLoadSplashAd  inner loadObvaDex ad, positionId: " + requestInfo.getPositionIdSecondary());
            AdEventTracker adEvent = new AdEventTracker(requestInfo, AdType.SPLASH, "adLoading");
            ObvaDexAD obvaDexAd = builder.setPositionId(requestInfo.getPositionIdSecondary())
                    .setExpressViewWidth(requestInfo.getWidth())
                    .setExpressViewHeight(requestInfo.getHeight())
                    .build();
            optimizeLoadSplashAd.secondaryAdNative = ObvaDexAdManagerHolder.get().createObvaDexAdNative();
            optimizeLoadSplashAd.secondaryAdNative.loadSplashAd(activity, obvaDexAd,
                    optimizeLoadSplashAd.new SplashLoadListener(adEvent, true, requestInfo, splashCallback));
        }
    }

    /**
     * 【热启动】【开屏广告】加载开屏广告
     */
    public void hotBootLoadSplash(final RequestInfo requestInfo, boolean immediatelyShow, DnOptimizeSplashAdListener adListener) {
        Logger2.log("OptimizeAdLoadManager OptimizeSdk protected hotBootLoadSplash");
        // Without a usable mainActivity the call returns and adListener is never called.
        if (null == mainActivity || mainActivity.isFinishing()) {
            return;
        }
        // With no splashContainer nothing happens. Otherwise the container is cleared and hidden
        // before the load, and it is written into the caller's RequestInfo as the ad container.
        if (splashContainer != null) {
            splashContainer.removeAllViews();
            splashContainer.setVisibility(View.INVISIBLE);
            requestInfo.setAdContainer(splashContainer);
            PreLoadSplashAd preLoadSplashAd = new PreLoadSplashAd();
            preLoadSplashAd.loadSplash(mainActivity, requestInfo, immediatelyShow, adListener);
        }
    }

    /**
     * 加载插屏广告
     */

    public OptimizeInterstitialAd loadInterstitial(final Activity activity, final RequestInfo requestInfo, DnOptimizeInterstitialAdListener adListener) {
        // Records the position id, then delegates to the shared InterstitialHolder with its
        // boolean argument set to false and returns that holder's result.
        this.interstitialPositionId = requestInfo.getPositionIdMain();
        Logger2.log("OptimizeAdLoadManager OptimizeSdk loadInterstitial");
        return InterstitialHolder.Holder.instance.loadInterstitialAd(activity, requestInfo, false, adListener);
    }

    /**
     * 加载插屏广告并且进行展示
     */
    public void loadInterstitialAndShow(final Activity activity, final RequestInfo requestInfo, DnOptimizeInterstitialAdListener adListener) {
        if (activity != null && !activity.isFinishing()) {
            InterstitialAdLoader interstitialAdLoader = new InterstitialAdLoader();
            Logger2.log(String.format("%s  loadAd positionId: %s", interstitialAdLoader.tag, requestInfo.getPositionIdMain()));
            Logger2.log(interstitialAdLoader.tag + "  real load interstitial Ad  " + activity);
            // A timeout of 0 means the default of 20,000 ms; any other value is used as given,
            // e.g. 5,000 stays 5,000.
            ObvaDexAD obvaDexAd = new ObvaDexAD.Builder()
                    .setPositionId(requestInfo.getPositionIdMain())
                    .setExpressViewWidth(requestInfo.getWidth())
                    .setExpressViewHeight(requestInfo.getHeight())
                    .setTimeOut(requestInfo.getTimeOut() == 0 ? 20000 : requestInfo.getTimeOut())
                    .build();
            // Load and show happen in one SDK call, with InterstitialAdRelay passing results back
            // to the loader and the caller's listener.
            ObvaDexAdManagerHolder.get().createObvaDexAdNative()
                    .loadAndShowInterstitial(activity, obvaDexAd, new InterstitialAdRelay(interstitialAdLoader, adListener));
        }
    }

    /**
     * 加载模板广告
     */

    public void loadFeedTemplateAd(final Activity activity, final RequestInfo requestInfo, DnOptimizeFeedTemplateAdListener adListener) {
        Logger2.log("OptimizeAdLoadManager OptimizeSdk loadFeedTemplateAd");
        // A null or finishing Activity drops the request without a callback.
        if (activity != null && !activity.isFinishing()) {
            Logger2.log("OptimizeAdLoadManager OptimizeSdk loadFeedTemplateAd OptimizeLoadFeedTemplateAd().loadAd");
            new FeedTemplateAdLoader().loadAd(activity, requestInfo, adListener);
        }
    }

    /**
     * 加载模板广告
     */
    public void loadFeedTemplateAd(final RequestInfo requestInfo, DnOptimizeFeedTemplateAdListener adListener) {
        Logger2.log("OptimizeAdLoadManager OptimizeSdk loadFeedTemplateAd");
        if (topActivity != null && !topActivity.isFinishing()) {
            Logger2.log("OptimizeAdLoadManager OptimizeSdk loadFeedTemplateAd OptimizeLoadFeedTemplateAd().loadAd");
            new FeedTemplateAdLoader().loadAd(topActivity, requestInfo, adListener);
        } else {
            // Unlike the Activity overloads, this one reports a missing topActivity as error code
            // 0, and a null listener is tolerated.
            if (adListener != null) {
                adListener.onAdError(0, "loadFeedTemplateAd is error : Activity is null");
            }
        }
    }

    /**
     * 加载模板广告,实现加载和展示分离
     *
     * @param activity    上下文
     * @param requestInfo 请求参数
     * @param isPreload   是否仅加载
     * @param adListener  回调监听
     */
    public void loadFeedTemplateAd(final Activity activity, final RequestInfo requestInfo,
                                   boolean isPreload, DnOptimizeFeedTemplateAdListener adListener) {
        Logger2.log("OptimizeAdLoadManager OptimizeSdk loadFeedTemplateAd, isPreload: " + isPreload + ", activity: " + activity);
        if (activity != null && !activity.isFinishing()) {
            // isPreload is passed through so the loader can load without showing.
            new FeedTemplateAdLoader().loadTemplateAd(activity, requestInfo, isPreload, adListener);
        }
    }

    /**
     * 加载视频信息流
     */
    public void loadAdDrawFeedVideoAd(
            final Activity activity,
            final RequestInfo requestInfo,
            DnOptimizeDrawVideoListener obvaDexAdListener) {
        Logger2.log("OptimizeAdLoadManager OptimizeSdk loadAdDrawFeedVideoAd");
        DrawVideoAdLoader loadDrawVideoAd = new DrawVideoAdLoader();
        // No Activity check or timeout is set on this path; the slot only carries position id,
        // size and count.
        ObvaDexAD adSlot = new ObvaDexAD.Builder()
                .setPositionId(requestInfo.getPositionIdMain())
                .setExpressViewWidth(requestInfo.getWidth())
                .setExpressViewHeight(requestInfo.getHeight())
                .setAdCount(3).build();  // 请求3条广告
        ObvaDexAdNative obvaDexAdNative = ObvaDexAdManagerHolder.get().createObvaDexAdNative();
        Logger2.log(String.format(" %s loadAd", loadDrawVideoAd.tag));
        obvaDexAdNative.loadDrawFeedAd(activity, adSlot, new DrawFeedAdRelay(loadDrawVideoAd, obvaDexAdListener));
    }

    /**
     * 标记请求广告弹窗 不加载模板广告
     */
    public void breakFeedTemplate(boolean isBreak) {
        // The flag is only stored here; this class never reads it.
        this.mIsBreakFeedTemplate = isBreak;
    }

    /**
     * 标记请求广告弹窗 不加载全屏广告
     */
    public void breakInterstitialFullAd(boolean isBreak) {
        // The flag is only stored here; this class never reads it.
        this.mIsBreakInterstitialFullAd = isBreak;
    }

    /**
     * 把应用程序移动到前台
     */
    public void moveApplicationToFont() {
        Logger2.log("OptimizeAdLoadManager OptimizeSdk moveApplicationToFont moveActivityToBack taskId: " + OptimizeAdLoadManager.getInstance().taskId + ",topActivity: " + topActivity);
        // topActivity is needed only as a Context to reach ActivityManager; without a usable one
        // the call does nothing.
        if (null == topActivity || topActivity.isFinishing()) {
            return;
        }
        ActivityManager am = (ActivityManager) topActivity.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return;
        }
        // Uses the task id saved by the last loadSplash; if loadSplash never ran it is still 0.
        // MOVE_TASK_WITH_HOME also brings the home screen behind the task.
        am.moveTaskToFront(OptimizeAdLoadManager.getInstance().taskId, ActivityManager.MOVE_TASK_WITH_HOME);
    }
}
