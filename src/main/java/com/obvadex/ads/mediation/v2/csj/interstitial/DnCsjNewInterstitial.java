/*
 * Requests one full-screen video ad from the openadsdk library and maps its events onto a
 * DnInterstitialProxyListener through the base class's helpers. loadInterstitialAd stores the
 * listener and load type, runs initDnData, reports a start and calls TTAdManagerHolder.doInit;
 * initSuccess calls loadInterstitital. The load callback only attaches the interaction listener;
 * readiness comes from the cached callback carrying the ad, which reports success and either shows
 * at once (load type 1) or sets mLoadAdSuccess for a later show(). mIsHaveError and mIsHaveShow
 * decide how a load error is reported.
 */
package com.obvadex.ads.mediation.v2.csj.interstitial;

import app.common.runtime.support.helpers.text.LogStringUtils;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.obvadex.ads.mediation.v2.common.global.DnGlobalConfigParams;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.csj.TTAdManagerHolder;
import com.obvadex.ads.mediation.v2.csj.listener.DnCsjInitListener;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseInterstitialAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.proxy.DnInterstitialProxyListener;

public class DnCsjNewInterstitial extends DnBaseInterstitialAd {

    /**
     * Assigned only in the cached callback that carries the ad, so it is null until that callback
     * fires; show() checks it.
     */
    private TTFullScreenVideoAd mttFullScreenVideoAd;
    /**
     * Kept as a field; it is replaced by each call to loadInterstitital.
     */
    private TTAdNative mttadnative;
    private DnInterstitialProxyListener mDnInterstitialProxyListener;


    private void loadInterstitital() {
        // mActivity is filled by initDnData in loadInterstitialAd, which always runs before this
        // method via initSuccess.
        mttadnative = TTAdManagerHolder.get().createAdNative(mActivity);

        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mPositionId) //广告位id
                .setSupportDeepLink(DnGlobalConfigParams.getInstance().supportDeepLink)
                .setExpressViewAcceptedSize(mAdWidth, mAdHeight) //期望模板广告view的size
                .setAdCount(1)  //请求广告数量为1条
                .setAdLoadType(TTAdLoadType.LOAD)//标注此次广告请求为实时加载
                .build();

        mttadnative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogStringUtils.printDebug("DnSdk CSJ InterstitialAd load fail errMsg, ", message);
                // The first error before any exposure reports with 1, 1 and sets mIsHaveError; a
                // later error, or one after onAdShow set mIsHaveShow, reports with 1, 2 and also
                // calls interstitialError.
                if (!mIsHaveError && !mIsHaveShow) {
                    mIsHaveError = true;
                    platFormAdError(mDnInterstitialProxyListener, mDataBean, 1, 1, code, message);
                } else {
                    platFormAdError(mDnInterstitialProxyListener, mDataBean, 1, 2, code, message);
                    interstitialError(mDnInterstitialProxyListener, code, message);
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(final TTFullScreenVideoAd ad) {
                DnLogUtils.dPrint("DnSdk CSJ Interstitial load success");
                // Only the interaction listener is attached here; the ad is stored and shown later
                // from the cached callback, which must supply the same instance for these events
                // to be relayed.
                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        DnLogUtils.dPrint("DnSdk CSJ interstitialAd exposure event");
                        // After this, any onError takes the branch that also calls
                        // interstitialError.
                        mIsHaveShow = true;
                        //广告展示
                        DnUnionBean dnUnionBean = new DnUnionBean();
                        dnUnionBean.setPositionId(mCodeId);
                        dnUnionBean.setAppId(mAppId);
                        dnUnionBean.setCurrentPostionId(mPositionId);
                        dnUnionBean.setReqId(mReqid);
                        dnUnionBean.setPlatFormType("1");
                        dnUnionBean.setUnionPlatFormId("1");
                        // The status-10 event carries the ids from initDnData plus fixed platform
                        // values and precedes the exposure event; the show event is sent by
                        // whoever calls showFullScreenVideoAd.
                        interstitialStatus(mDnInterstitialProxyListener, dnUnionBean, 10);
                        interstitialExposure(mDnInterstitialProxyListener);
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        DnLogUtils.dPrint("DnSdk CSJ interstitialAd click event");
                        //广告点击事件
                        interstitialClick(mDnInterstitialProxyListener);
                    }

                    @Override
                    public void onAdClose() {
                        DnLogUtils.dPrint("DnSdk CSJ interstitialAd close event");
                        //广告关闭
                        interstitialClosed(mDnInterstitialProxyListener);
                    }

                    // Completion and skip are only logged; nothing is forwarded to the proxy
                    // listener.
                    @Override
                    public void onVideoComplete() {
                        DnLogUtils.dPrint("DnSdk CSJ interstitialAd videoComplete event");
                        //视频播放完成回调
                    }

                    @Override
                    public void onSkippedVideo() {
                        DnLogUtils.dPrint("DnSdk CSJ interstitialAd skippedVideo event");
                        //跳过视频播放回调
                    }
                });
            }

            // This overload takes no ad and does nothing, so only the overload below can mark the
            // ad ready.
            @Override
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                DnLogUtils.dPrint("DnSdk CSJ interstitialAd  cache success ");
                mttFullScreenVideoAd = ad;
                platFormAdSuccess(mDnInterstitialProxyListener, mDataBean, 1);
                // Load type 1 shows as soon as caching finishes and then reports the show; any
                // other type only records readiness.
                if (mLoadType == 1) {
                    interstitialAdLoad(mDnInterstitialProxyListener);
                    mttFullScreenVideoAd.showFullScreenVideoAd(mActivity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                    interstitialShow(mDnInterstitialProxyListener);
                } else {
                    mLoadAdSuccess = true;
                    interstitialAdLoad(mDnInterstitialProxyListener);
                }
            }
        });

    }


    @Override
    public void loadInterstitialAd(Activity activity, ObvaDexAD obvaDexAd, Object data, int loadType, DnInterstitialProxyListener dnInterstitialProxyListener) {
        mDnInterstitialProxyListener = dnInterstitialProxyListener;
        // The listener and load type are stored first because the asynchronous callbacks read
        // these fields.
        this.mLoadType = loadType;
        //初始化 SDK 数据
        initDnData(activity, obvaDexAd, data);
        //广告开始请求
        platFormAdStart(mDnInterstitialProxyListener, mDataBean, 1);
        DnLogUtils.dPrint("DnSdk Interstitial V2 Begin execute CSJ init method");
        TTAdManagerHolder.doInit(mActivity, mAppId, mDownLoadTip, new DnCsjInitListener() {
            @Override
            public void initFail(String errMsg) {
                LogStringUtils.printDebug("DnSdk CSJ Interstitial V2 init fail, reason is:", errMsg);
                // Init failure is reported once with fixed code 10008 and no request follows;
                // interstitialError is not called here.
                platFormAdError(mDnInterstitialProxyListener, mDataBean, 1, 1, 10008, errMsg);
            }

            @Override
            public void initSuccess() {
                DnLogUtils.dPrint("DnSdk CSJ Interstitial V2 init success");
                loadInterstitital();
            }
        });
    }


    @Override
    public void show() {
        // Only load type 2 acts; with type 1 the ad was shown on caching, and other values do
        // nothing.
        if (mLoadType == 2) {
            // Both the ad reference and the flag must be set; they are written together in the
            // cached callback, so a failed or pending load leads to the log branch.
            if (mttFullScreenVideoAd != null && mLoadAdSuccess) {
                mttFullScreenVideoAd.showFullScreenVideoAd(mActivity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                interstitialShow(mDnInterstitialProxyListener);
            } else {
                DnLogUtils.dPrint("DnSdk CSJ Interstitial not load success, please try it again");
            }
        }
    }

}
