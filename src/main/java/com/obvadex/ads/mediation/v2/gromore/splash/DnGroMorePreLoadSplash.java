/*
 * Preloads a GroMore mediation splash ad and forwards its lifecycle to a
 * DnSplashPreLoadProxyListener. loadSplashAd stores the listener, sets up shared data and the
 * mediation SDK, then either calls loadAd at once when the SDK config is already loaded, or
 * registers mSettingConfigCallback, which posts loadAd to the global handler once config arrives.
 * loadAd builds a GMSplashAd with a preload slot and a fallback network request chosen from
 * mPlatForm; its listeners report load, show, click, skip and dismiss events through base-class
 * helpers. show needs loadAd to have created mTtSplashAd first; dismiss or skip unregisters the
 * config callback and destroys the ad.
 */
package com.obvadex.ads.mediation.v2.gromore.splash;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.bytedance.msdk.adapter.gdt.GdtNetworkRequestInfo;
import com.bytedance.msdk.adapter.ks.KsNetworkRequestInfo;
import com.bytedance.msdk.adapter.pangle.PangleNetworkRequestInfo;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.TTNetworkRequestInfo;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;
import com.obvadex.ads.mediation.v2.common.global.DnGlobalVariableParams;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.common.utils.GMAdManagerHolder;
import com.obvadex.ads.mediation.v2.framework.base.DnBasePreloadSplashAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnGroMoreBean;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.proxy.DnSplashPreLoadProxyListener;
import com.obvadex.ads.mediation.v2.gromore.util.DnGroMoreReportUtils;

/**
 * 穿山甲聚合SDK 开屏预加载广告
 */
public class DnGroMorePreLoadSplash extends DnBasePreloadSplashAd {

    private GMSplashAdListener mGMSplashAdListener;
    private GMSplashAd mTtSplashAd;
    /**
     * Fallback network app and position ids, empty until loadAd copies them from mGroMoreFloor;
     * they keep their previous values when no floor is set.
     */
    private String mBaseUnionCodeId = "";
    private String mBaseUnionAppId = "";
    /**
     * Proxy stored by loadSplashAd; every listener callback passes it to the base-class reporting
     * helpers, so it must be set before loadAd runs.
     */
    private DnSplashPreLoadProxyListener mDnSplashProxyListener;


    /**
     * 注册config回调监听
     */
    private GMSettingConfigCallback mSettingConfigCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            DnLogUtils.d("DnLogMsg_Splash_Adn", "DnSdk GroMore SplashPreLoadAd start load ad，load ad in config callback");
            // Unregistering before posting the load keeps this callback from starting another
            // loadAd if the SDK reports config again.
            unregisterConfigCallback();
            // Load on the global handler rather than inside the SDK's config callback.
            DnGlobalVariableParams.getInstance().dnGlobalHandler.post(new Runnable() {
                @Override
                public void run() {
                    loadAd();
                }
            });
        }
    };

    /**
     * 加载广告
     */
    private void loadAd() {
        //创建开屏广告加载类
        mTtSplashAd = new GMSplashAd((Activity) mActivity, mPositionId);
        // A new listener is bound to each new GMSplashAd; dismiss and skip share the
        // mIsHaveDisMiss guard, so splashDismissed and destroy run once even when both events
        // fire.
        mGMSplashAdListener = new GMSplashAdListener() {

            /**
             * 广告点击
             */
            @Override
            public void onAdClicked() {
                DnLogUtils.d("DnLogMsg_Splash_Adn", "DnSdk GroMore SplashPreLoadAd click event");
                // mIsHaveShow also steers onSplashAdLoadFail: once it is set, a later failure is
                // reported through splashError instead of the load-failure path.
                mIsHaveShow = true;
                splashClick(mDnSplashProxyListener);
            }

            /**
             * 广告关闭
             */
            @Override
            public void onAdDismiss() {
                DnLogUtils.d("DnLogMsg_Splash_Adn", "DnSdk GroMore SplashPreLoadAd dismiss event");
                if (!mIsHaveDisMiss) {
                    mIsHaveDisMiss = true;
                    splashDismissed(mDnSplashProxyListener);
                    unregisterConfigCallback();
                    // destroy releases the SDK ad and drops the activity reference, but
                    // mTtSplashAd itself stays non-null.
                    destroy();
                }
            }

            /**
             * 广告开屏曝光
             */
            @Override
            public void onAdShow() {
                DnLogUtils.d("DnLogMsg_Splash_Adn", "DnSdk GroMore SplashPreLoadAd exposure event");
                mIsHaveShow = true;
                // obtainGroMoreParams must run before the bean is filled, because it sets
                // mCurrentUnionPositionId and mCurrentPlatFormId, which are read just below.
                obtainGroMoreParams();
                DnUnionBean dnUnionBean = new DnUnionBean();
                dnUnionBean.setPositionId(mCodeId);
                dnUnionBean.setAppId(mAppId);
                dnUnionBean.setGroMorePostionId(mPositionId);
                dnUnionBean.setCurrentEcpm(mCurrentEcpm);
                dnUnionBean.setCurrentPostionId(mCurrentUnionPositionId);
                dnUnionBean.setReqId(mReqid);
                dnUnionBean.setPlatFormType("2");
                dnUnionBean.setUnionPlatFormId(String.valueOf(mCurrentPlatFormId));
                splashStatus(mDnSplashProxyListener, dnUnionBean, 10);
                //广告开屏曝光回调
                splashShow(mDnSplashProxyListener);
                //广告事件上报
                splashExposure(mDnSplashProxyListener);
            }

            /**
             * 全屏广告曝光失败
             * @param adError  加载出错信息
             */
            @Override
            public void onAdShowFail(@NonNull AdError adError) {
                int err = adError.code;
                String errNsg = adError.message;
                DnLogUtils.d("DnLogMsg_Splash_Adn", "DnSdk GroMore SplashPreLoadAd showFail，errCode:" + err + "，errNsg:" + errNsg);
                //开屏广告展示失败上报
                platFormAdError(mDnSplashProxyListener, mAggregate, 2, 2, err, errNsg);
                // A show failure calls platFormAdError with arguments 2, 2 and then splashError;
                // unlike dismiss or skip, it neither destroys the ad nor unregisters the config
                // callback.
                splashError(mDnSplashProxyListener, err, errNsg);
            }


            /**
             * 广告跳过
             */
            @Override
            public void onAdSkip() {
                DnLogUtils.d("DnLogMsg_Splash_Adn", "DnSdk GroMore SplashPreLoadAd skip event");
                if (!mIsHaveDisMiss) {
                    mIsHaveDisMiss = true;
                    splashDismissed(mDnSplashProxyListener);
                    unregisterConfigCallback();
                    destroy();
                }
            }
        };
        //设置广告事件监听
        mTtSplashAd.setAdSplashListener(mGMSplashAdListener);
        //创建广告请求参数AdSlot
        GMAdSlotSplash adSlot = new GMAdSlotSplash.Builder()
                //广告期望的尺寸（dp）
                .setImageAdSize(mAdWidth, mAdHeight)
                //开屏广告加载超时时间
                .setTimeOut(mRequestAdTimeOut)
                //设置当前adslot是否是开屏预加载
                .setSplashPreLoad(true)
                .build();
        //使用后台下发的兜底广告源信息
        if (mGroMoreFloor != null) {
            // Without a floor these ids are not touched, so on a first load they stay empty and
            // the fallback request below is built from empty strings.
            mBaseUnionAppId = mGroMoreFloor.unionAppId;
            mBaseUnionCodeId = mGroMoreFloor.unionPositionId;
        }
        DnLogUtils.d("DnLogMsg_Splash_Adn", "DnSdk GroMore SplashPreLoadAd mBaseUnionAppId: " + mBaseUnionAppId + "，mBaseUnionCodeId: " + mBaseUnionCodeId);
        TTNetworkRequestInfo networkRequestInfo = null;
        // Only three mPlatForm values produce a fallback request. For example, "KUAISHOU" yields a
        // KsNetworkRequestInfo built from the floor ids, while any other value leaves
        // networkRequestInfo null, and loadAd is then called with null.
        switch (mPlatForm) {
            case "YOULIANGHUI":
                networkRequestInfo = new GdtNetworkRequestInfo(mBaseUnionAppId, mBaseUnionCodeId);
                break;
            case "CHUANSHANJIA":
                networkRequestInfo = new PangleNetworkRequestInfo(mBaseUnionAppId, mBaseUnionCodeId);
                break;
            case "KUAISHOU":
                networkRequestInfo = new KsNetworkRequestInfo(mBaseUnionAppId, mBaseUnionCodeId);
                break;
            default:
                break;
        }
        mTtSplashAd.loadAd(adSlot, networkRequestInfo, new GMSplashAdLoadCallback() {

            /**
             * 加载失败
             *
             * @param adError 失败信息
             */
            @Override
            public void onSplashAdLoadFail(AdError adError) {
                int err = adError.code;
                String errMsg = adError.message;
                DnLogUtils.e("DnSdk GroMore SplashPreLoadAd load fail，errcode:" + err + "，errMsg:" + errMsg);
                if (mTtSplashAd != null) {
                    DnLogUtils.d("DnLogMsg_Splash_Adn", "DnSdk GroMore SplashPreLoadAd loadFail union info: " + mTtSplashAd.getAdLoadInfoList());

                }
                // The first failure that arrives before any show or load success goes through
                // DnGroMoreReportUtils.splashLoadFail and sets mIsHaveError. After that, or once
                // mIsHaveShow is set, the failure goes to splashError instead. For example, a
                // failure after onSplashAdLoadSuccess takes the else branch.
                if (!mIsHaveError && !mIsHaveShow) {
                    mIsHaveError = true;
                    //开屏广告加载失败上报
                    platFormAdError(mDnSplashProxyListener, mAggregate, 2, 1, err, errMsg);
                    DnGroMoreReportUtils.splashLoadFail(mTtSplashAd, mDnSplashProxyListener);
                } else {
                    //开屏广告加载失败上报
                    platFormAdError(mDnSplashProxyListener, mAggregate, 2, 2, err, errMsg);
                    splashError(mDnSplashProxyListener, err, errMsg);
                }
                // The config callback is unregistered on every failure, whichever branch ran
                // above.
                unregisterConfigCallback();
            }

            /**
             * 广告请求超时
             */
            @Override
            public void onAdLoadTimeout() {
                // A timeout is only logged here; this callback reports nothing to the proxy.
                DnLogUtils.d("DnLogMsg_Splash_Adn", "DnSdk GroMore SplashAd load ad timeout");
            }

            /**
             * 开屏广告加载成功
             */
            @Override
            public void onSplashAdLoadSuccess() {
                DnLogUtils.d("DnLogMsg_Splash_Adn", "DnSdk GroMore SplashPreLoadAd load success");
                // Setting mIsHaveShow on load success sends any later load failure down the
                // splashError branch.
                mIsHaveShow = true;
                //开屏广告加载成功上报
                platFormAdSuccess(mDnSplashProxyListener, mAggregate, 2);
                splashAdLoad(mDnSplashProxyListener);
                DnGroMoreReportUtils.splashLoadFail(mTtSplashAd, mDnSplashProxyListener);
            }
        });

    }

    /**
     * 获取GroMore参数
     */
    private void obtainGroMoreParams() {
        // This method reads the winning network from getShowEcpm, maps its platform name to a
        // numeric id and publishes the result to the proxy. It is called only from onAdShow.
        if (mTtSplashAd != null) {
            GMAdEcpmInfo adEcpmInfo = mTtSplashAd.getShowEcpm();
            String currentEcpm = adEcpmInfo.getPreEcpm();
            mCurrentUnionPositionId = adEcpmInfo.getAdNetworkRitId();
            mCurrentPlatFormName = adEcpmInfo.getAdNetworkPlatformName();
            DnLogUtils.d("DnLogMsg_Splash_Adn", "DnSdk GroMore SplashPreLoadAd mCurrentPlatFormName: " + mCurrentPlatFormName + "   positionId：" + mCurrentUnionPositionId + "   currentECPM: " + currentEcpm);
            // Known names map to fixed ids; a name not listed leaves mCurrentPlatFormId at
            // whatever value it already held.
            switch (mCurrentPlatFormName) {
                //广点通
                case "gdt":
                    mCurrentPlatFormId = 3;
                    break;
                //穿山甲
                case "pangle":
                    mCurrentPlatFormId = 1;
                    break;
                //百度mobads-sdk
                case "baidu":
                    mCurrentPlatFormId = 2;
                    break;
                //快手sdk
                case "ks":
                    mCurrentPlatFormId = 7;
                    break;
                //sigmob
                case "sigmob":
                    mCurrentPlatFormId = 18;
                    break;
                case "klevin":
                    mCurrentPlatFormId = 22;
                    break;
                case "mintegral":
                    mCurrentPlatFormId = 19;
                    break;
                default:
                    break;
            }
            // These comparisons run after the switch and win over it. For example, if
            // ksNewAdnPlatFormId equals "ks", the switch first sets 7 and this chain then changes
            // it to 36.
            if (mCurrentPlatFormName.equals(DnGlobalVariableParams.getInstance().ylhAdnPlatFormId)) {
                mCurrentPlatFormId = 30;
            } else if (mCurrentPlatFormName.equals(DnGlobalVariableParams.getInstance().zkAdnPlatFormId)) {
                mCurrentPlatFormId = 0;
            } else if (mCurrentPlatFormName.equals(DnGlobalVariableParams.getInstance().bdAdnPlatFormId)) {
                mCurrentPlatFormId = 31;
            } else if (mCurrentPlatFormName.equals(DnGlobalVariableParams.getInstance().sigmobAdnPlatFormId)) {
                mCurrentPlatFormId = 35;
            } else if (mCurrentPlatFormName.equals(DnGlobalVariableParams.getInstance().ksNewAdnPlatFormId)) {
                mCurrentPlatFormId = 36;
            }
            DnLogUtils.d("DnLogMsg_Splash_Adn", "DnSdk GroMore SplashPreload mCurrentPlatFormId: " + mCurrentPlatFormId);
            // The bean is sent only when a proxy is set, while the fields above are updated either
            // way.
            if (mDnSplashProxyListener != null) {
                DnGroMoreBean dnGroMoreBean = new DnGroMoreBean();
                dnGroMoreBean.setPositionId(mCurrentUnionPositionId);
                dnGroMoreBean.setEcpm(currentEcpm);
                dnGroMoreBean.setPlatFrom(mCurrentPlatFormId);
                mDnSplashProxyListener.groMoreCurrentAd(dnGroMoreBean);
            }
        }
    }

    /**
     * 注销配置回调
     */
    private void unregisterConfigCallback() {
        if (mSettingConfigCallback != null) {
            GMMediationAdSdk.unregisterConfigCallback(mSettingConfigCallback);
        }
    }

    /**
     * 释放当前持有的广告对象
     */
    public void destroy() {
        // mActivity is cleared only when an ad object exists; calling destroy before any load
        // changes nothing.
        if (mTtSplashAd != null) {
            mTtSplashAd.destroy();
            mActivity = null;
        }
    }

    /**
     * 开屏预加载加载广告.
     *
     * @param activity                  activity
     * @param obvaDexAD                  广告位对象类
     * @param data                      广告配置
     * @param dnSplashPreLoadProxyListener 开屏预加载广告回调代理
     */
    @Override
    public void loadSplashAd(Activity activity, ObvaDexAD obvaDexAD, Object data, DnSplashPreLoadProxyListener dnSplashPreLoadProxyListener) {
        // The listener is stored before initGroMoreData and the start report, so the report and
        // every later callback can see it.
        this.mDnSplashProxyListener = dnSplashPreLoadProxyListener;
        initGroMoreData(activity, obvaDexAD, data);
        //广告请求上报
        platFormAdStart(mDnSplashProxyListener, mAggregate, 2);
        //初始化聚合
        GMAdManagerHolder.init(mActivity, mAppId);
        //判断配置是否加载，若未加载，则添加配置回调监听
        if (GMMediationAdSdk.configLoadSuccess()) {
            // With config already loaded, loadAd runs right away on the caller's thread; otherwise
            // it runs later on the global handler through mSettingConfigCallback.
            DnLogUtils.d("DnLogMsg_Splash_Adn", "DnSdk GroMore SplashPreLoadAd configLoadSuccess and load ad");
            loadAd();
        } else {
            //注册config回调
            GMMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

    /**
     * 开屏预加载广告展示
     */
    @Override
    public void show() {
        DnLogUtils.d("DnLogMsg_Splash_Adn", "DnSdk GroMore SplashPreLoadAd call show method");
        if (mTtSplashAd != null) {
            // The ad is shown into the view of mObvaDexAd. If loadAd has not yet run, mTtSplashAd
            // is null and this call does nothing.
            mTtSplashAd.showAd(mObvaDexAd.getView());
        }
    }
}
