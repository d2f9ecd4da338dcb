/*
 * Requests one express-template interaction ad from the openadsdk library and relays its lifecycle
 * to a DnInterstitialProxyListener through the base class's reporting helpers. loadInterstitialAd
 * stores the listener and load type, fills the shared fields via initDnData, reports a start, then
 * calls TTAdManagerHolder.doInit; only initSuccess triggers loadInterstitital. The first returned
 * ad gets an interaction listener and is rendered; render success either shows it at once (load
 * type 1) or sets mLoadAdSuccess so a later show() displays it. mIsHaveError and mIsHaveShow,
 * written by the callbacks, decide how a load error is reported.
 */
package com.obvadex.ads.mediation.v2.csj.interstitial;

import app.common.runtime.support.helpers.text.LogStringUtils;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.obvadex.ads.mediation.v2.common.global.DnGlobalConfigParams;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.csj.TTAdManagerHolder;
import com.obvadex.ads.mediation.v2.csj.listener.DnCsjInitListener;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseInterstitialAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.proxy.DnInterstitialProxyListener;

import java.util.List;

public class DnCsjInterstitial extends DnBaseInterstitialAd {

    /**
     * Holds the first ad of the latest successful load, assigned before render(); the render
     * callback and show() read it, and it stays null until a non-empty result arrives.
     */
    private TTNativeExpressAd mttNativeExpressAd;
    /**
     * Assigned at the start of loadInterstitialAd; every SDK callback in this class forwards
     * through it.
     */
    private DnInterstitialProxyListener mDnInterstitialProxyListener;

    /**
     * 加载穿山甲插屏
     */
    private void loadInterstitital() {
        // mActivity comes from initDnData, so this method is only reached after
        // loadInterstitialAd, via the initSuccess callback.
        TTAdNative ttAdNative = TTAdManagerHolder.get().createAdNative(mActivity);

        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mPositionId) //广告位id
                .setSupportDeepLink(DnGlobalConfigParams.getInstance().supportDeepLink)
                .setExpressViewAcceptedSize(mAdWidth, mAdHeight) //期望模板广告view的size
                .setAdCount(1)  //请求广告数量为1条
                .setAdLoadType(TTAdLoadType.LOAD)//标注此次广告请求为实时加载
                .build();

        ttAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                LogStringUtils.printDebug("DnSdk CSJ InterstitialAd V1 load fail errMsg, ", message);
                // Only the first error seen before any exposure takes the first branch and sets
                // mIsHaveError; e.g. a first failure finds both flags false and reports with 1, 1,
                // while a second failure, or any after onAdShow, reports with 1, 2 and also calls
                // interstitialError.
                if (!mIsHaveError && !mIsHaveShow) {
                    mIsHaveError = true;
                    platFormAdError(mDnInterstitialProxyListener, mDataBean, 1, 1, code, message);
                } else {
                    platFormAdError(mDnInterstitialProxyListener, mDataBean, 1, 2, code, message);

                    interstitialError(mDnInterstitialProxyListener, code, message);
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                DnLogUtils.dPrint("DnSdk CSJ Interstitial V1 load success");
                // A null or empty list is dropped silently: no success, error or render follows,
                // so the proxy listener hears nothing more about this load.
                if (ads != null && ads.size() > 0) {
                    // setAdCount(1) asks for a single ad, so only index 0 is used.
                    mttNativeExpressAd = ads.get(0);

                    // The listener is attached before render() below so that the render success or
                    // failure callbacks reach this object.
                    mttNativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {

                        @Override
                        public void onAdDismiss() {
                            DnLogUtils.dPrint("DnSdk CSJ interstitialAd V1 close event");
                            //插屏广告正常关闭事件
                            interstitialClosed(mDnInterstitialProxyListener);
                        }


                        @Override
                        public void onAdClicked(View view, int type) {
                            DnLogUtils.dPrint("DnSdk CSJ interstitialAd V1 click event");
                            //插屏广告正常点击事件
                            interstitialClick(mDnInterstitialProxyListener);
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                            DnLogUtils.dPrint("DnSdk CSJ interstitialAd V1 exposure event");
                            //插屏广告正常展示事件
                            mIsHaveShow = true;
                            // The union bean carries the ids filled by initDnData plus fixed
                            // platform values, and is sent with status 10 before the show and
                            // exposure events.
                            DnUnionBean dnUnionBean = new DnUnionBean();
                            dnUnionBean.setPositionId(mCodeId);
                            dnUnionBean.setAppId(mAppId);
                            dnUnionBean.setCurrentPostionId(mPositionId);
                            dnUnionBean.setReqId(mReqid);
                            dnUnionBean.setPlatFormType("1");
                            dnUnionBean.setUnionPlatFormId("1");
                            interstitialStatus(mDnInterstitialProxyListener, dnUnionBean, 10);
                            interstitialShow(mDnInterstitialProxyListener);
                            interstitialExposure(mDnInterstitialProxyListener);
                        }

                        @Override
                        public void onRenderFail(View view, String message, int code) {
                            LogStringUtils.printDebug("DnSdk CSJ interstitialAd V1 onRenderFail, errMsg:", message);
                            //插屏广告渲染失败
                            platFormAdError(mDnInterstitialProxyListener, mDataBean, 1, 2, 10008, message);
                            interstitialError(mDnInterstitialProxyListener, code, message);
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            DnLogUtils.dPrint("DnSdk CSJ interstitialAd V1 onRenderSuccess ");
                            //插屏广告渲染成功
                            platFormAdSuccess(mDnInterstitialProxyListener, mDataBean, 1);
                            // Load type 1 shows as soon as rendering succeeds; any other type only
                            // records readiness for show().
                            if (mLoadType == 1) {
                                interstitialAdLoad(mDnInterstitialProxyListener);
                                mttNativeExpressAd.showInteractionExpressAd(mActivity);
                            } else {
                                mLoadAdSuccess = true;
                                interstitialAdLoad(mDnInterstitialProxyListener);
                            }
                        }
                    });

                    mttNativeExpressAd.render();
                }
            }
        });
    }


    @Override
    public void loadInterstitialAd(Activity activity, ObvaDexAD obvaDexAd, Object data, int loadType, DnInterstitialProxyListener dnInterstitialProxyListener) {
        // The listener and load type are stored before init and load start, because the
        // asynchronous callbacks read these fields.
        mDnInterstitialProxyListener = dnInterstitialProxyListener;
        this.mLoadType = loadType;
        //初始化 SDK 数据
        initDnData(activity, obvaDexAd, data);

        //广告开始请求
        platFormAdStart(mDnInterstitialProxyListener, mDataBean, 1);

        DnLogUtils.dPrint("DnSdk CSJ Interstitial V1 begin execute nit method");
        TTAdManagerHolder.doInit(mActivity, mAppId, mDownLoadTip, new DnCsjInitListener() {
            @Override
            public void initFail(String errMsg) {
                LogStringUtils.printDebug("DnSdk CSJ Interstitial V1 init fail, reason is:", errMsg);
                // An init failure is reported once and no ad request is made; interstitialError is
                // not called on this path.
                platFormAdError(mDnInterstitialProxyListener, mDataBean, 1, 1, 10008, errMsg);
            }

            @Override
            public void initSuccess() {
                DnLogUtils.dPrint("DnSdk CSJ Interstitial V1 init success");
                loadInterstitital();
            }
        });
    }

    @Override
    public void show() {
        // Only load type 2 acts here; with type 1 the ad was already shown on render success, and
        // other values do nothing.
        if (mLoadType == 2) {
            // mLoadAdSuccess is set only inside onRenderSuccess, after mttNativeExpressAd was
            // assigned, so the ad is non-null when the flag is true.
            if (mLoadAdSuccess) {
                mttNativeExpressAd.showInteractionExpressAd(mActivity);
            } else {
                DnLogUtils.dPrint("DnSdk CSJ Interstitial not load success, please try it again");
            }
        }
    }

}
