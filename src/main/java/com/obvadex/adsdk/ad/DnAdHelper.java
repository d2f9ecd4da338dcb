/*
 * Wraps an ad load manager behind a single shared helper that sets up the SDK once, checks stored
 * switches before each ad request, and relays ad callbacks. Each load method first rejects a
 * missing activity, missing id or switched-off ad by calling the caller's listener with a code and
 * message. It then builds a RequestInfo and hands it to OptimizeAdLoadManager together with an
 * anonymous listener. That listener logs each event, forwards it to the caller's listener when
 * there is one, and reports lifecycle events through DnReportUmUtils, keyed by position id and ad
 * type. mContext is set only by initSDK, and the interstitial size lookup reads it; if that lookup
 * throws, the size falls back to 360 dp. The preload path shares the interstitialFullAd field
 * between its load call and its cached callback.
 */
package com.obvadex.adsdk.ad;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.dn.sdk.ad.OptimizeInterstitialFullAd;
import com.dn.sdk.listener.DnOptimizeSplashAdListener;
import com.dn.sdk.listener.OptimizeInterstitialFullListener;
import com.dn.sdk.loadAd.OptimizeAdLoadManager;
import com.dn.sdk.loadAd.RequestInfo;
import com.obvadex.ads.mediation.v2.api.ObvaDexAdManagerHolder;
import com.obvadex.adsdk.global.DnAdType;
import com.obvadex.adsdk.listener.DnInterstitialFullListener;
import com.obvadex.adsdk.listener.DnSplashListener;
import com.obvadex.adsdk.utils.DnAdSdkLogUtils;
import com.obvadex.adsdk.utils.DnAdSpUtils;
import com.obvadex.adsdk.utils.DnReportUmUtils;
import com.obvadex.adsdk.utils.DnScreenUtils;

public class DnAdHelper {
    /**
     * Application context stored by initSDK and read only by the interstitial size lookup; it
     * stays null until initSDK has run.
     */
    public Context mContext;
    /**
     * Set to true before any SDK work in initSDK and never reset in this class, so only the first
     * initSDK call takes effect.
     */
    public boolean initialized;

    /**
     * Holder idiom: the JVM initializes SingletonHolder on its first access, which happens in
     * getInstance, so one DnAdHelper is created lazily; the language's class initialization rules
     * make that creation happen once even across threads.
     */
    public static final class SingletonHolder {
        public static final DnAdHelper instance = new DnAdHelper();
    }

    public static DnAdHelper getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * One-time setup that stores the application context, passes channel and wxAppId to
     * ObvaDexAdManagerHolder, then initializes OptimizeAdLoadManager with appId and the three
     * position ids.
     */
    public void initSDK(Application application,
                        String channel,
                        String wxAppId,
                        String appId,
                        String splashPositionId,
                        String rewardVideoPositionId,
                        String interstitialPositionId){
        // Later calls return here even with different arguments, so the first call's channel, ids
        // and context win.
        if(initialized){
            return;
        }
        initialized=true;
        // Keeps the application context rather than the Application itself; later size lookups use
        // this value, not the activity passed to each load.
        mContext= application.getApplicationContext();
        ObvaDexAdManagerHolder.setChannel(channel);
        ObvaDexAdManagerHolder.setWXAppId(wxAppId);
        // The third argument true and the three position ids are passed through unchanged; what
        // they configure is decided inside OptimizeAdLoadManager.
        OptimizeAdLoadManager.getInstance().init(application,appId,true,splashPositionId,rewardVideoPositionId,interstitialPositionId);
        // These two settings are applied after init on the same manager instance, with a fixed
        // activity name string and feed template caching turned on.
        OptimizeAdLoadManager.getInstance().setMainActivity("MainActivity");
        OptimizeAdLoadManager.getInstance().setOpenFeedTemplateCache(true);
    }

    /**
     * Logs both values, then hands them to ObvaDexAdManagerHolder; there is no null or empty check
     * here, and the call does not depend on initSDK having run.
     */
    public void setUserInfo(String userId,String registerTime){
        DnAdSdkLogUtils.d("DnAdHelper obtain userId: "+userId);
        DnAdSdkLogUtils.d("DnAdHelper obtain registerTime:"+registerTime);
        ObvaDexAdManagerHolder.setUserInfo(userId,registerTime);
    }


    /**
     * Ad handle returned by the latest preloadAndShowInterstitialFullAd call; that call's
     * onAdCached reads this field to show the ad. The field is shared across calls, so each
     * preload replaces it, and loadAndShowInterstitialFullAd never sets it.
     */
    public OptimizeInterstitialFullAd interstitialFullAd;
    /**
     * 插全屏广告（加载后直接展示）
     */
    public void loadAndShowInterstitialFullAd(Activity activity, final String positionId, final DnInterstitialFullListener listener ){
        // Guards run in order: null activity (102), stored USER_VIP equal to -2 (102), then either
        // switch off (103). Each guard calls onAdError only when listener is non-null, and returns
        // before any request or report is made.
        if (activity == null) {
            if(listener != null){
                listener.onAdError(102,"activity is null");
            }
            return;
        }
        // USER_VIP defaults to 0 when nothing is stored, so only a stored value of exactly -2
        // blocks the request.
        if(-2 == DnAdSpUtils.getInformain(DnAdSpUtils.USER_VIP, 0)){
            DnAdSdkLogUtils.d("DnAdHelper load interstitial, User is vip customer");
            if(listener != null){
                listener.onAdError(102,"User is vip customer");
            }
            return;
        }
        // Both switches default to false, so interstitials stay off until OPEN_AD and
        // INTERSTITIAL_FULL_AD_SWITCH are both stored as true; the splash method reads the same
        // OPEN_AD key with a default of true.
        if(!DnAdSpUtils.getInformain(DnAdSpUtils.OPEN_AD, false) ||
                !DnAdSpUtils.getInformain(DnAdSpUtils.INTERSTITIAL_FULL_AD_SWITCH, false)){
            DnAdSdkLogUtils.d("DnAdHelper load interstitial, AD switch off");
            if(listener != null){
                listener.onAdError(103,"AD switch off");
            }
            return;
        }
        int widthDp=0;
        int heightDp=0;
        // If the size lookup throws, the message is logged, widthDp and heightDp stay 0, and the
        // fallback below replaces them with 360.
        try {
            widthDp = DnScreenUtils.px2dip(mContext, DnScreenUtils.getScreenWidth(mContext));
            // the requested height is the screen width in dp as well
            heightDp = widthDp;
        }catch (Exception e){
            String error = "DnAdHelper loadAndShowInterstitialFullAd  Exception:";
            error+=e.getMessage();
            DnAdSdkLogUtils.d(error);
        }
        DnAdSdkLogUtils.d("DnAdHelper loadAndShowInterstitialFullAd，activityName: "+activity.getClass().getName());
        // The request is reported before the listener is built, so every request that passes the
        // guards is counted even if loading fails later.
        DnReportUmUtils.report(positionId,"onAdRequest", DnAdType.INTERSTITIALFULL);
        // In this method each callback logs, reports and then forwards to the caller. Error, video
        // error, status and show-fail callbacks are logged and forwarded but not reported.
        OptimizeInterstitialFullListener optimizeInterstitialFullListener=new OptimizeInterstitialFullListener() {
            @Override
            public void onAdLoad() {
                DnAdSdkLogUtils.d("DnAdHelper loadAndShowInterstitialFullAd onAdLoad");
                DnReportUmUtils.report(positionId,"onAdLoaded", DnAdType.INTERSTITIALFULL);
                if(listener != null){
                    listener.onAdLoad();
                }
            }

            @Override
            public void onAdCached() {
                DnAdSdkLogUtils.d("DnAdHelper loadAndShowInterstitialFullAd onAdCached");
                DnReportUmUtils.report(positionId,"onAdCached", DnAdType.INTERSTITIALFULL);
                if(listener != null){
                    listener.onAdCached();
                }
            }

            @Override
            public void onAdShow() {
                DnAdSdkLogUtils.d("DnAdHelper loadAndShowInterstitialFullAd onAdShow");
                DnReportUmUtils.report(positionId,"onAdShow", DnAdType.INTERSTITIALFULL);
                if(listener != null){
                    listener.onAdShow();
                }
            }

            @Override
            public void onAdError(int errCode, String errMsg) {
                DnAdSdkLogUtils.d("DnAdHelper loadAndShowInterstitialFullAd onAdError,errCode: "+errCode+" ,errMsg: "+errMsg);
                if(listener != null){
                    listener.onAdError(errCode,errMsg);
                }
            }

            @Override
            public void onRewardVerify(boolean rewardVerify) {
                DnAdSdkLogUtils.d("DnAdHelper loadAndShowInterstitialFullAd onRewardVerify");
                DnReportUmUtils.report(positionId,"onRewardVerify", DnAdType.INTERSTITIALFULL);
                if(listener != null){
                    listener.onRewardVerify(rewardVerify);
                }
            }

            @Override
            public void onAdVideoError(int code, String msg) {
                DnAdSdkLogUtils.d("DnAdHelper loadAndShowInterstitialFullAd onAdVideoError,errMsg:" +msg);
                if(listener != null){
                    listener.onAdVideoError(code,msg);
                }
            }

            @Override
            public void onAdComplete() {
                DnAdSdkLogUtils.d("DnAdHelper loadAndShowInterstitialFullAd onAdComplete");
                DnReportUmUtils.report(positionId,"onAdComplete", DnAdType.INTERSTITIALFULL);
                if(listener != null){
                    listener.onAdComplete();
                }
            }

            @Override
            public void onSkippedVideo() {
                DnAdSdkLogUtils.d("DnAdHelper loadAndShowInterstitialFullAd onSkippedVideo");
                // The event reported for a skipped video is named "onSkipVideos", which differs
                // from the callback name.
                DnReportUmUtils.report(positionId,"onSkipVideos", DnAdType.INTERSTITIALFULL);
                if(listener != null){
                    listener.onSkippedVideo();
                }
            }

            @Override
            public void onAdClicked() {
                DnAdSdkLogUtils.d("DnAdHelper loadAndShowInterstitialFullAd onAdClicked");
                DnReportUmUtils.report(positionId,"onAdClicked", DnAdType.INTERSTITIALFULL);
                if(listener != null){
                    listener.onAdClicked();
                }
            }

            @Override
            public void onAdClose() {
                DnAdSdkLogUtils.d("DnAdHelper loadAndShowInterstitialFullAd onAdClose");
                DnReportUmUtils.report(positionId,"onAdClose", DnAdType.INTERSTITIALFULL);
                if(listener != null){
                    listener.onAdClose();
                }
            }

            @Override
            public void onAdStatus(int code, Object info) {
                DnAdSdkLogUtils.d("DnAdHelper loadAndShowInterstitialFullAd onAdStatus,code: "+code);
                if(listener != null){
                    listener.onAdStatus(code,info);
                }
            }

            @Override
            public void onAdShowFail(int showFailCode, String showFailMsg) {
                DnAdSdkLogUtils.d("DnAdHelper loadAndShowInterstitialFullAd onAdShowFail,errMsg: "+showFailMsg);
                if(listener != null){
                    listener.onAdShowFail(showFailCode,showFailMsg);
                }
            }
        };
        // Worked example: a lookup that throws leaves 0 by 0, which becomes a 360 by 360 request;
        // a lookup giving 411 yields a 411 by 411 request, a square the width of the screen.
        if(widthDp == 0){
            widthDp = 360;
        }
        if(heightDp == 0){
            heightDp = 360;
        }
        RequestInfo requestInfo = new RequestInfo(positionId, widthDp, heightDp);
        // breakInterstitialFullAd(false) is called before every interstitial load in both
        // interstitial methods.
        OptimizeAdLoadManager.getInstance().breakInterstitialFullAd(false);
        // Loading and showing are both left to the manager; this method keeps no handle to the ad.
        OptimizeAdLoadManager.getInstance().loadAndShowInterstitialFullAd(activity,requestInfo, optimizeInterstitialFullListener);
    }

    /**
     * 插全屏广告（预加载，缓存完成后展示）
     */
    public void preloadAndShowInterstitialFullAd(Activity activity, final String positionId, final DnInterstitialFullListener listener){
        // Uses the same guards, codes and size fallback as loadAndShowInterstitialFullAd, but here
        // the manager only loads. The returned handle is stored in interstitialFullAd and shown
        // from onAdCached.
        if(activity == null){
            if(listener != null){
                listener.onAdError(102,"activity is null");
            }
            return;
        }
        if(-2 == DnAdSpUtils.getInformain(DnAdSpUtils.USER_VIP, 0)){
            DnAdSdkLogUtils.d("DnAdHelper load interstitial, User is vip customer");
            if(listener != null){
                listener.onAdError(102,"User is vip customer");
            }
            return;
        }
        if(!DnAdSpUtils.getInformain(DnAdSpUtils.OPEN_AD, false) ||
                !DnAdSpUtils.getInformain(DnAdSpUtils.INTERSTITIAL_FULL_AD_SWITCH, false)){
            DnAdSdkLogUtils.d("DnAdHelper load interstitial, AD switch off");
            if(listener != null){
                listener.onAdError(103,"AD switch off");
            }
            return;
        }
        int widthDp=0;
        int heightDp=0;
        try {
            widthDp = DnScreenUtils.px2dip(mContext, DnScreenUtils.getScreenWidth(mContext));
            // the requested height is the screen width in dp as well
            heightDp = widthDp;
        }catch (Exception e){
            String error = "DnAdHelper preloadAndShowInterstitialFullAd  Exception:";
            error+=e.getMessage();
            DnAdSdkLogUtils.d(error);
        }
        DnAdSdkLogUtils.d("DnAdHelper preloadAndShowInterstitialFullAd，activityName: "+activity.getClass().getName());
        DnReportUmUtils.report(positionId,"onAdRequest", DnAdType.INTERSTITIALFULL);
        // Unlike the load-and-show listener, these callbacks forward to the caller's listener
        // first and report afterwards, so if the caller's listener throws, the report for that
        // event is not sent.
        OptimizeInterstitialFullListener optimizeInterstitialFullListener=new OptimizeInterstitialFullListener() {
            @Override
            public void onAdLoad() {
                DnAdSdkLogUtils.d("DnAdHelper preloadAndShowInterstitialFullAd onAdLoad");
                if(listener != null){
                    listener.onAdLoad();
                }
                DnReportUmUtils.report(positionId,"onAdLoaded", DnAdType.INTERSTITIALFULL);
            }

            @Override
            public void onAdCached() {
                DnAdSdkLogUtils.d("DnAdHelper preloadAndShowInterstitialFullAd onAdCached");
                if(listener != null){
                    listener.onAdCached();
                }
                // Showing depends on interstitialFullAd already holding the handle assigned at the
                // end of this method. If the field is null when this runs, nothing is shown,
                // although the caller's onAdCached has already been called.
                if(interstitialFullAd != null){
                    interstitialFullAd.showAd();
                }
                DnReportUmUtils.report(positionId,"onAdCached", DnAdType.INTERSTITIALFULL);
            }

            @Override
            public void onAdShow() {
                DnAdSdkLogUtils.d("DnAdHelper preloadAndShowInterstitialFullAd onAdShow");
                if(listener != null){
                    listener.onAdShow();
                }
                DnReportUmUtils.report(positionId,"onAdShow", DnAdType.INTERSTITIALFULL);
            }

            @Override
            public void onAdError(int errCode, String errMsg) {
                DnAdSdkLogUtils.d("DnAdHelper preloadAndShowInterstitialFullAd：onAdError,errCode: "+errCode+" ,errMsg: "+errMsg);
                if(listener != null){
                    listener.onAdError(errCode,errMsg);
                }
            }

            @Override
            public void onRewardVerify(boolean rewardVerify) {
                DnAdSdkLogUtils.d("DnAdHelper preloadAndShowInterstitialFullAd onRewardVerify");
                if(listener != null){
                    listener.onRewardVerify(rewardVerify);
                }
                DnReportUmUtils.report(positionId,"onRewardVerify", DnAdType.INTERSTITIALFULL);
            }

            @Override
            public void onAdVideoError(int code, String msg) {
                DnAdSdkLogUtils.d("DnAdHelper preloadAndShowInterstitialFullAd onAdVideoError,errMsg:" +msg);
                if(listener != null){
                    listener.onAdVideoError(code,msg);
                }
            }

            @Override
            public void onAdComplete() {
                DnAdSdkLogUtils.d("DnAdHelper preloadAndShowInterstitialFullAd onAdComplete");
                if(listener != null){
                    listener.onAdComplete();
                }
                DnReportUmUtils.report(positionId,"onAdComplete", DnAdType.INTERSTITIALFULL);
            }

            @Override
            public void onSkippedVideo() {
                DnAdSdkLogUtils.d("DnAdHelper preloadAndShowInterstitialFullAd onSkippedVideo");
                if(listener != null){
                    listener.onSkippedVideo();
                }
                DnReportUmUtils.report(positionId,"onSkipVideos", DnAdType.INTERSTITIALFULL);
            }

            @Override
            public void onAdClicked() {
                DnAdSdkLogUtils.d("DnAdHelper preloadAndShowInterstitialFullAd onAdClicked");
                if(listener != null){
                    listener.onAdClicked();
                }
                DnReportUmUtils.report(positionId,"onAdClicked", DnAdType.INTERSTITIALFULL);
            }

            @Override
            public void onAdClose() {
                DnAdSdkLogUtils.d("DnAdHelper preloadAndShowInterstitialFullAd onAdClose");
                if(listener != null){
                    listener.onAdClose();
                }
                DnReportUmUtils.report(positionId,"onAdClose", DnAdType.INTERSTITIALFULL);
            }

            @Override
            public void onAdStatus(int code, Object info) {
                DnAdSdkLogUtils.d("DnAdHelper preloadAndShowInterstitialFullAd onAdStatus");
                if(listener != null){
                    listener.onAdStatus(code,info);
                }
            }

            @Override
            public void onAdShowFail(int showFailCode, String showFailMsg) {
                DnAdSdkLogUtils.d("DnAdHelper preloadAndShowInterstitialFullAd onAdShowFail,errMsg: "+showFailMsg);
                if(listener != null){
                    listener.onAdShowFail(showFailCode,showFailMsg);
                }
            }
        };

        if(widthDp == 0){
            widthDp = 360;
        }
        if(heightDp == 0){
            heightDp = 360;
        }
        // Only this path logs the final request size, after the 360 fallback has been applied.
        DnAdSdkLogUtils.d("DnAdHelper preloadAndShowInterstitialFullAd widthDp: "+widthDp+",heightDp: "+heightDp);
        RequestInfo requestInfo = new RequestInfo(positionId, widthDp, heightDp);
        OptimizeAdLoadManager.getInstance().breakInterstitialFullAd(false);
        // The field is assigned only after loadInterstitialFullAd returns, and the cached callback
        // above relies on that assignment.
        interstitialFullAd = OptimizeAdLoadManager.getInstance().loadInterstitialFullAd(activity,requestInfo, optimizeInterstitialFullListener);
    }

    public static void reportAdEvent(DnAdHelper helper, String positionId, DnAdType adType, String reportEv) {
        DnReportUmUtils.report(positionId, reportEv, adType);
    }

    /**
     * A splash request goes ahead if either position id is non-empty; container and timeoutMs go
     * into the RequestInfo constructor, and the secondary id is attached separately.
     */
    public void loadAndShowSplashAd(Activity activity, final String positionId, String positionIdSecondary, ViewGroup container, int timeoutMs, DnSplashListener listener){
        // A null activity is reported with code 103 here, while the interstitial methods use 102
        // for the same case.
        if(activity == null){
            if(listener != null){
                listener.onAdError(103,"activity is null");
            }
            return;
        }
        if(TextUtils.isEmpty(positionId) && TextUtils.isEmpty(positionIdSecondary)){
            if(listener != null){
                listener.onAdError(101,"PositionId is null");
            }
            return;
        }
        // With defaults of true, splash is shown unless OPEN_AD or SPLASH_AD_SWITCH is stored as
        // false; this path has no USER_VIP check.
        if(!DnAdSpUtils.getInformain(DnAdSpUtils.OPEN_AD, true) ||
                !DnAdSpUtils.getInformain(DnAdSpUtils.SPLASH_AD_SWITCH, true)){
            DnAdSdkLogUtils.d("DnAdHelper load Splash, AD switch off");
            if(listener != null){
                listener.onAdError(103,"AD switch off");
            }
            return;
        }
        // Reports use the primary positionId even when only positionIdSecondary was given, so such
        // requests are reported under an empty or null id.
        DnReportUmUtils.report(positionId,"onAdRequest", DnAdType.SPLASH);
        RequestInfo requestInfo = new RequestInfo(positionId, container, timeoutMs);
        requestInfo.setPositionIdSecondary(positionIdSecondary);
        // Unlike the interstitial size, these values are not passed through px2dip, and they come
        // from the activity rather than mContext.
        try {
            requestInfo.setWidth(DnScreenUtils.getScreenWidth(activity));
            requestInfo.setHeight(DnScreenUtils.getScreenHeight(activity));
        }catch (Throwable e){
            requestInfo.setHeight(1920);
            requestInfo.setWidth(1280);
        }
        DnOptimizeSplashAdListener optimizeSplashAdListener=new DnOptimizeSplashAdListener() {
            @Override
            public void onAdLoad() {
                DnAdSdkLogUtils.d("DnAdHelper SplashAd onAdLoad");
                if(listener != null){
                    listener.onAdLoad();
                }
                DnReportUmUtils.report(positionId,"onAdLoaded", DnAdType.SPLASH);
            }

            // The callback's positionId parameter shadows the method argument, so onAdShow is
            // reported under the id that the manager passes in.
            @Override
            public void onAdShow(String positionId) {
                DnAdSdkLogUtils.d("DnAdHelper SplashAd onAdShow");
                if(listener != null){
                    listener.onAdShow();
                }
                DnReportUmUtils.report(positionId,"onAdShow", DnAdType.SPLASH);
            }

            @Override
            public void onAdError(int errCode, String errMsg) {
                DnAdSdkLogUtils.d("DnAdHelper SplashAd ,onAdError,errCode: " + errCode + ",errMsg: " + errMsg);
                if(listener != null){
                    listener.onAdError(errCode,errMsg);
                }
            }

            @Override
            public void onAdClicked() {
                DnAdSdkLogUtils.d("DnAdHelper SplashAd onAdClicked");
                if(listener != null){
                    listener.onAdClicked();
                }
                DnReportUmUtils.report(positionId,"onAdClicked", DnAdType.SPLASH);
            }

            @Override
            public void onAdStatus(int code, Object object) {
                DnAdSdkLogUtils.d("DnAdHelper SplashAd onAdStatus,code: " + code+",object: " + object);
                if(listener != null){
                    listener.onAdStatus(code,object);
                }
            }

            // Dismissal is reported under the event name "onAdClose", the same name used for
            // interstitial close.
            @Override
            public void onAdDismissed() {
                DnAdSdkLogUtils.d("DnAdHelper SplashAd onAdDismissed");
                if(listener != null){
                    listener.onAdDismissed();
                }
                DnReportUmUtils.report(positionId,"onAdClose", DnAdType.SPLASH);
            }

            @Override
            public void onAdExposure() {
                DnAdSdkLogUtils.d("DnAdHelper SplashAd onAdExposure");
                if(listener != null){
                    listener.onAdExposure();
                }
                DnReportUmUtils.report(positionId,"onAdExposure", DnAdType.SPLASH);
            }
        };
        OptimizeAdLoadManager.getInstance().loadSplash(activity, requestInfo, optimizeSplashAdListener);
    }

    /**
     * Hot splash takes no activity, container or caller listener. The RequestInfo carries only the
     * id and the timeout, so the outcome can be seen only through logs and reports.
     */
    public void loadHotSplashAd(final String positionId, int timeoutMs){
        if(TextUtils.isEmpty(positionId)){
            DnAdSdkLogUtils.d("DnAdHelper Hot SplashAd positionId is null");
            return;
        }
        // Here both switches default to false, so hot splash stays off until both are stored as
        // true, while the other splash method defaults to on.
        if(!DnAdSpUtils.getInformain(DnAdSpUtils.OPEN_AD, false) ||
                !DnAdSpUtils.getInformain(DnAdSpUtils.SPLASH_AD_SWITCH, false)){
            DnAdSdkLogUtils.d("DnAdHelper load Splash, AD switch off");
            return;
        }
        DnReportUmUtils.report(positionId,"onAdRequest", DnAdType.SPLASH);
        RequestInfo requestInfo = new RequestInfo(positionId, timeoutMs);
        DnOptimizeSplashAdListener optimizeSplashAdListener=new DnOptimizeSplashAdListener() {
            @Override
            public void onAdLoad() {
                DnAdSdkLogUtils.d("DnAdHelper Hot SplashAd onAdLoad");
                DnReportUmUtils.report(positionId,"onAdLoaded", DnAdType.SPLASH);
            }

            @Override
            public void onAdShow(String positionId) {
                DnAdSdkLogUtils.d("DnAdHelper Hot SplashAd onAdShow");
                DnReportUmUtils.report(positionId,"onAdShow", DnAdType.SPLASH);
            }

            // Errors and status changes on this path are only logged and never reported.
            @Override
            public void onAdError(int errCode, String errMsg) {
                DnAdSdkLogUtils.d("DnAdHelper Hot SplashAd ,onAdError,errCode: " + errCode + ",errMsg: " + errMsg);
            }

            @Override
            public void onAdClicked() {
                DnAdSdkLogUtils.d("DnAdHelper Hot SplashAd onAdClicked");
                DnReportUmUtils.report(positionId,"onAdClicked", DnAdType.SPLASH);
            }

            @Override
            public void onAdStatus(int code, Object object) {
                DnAdSdkLogUtils.d("DnAdHelper Hot SplashAd onAdStatus,code: " + code+",object: " + object);
            }

            @Override
            public void onAdDismissed() {
                DnAdSdkLogUtils.d("DnAdHelper Hot SplashAd onAdDismissed");
                DnReportUmUtils.report(positionId,"onAdClose", DnAdType.SPLASH);
            }

            @Override
            public void onAdExposure() {
                DnAdSdkLogUtils.d("DnAdHelper Hot SplashAd onAdExposure");
                DnReportUmUtils.report(positionId,"onAdExposure", DnAdType.SPLASH);
            }
        };
        // No activity is passed, so the manager's hotBootLoadSplash decides where and whether the
        // ad is shown.
        OptimizeAdLoadManager.getInstance().hotBootLoadSplash(requestInfo, optimizeSplashAdListener);
    }
}
