/*
 * Requests a Ks splash ad and shows it as soon as it loads. loadAndShowSplashAd validates the id
 * and requests the splash. In the load callback it builds the ad's view, places it in the host
 * container from mObvaDexAd.getView() and reports success and load. The view's interaction
 * listener forwards show, click, dismissal and show-error events to the base report methods, and
 * the inherited mIsHaveError flag alone decides how load errors are reported.
 */
package com.obvadex.ads.mediation.v2.ks.splash;

import app.common.runtime.support.helpers.text.LogStringUtils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseSplashAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.proxy.DnSplashProxyListener;
import com.obvadex.ads.mediation.v2.common.utils.KSAdSDKInitUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;

/**
 * 快手开屏广告展示
 */
public class DnKsSplash extends DnBaseSplashAd {

    /**
     * No separate show call exists. The same method validates, requests and displays the ad, so
     * the container returned by mObvaDexAd.getView() must be ready before the load callback
     * arrives.
     */
    @Override
    public void loadAndShowSplashAd(final Activity activity, ObvaDexAD obvaDexAd, Object data, final DnSplashProxyListener dnSplashProxyListener) {
        //初始化DN SDK基础数据
        initDnData(activity, obvaDexAd, data);

        //上报DN标准平台广告请求
        platFormAdStart(dnSplashProxyListener, mDataBean, 1);

        //非空校验
        if (TextUtils.isEmpty(mPositionId)) {
            platFormAdError(dnSplashProxyListener, mDataBean, 1, 1, 10009, "广告ID为空");
            return;
        }
        long codeId = 0;
        try {
            // A non-numeric id such as "12a" throws, is reported as 10009, and no request is made.
            codeId = Long.parseLong(mPositionId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            platFormAdError(dnSplashProxyListener, mDataBean, 1, 1, 10009, "广告ID格式错误");
            return;
        }

        // SDK初始化
        KSAdSDKInitUtils.getInstance().initSDK(activity, mAppId);
        // The scene is built with the mini window turned off.
        KsScene scene = new KsScene.Builder(codeId).needShowMiniWindow(false).build();
        KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int code, String msg) {
                DnLogUtils.dPrint("DnSdk KS SplashAd load fail，errMsg:" + msg + "errCode" + code);
                // The first load error is only a platform error. Later errors are reported as a
                // platform error with 2 in the slot where load errors pass 1, followed by a splash
                // error. Unlike the preload adapter, no show flag is checked here.
                if (!mIsHaveError) {
                    mIsHaveError = true;
                    //平台标准错误上报
                    platFormAdError(dnSplashProxyListener, mDataBean, 1, 1, code, msg);
                } else {
                    //平台标准错误上报
                    platFormAdError(dnSplashProxyListener, mDataBean, 1, 2, code, msg);
                    //业务方广告错误-上报DN标准业务方错误
                    splashError(dnSplashProxyListener, code, msg);
                }
            }

            @Override
            public void onRequestResult(int adNumber) {
                DnLogUtils.dPrint("DnSdk KS SplashAd  request ad num:" + adNumber);
            }

            @Override
            public void onSplashScreenAdLoad(KsSplashScreenAd ksSplashScreenAd) {
                // This view is a local variable, not a field, because it is placed in the
                // container within the same callback.
                View mKsView = ksSplashScreenAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
                    @Override
                    public void onAdShowError(int code, String msg) {
                        LogStringUtils.printDebug("DnSdk KS SplashAd  load fail， errMsg:", msg);
                        //平台标准错误上报
                        platFormAdError(dnSplashProxyListener, mDataBean, 1, 2, code, msg);
                        //业务方广告错误-上报DN标准业务方错误
                        splashError(dnSplashProxyListener, code, msg);
                    }

                    @Override
                    public void onAdShowStart() {
                        DnLogUtils.dPrint(LogStringUtils.startBuilder("DnSdk KS SplashAd show event time is:")
                                .append(System.currentTimeMillis()).toString());
                        // A fresh union bean is built on each show start from the base ids, with
                        // the literal platform values "1" and "7". It is sent with status 10
                        // before the show and exposure reports.
                        DnUnionBean dnUnionBean = new DnUnionBean();
                        dnUnionBean.setPositionId(mCodeId);
                        dnUnionBean.setAppId(mAppId);
                        dnUnionBean.setCurrentPostionId(mPositionId);
                        dnUnionBean.setReqId(mReqid);
                        dnUnionBean.setPlatFormType("1");
                        dnUnionBean.setUnionPlatFormId("7");
                        //DN开屏状态上报
                        splashStatus(dnSplashProxyListener, dnUnionBean, 10);
                        //DN开屏广告展示上报
                        splashShow(dnSplashProxyListener);
                        //DN开屏广告曝光上报
                        splashExposure(dnSplashProxyListener);
                    }

                    @Override
                    public void onAdClicked() {
                        DnLogUtils.dPrint("DnSdk KS SplashAd  click event");
                        //DN开屏广告点击上报
                        splashClick(dnSplashProxyListener);
                    }

                    @Override
                    public void onAdShowEnd() {
                        DnLogUtils.dPrint("DnSdk KS SplashAd dismiss event");
                        // A normal end and a skip (below) both lead to the same dismissal report.
                        splashDismissed(dnSplashProxyListener);
                    }

                    @Override
                    public void onSkippedAd() {
                        DnLogUtils.dPrint("DnSdk KS SplashAd dismisss event");
                        splashDismissed(dnSplashProxyListener);
                    }

                    @Override
                    public void onDownloadTipsDialogShow() {
                        DnLogUtils.dPrint("DnSdk KS SplashAd downloadTipsDialogShow");
                    }

                    @Override
                    public void onDownloadTipsDialogDismiss() {
                        DnLogUtils.dPrint("DnSdk KS SplashAd downloadTipsDialogDismiss");
                    }

                    @Override
                    public void onDownloadTipsDialogCancel() {
                        DnLogUtils.dPrint("DnSdk KS SplashAd downloadTipsDialogCancel");
                    }
                });
                // The view fills its parent, and any earlier children are removed, so the splash
                // is the container's only content.
                mKsView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // Display happens before the success and load reports, so the ad is already
                // visible when the listener learns it has loaded.
                mObvaDexAd.getView().removeAllViews();
                mObvaDexAd.getView().addView(mKsView);
                //上报DN标准平台广告请求成功
                platFormAdSuccess(dnSplashProxyListener, mDataBean, 1);
                //DN开屏缓存成功上报
                splashAdLoad(dnSplashProxyListener);
            }
        });
    }
}
