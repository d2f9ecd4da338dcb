/*
 * Loads and shows one GroMore mediation interstitial and forwards its lifecycle events to a
 * DnInterstitialProxyListener. loadInterstitialAd stores the listener and slot data, then loads at
 * once if the mediation config is ready. Otherwise it registers mSettingConfigCallback, whose
 * configLoad posts loadAd to the global handler. loadAd builds a fresh GMInterstitialAd; after a
 * successful load, type 1 shows immediately and other types set mLoadAdSuccess for a later show().
 * showInterstitital attaches the event listener: its show and click callbacks read the winning
 * network's eCPM data through obtainGroMoreParams, and its close callback resets state and
 * destroys the ad.
 */
package com.obvadex.ads.mediation.v2.gromore.interstitial;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAd;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdListener;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;
import com.obvadex.ads.mediation.v2.common.global.DnGlobalConfigParams;
import com.obvadex.ads.mediation.v2.common.global.DnGlobalVariableParams;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.common.utils.GMAdManagerHolder;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseInterstitialAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnGroMoreBean;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.proxy.DnInterstitialProxyListener;
import com.obvadex.ads.mediation.v2.gromore.util.DnGroMoreReportUtils;

public class DnGroMoreInterstitial extends DnBaseInterstitialAd {

    /**
     * Rebuilt on every showInterstitital call and set on whichever ad object is current at that
     * moment.
     */
    private GMInterstitialAdListener mGMGmInterstitialAdListener;
    /**
     * Supplied by loadInterstitialAd; every SDK callback below forwards to it, but only
     * obtainGroMoreParams checks it for null before use.
     */
    private DnInterstitialProxyListener mDnInterstitialProxyListener;
    /**
     * Null until the first loadAd, replaced by each later loadAd, and destroyed on the first load
     * failure or on close.
     */
    private GMInterstitialAd mTtInterstitialAd;


    /**
     * Reads the eCPM info of the ad being shown and copies price, network slot id and network name
     * into the inherited fields. It then maps the name to a numeric platform id and passes all
     * three to groMoreCurrentAd. It runs on both show and click, so each event refreshes these
     * values.
     */
    private void obtainGroMoreParams() {
        if (mTtInterstitialAd != null) {
            GMAdEcpmInfo showEcpm = mTtInterstitialAd.getShowEcpm();
            mCurrentEcpm = showEcpm.getPreEcpm();//eCPM数值
            mCurrentUnionPositionId = showEcpm.getAdNetworkRitId();//广告位id
            mCurrentPlatFormName = showEcpm.getAdNetworkPlatformName();//广告平台的名称
            DnLogUtils.d("DnLogMsg_Interstitial", "DnSdk GroMore Interstitial current ad " +
                    " mCurrentPlatFormName: " + mCurrentPlatFormName + "   currentPositionId：" + mCurrentUnionPositionId + "   currentECPM: " + mCurrentEcpm);
            // A name with no case here leaves mCurrentPlatFormId at whatever value it already
            // held.
            switch (mCurrentPlatFormName) {
                case "klevin":
                    mCurrentPlatFormId = 22;
                    break;
                case "pangle":
                    mCurrentPlatFormId = 1;
                    break;
                case "sigmob":
                    mCurrentPlatFormId = 18;
                    break;
                case "ks":
                    mCurrentPlatFormId = 7;
                    break;
                case "gdt":
                    mCurrentPlatFormId = 3;
                    break;
                case "baidu":
                    mCurrentPlatFormId = 2;
                    break;
                case "mintegral":
                    mCurrentPlatFormId = 19;
                    break;
                default:
                    break;
            }
            // This chain runs after the switch, so a match against a configured id overrides the
            // switch result; for example, if the configured id equalled "gdt", the result would be
            // 30, not 3.
            if (mCurrentPlatFormName.equals(DnGlobalVariableParams.getInstance().ylhAdnPlatFormId)) {
                //平台名称  = 优量汇
                mCurrentPlatFormId = 30;
            } else if (mCurrentPlatFormName.equals(DnGlobalVariableParams.getInstance().zkAdnPlatFormId)) {
                //平台名称 = 中科互动
                mCurrentPlatFormId = 0;
            }else if (mCurrentPlatFormName.equals(DnGlobalVariableParams.getInstance().bdAdnPlatFormId)) {
                //平台名称 = 百度
                mCurrentPlatFormId = 31;
            }else if (mCurrentPlatFormName.equals(DnGlobalVariableParams.getInstance().sigmobAdnPlatFormId)) {
                //平台名称 = sigmob
                mCurrentPlatFormId = 35;
            }

            DnLogUtils.d("DnLogMsg_Interstitial", "DnSdk GroMore Insterstitial mCurrentPlatFormId: " + mCurrentPlatFormId);
            // The inherited fields are updated even without a listener; only this report depends
            // on it.
            if (mDnInterstitialProxyListener != null) {
                DnGroMoreBean dnUnionBean = new DnGroMoreBean();
                dnUnionBean.setPositionId(mCurrentUnionPositionId);
                dnUnionBean.setEcpm(mCurrentEcpm);
                dnUnionBean.setPlatFrom(mCurrentPlatFormId);
                mDnInterstitialProxyListener.groMoreCurrentAd(dnUnionBean);
            }
        }
    }

    /**
     * The field keeps the destroyed object until the next loadAd replaces it.
     */
    private void destroy() {
        if (mTtInterstitialAd != null) {
            mTtInterstitialAd.destroy();
        }
    }

    /**
     * Registered only while the mediation config has not yet loaded. It is unregistered when the
     * config loads, on the first load failure and on close.
     */
    private GMSettingConfigCallback mSettingConfigCallback = new GMSettingConfigCallback() {
        // Unregisters first so one config event cannot start a second load. It then posts loadAd
        // to the global handler instead of loading inside the SDK callback.
        @Override
        public void configLoad() {
            DnLogUtils.d("DnLogMsg_Interstitial", "DnSdk GroMore InterstitialAd start load ad，load ad in config callback");
            unregisterConfigCallback();
            DnGlobalVariableParams.getInstance().dnGlobalHandler.post(new Runnable() {
                @Override
                public void run() {
                    loadAd();
                }
            });
        }

    };

    /**
     * Builds the slot from the configured width and height, half volume and the global mute flag,
     * then starts the request; all results arrive in the anonymous callback.
     */
    private void loadAd() {
        // Each load replaces the previous ad object.
        mTtInterstitialAd = new GMInterstitialAd(mActivity, mPositionId);
        GMAdSlotInterstitial adRequest = new GMAdSlotInterstitial.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())//模板渲染尺寸，单位dp
                .setImageAdSize(mAdWidth, mAdHeight)
                .setVolume(0.5f)
                .setMuted(DnGlobalConfigParams.getInstance().gromoreVolue)
                .build();

        mTtInterstitialAd.loadAd(adRequest, new GMInterstitialAdLoadCallback() {
            @Override
            public void onInterstitialLoadFail(AdError adError) {
                String errMsg = adError.message;
                int errCode = adError.code;
                DnLogUtils.e("DnLogMsg_Interstitial", "DnSdk GroMore InterstitialAd load fail, errCode: " + errCode + ", " + errMsg);
                if (mTtInterstitialAd != null) {
                    DnLogUtils.d("DnLogMsg_Interstitial", "DnSdk GroMore InterstitialAd loadFail union info: " + mTtInterstitialAd.getAdLoadInfoList());
                }
                // The first failure of this instance reports one code pair, logs the load info,
                // unregisters the config callback and destroys the ad. Any later failure, once
                // mIsHaveError is set, reports the second code pair and raises interstitialError
                // instead. This class never resets mIsHaveError.
                if (!mIsHaveError) {
                    //这里是聚合平台广告请求失败
                    mIsHaveError = true;
                    //聚合平台广告请求失败
                    platFormAdError(mDnInterstitialProxyListener, mAggregate, 2, 1, errCode, errMsg);
                    DnGroMoreReportUtils.interstitialLoadFail(mTtInterstitialAd,
                            mDnInterstitialProxyListener);
                    //插屏广告加载失败 此时联合  聚合 请求失败
                    unregisterConfigCallback();
                    destroy();
                } else {
                    platFormAdError(mDnInterstitialProxyListener, mAggregate, 2, 2, errCode, errMsg);
                    //聚合策略 聚合平台广告加载失败
                    interstitialError(mDnInterstitialProxyListener, errCode, errMsg);
                }

            }

            @Override
            public void onInterstitialLoad() {
                /** 插屏加载成功的回调*/
                DnLogUtils.d("DnSdk GroMore InterstitialAd load success");
                //平台广告请求成功
                platFormAdSuccess(mDnInterstitialProxyListener, mAggregate, 2);
                // Type 1 sends the load event and then displays the ad. Other types only mark
                // success, but show() acts only when mLoadType is 2.
                if (mLoadType == 1) {
                    //进行插屏展示
                    interstitialAdLoad(mDnInterstitialProxyListener);
                    showInterstitital();
                } else {
                    mLoadAdSuccess = true;
                    //请求成功等待进行准备操作，等待手动出发
                    interstitialAdLoad(mDnInterstitialProxyListener);
                }
                DnGroMoreReportUtils.interstitialLoadFail(mTtInterstitialAd,
                        mDnInterstitialProxyListener);
            }
        });
    }

    /**
     * Does nothing before any load. The listener is attached just before showAd, so every display
     * event of this ad passes through it.
     */
    private void showInterstitital() {
        if (mTtInterstitialAd != null) {
            mGMGmInterstitialAdListener = new GMInterstitialAdListener() {
                @Override
                public void onAdOpened() {
                    DnLogUtils.d("DnLogMsg_Interstitial", "DnSdk GroMore InterstitialAd onAdOpened");
                }

                @Override
                public void onAdLeftApplication() {
                    DnLogUtils.d("DnLogMsg_Interstitial", "DnSdk GroMore InterstitialAd onAdLeftApplication");
                }

                @Override
                public void onInterstitialAdClick() {
                    DnLogUtils.d("DnLogMsg_Interstitial", "DnSdk GroMore InterstitialAd click event");
                    //获取EcpmInfo 信息
                    obtainGroMoreParams();
                    interstitialClick(mDnInterstitialProxyListener);
                }

                @Override
                public void onInterstitialClosed() {
                    DnLogUtils.d("DnLogMsg_Interstitial", "DnSdk GroMore InterstitialAd close event");
                    // Clearing mLoadAdSuccess makes later show() calls only log until a new load
                    // succeeds; the ad is then destroyed.
                    interstitialClosed(mDnInterstitialProxyListener);
                    mLoadAdSuccess = false;
                    unregisterConfigCallback();
                    destroy();
                }

                @Override
                public void onInterstitialShow() {
                    DnLogUtils.d("DnLogMsg_Interstitial", "DnSdk GroMore InterstitialAd exposure event");
                    //获取EcpmInfo 信息
                    obtainGroMoreParams();
                    DnUnionBean dnUnionBean = new DnUnionBean();
                    dnUnionBean.setPositionId(mCodeId);
                    dnUnionBean.setAppId(mAppId);
                    dnUnionBean.setGroMorePostionId(mPositionId);
                    dnUnionBean.setCurrentEcpm(mCurrentEcpm);
                    dnUnionBean.setCurrentPostionId(mCurrentUnionPositionId);
                    dnUnionBean.setUnionPlatFormId(String.valueOf(mCurrentPlatFormId));
                    dnUnionBean.setReqId(mReqid);
                    dnUnionBean.setPlatFormType("2");
                    // The status report reaches the proxy before the show and exposure events.
                    interstitialStatus(mDnInterstitialProxyListener, dnUnionBean, 10);
                    interstitialShow(mDnInterstitialProxyListener);
                    interstitialExposure(mDnInterstitialProxyListener);
                }

                @Override
                public void onInterstitialShowFail(@NonNull AdError adError) {
                    int errCode = adError.code;
                    String errMsg = adError.message;
                    DnLogUtils.e("DnLogMsg_Interstitial", "DnSdk GroMore InterstitialAd showFail,errCode:"
                            + errCode + ",errMsg:" + errMsg);
                    // A show failure always takes the same path as a repeated load failure. It
                    // neither destroys the ad nor clears mLoadAdSuccess.
                    platFormAdError(mDnInterstitialProxyListener, mAggregate, 2, 2, errCode, errMsg);
                    interstitialError(mDnInterstitialProxyListener, errCode, errMsg);
                }

            };
            mTtInterstitialAd.setAdInterstitialListener(mGMGmInterstitialAdListener);
            mTtInterstitialAd.showAd(mActivity);
        }
    }

    /**
     * Called from configLoad, from the first load failure and from close, so it may run when the
     * callback was never registered.
     */
    private void unregisterConfigCallback() {
        if (mSettingConfigCallback != null) {
            GMMediationAdSdk.unregisterConfigCallback(mSettingConfigCallback);
        }
    }


    /**
     * The listener is stored before anything else, and initGroMoreData fills mActivity, mAppId and
     * mPositionId before GMAdManagerHolder.init and loadAd read them. mLoadType is set before any
     * load can finish, so the success callback sees it.
     */
    @Override
    public void loadInterstitialAd(Activity activity, ObvaDexAD obvaDexAD, Object object, int loadType, DnInterstitialProxyListener proxyListener) {
        this.mDnInterstitialProxyListener = proxyListener;
        initGroMoreData(activity, obvaDexAD, object);
        this.mLoadType = loadType;
        platFormAdStart(mDnInterstitialProxyListener, mAggregate, 2);
        GMAdManagerHolder.init(mActivity, mAppId);
        // When the config is ready, the request starts on the calling thread; otherwise it waits
        // for configLoad.
        if (GMMediationAdSdk.configLoadSuccess()) {
            DnLogUtils.d("DnLogMsg_Interstitial", "DnSdk GroMore InterstitialAd configLoadSuccess and load ad ");
            loadAd();
        } else {
            GMMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }


    }


    @Override
    public void show() {
        // Only load type 2 can be shown by hand, since type 1 is shown on load. A call before a
        // successful load, or after close, only logs.
        if (mLoadType == 2 && mLoadAdSuccess) {
            showInterstitital();
        } else {
            DnLogUtils.d("DnLogMsg_Interstitial", "DnSdk GroMore Interstitial not load success, please try it again");
        }

    }
}
