/*
 * Preloads a Ks splash ad and shows it later. loadSplashAd validates the id, requests the splash
 * and, on load, builds the ad's view with an interaction listener that forwards show, click and
 * dismissal events to the base report methods. It then stores the view in mKsView and reports
 * success and load. show() later swaps that stored view into the host container from
 * mObvaDexAd.getView(), so it has to be called after the load callback. The inherited flags
 * mIsHaveError and mIsHaveShow decide how load errors are reported.
 */
package com.obvadex.ads.mediation.v2.ks.splash;

import app.common.runtime.support.helpers.text.LogStringUtils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.base.DnBasePreloadSplashAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.proxy.DnSplashPreLoadProxyListener;
import com.obvadex.ads.mediation.v2.common.utils.KSAdSDKInitUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;

/**
 * 快手预加载开屏广告展示
 */
public class DnKsPreLoadSplash extends DnBasePreloadSplashAd {
    /**
     * This field holds the view built in the load callback; it stays null until an ad has loaded.
     */
    private View mKsView;

    /**
     * The activity and listener are final because the SDK callbacks capture them. The steps before
     * the SDK call match the reward adapter: a start report, then a 10009 error and an early
     * return for an empty or non-numeric id.
     */
    @Override
    public void loadSplashAd(final Activity activity, ObvaDexAD obvaDexAd, Object data, final DnSplashPreLoadProxyListener dnSplashPreLoadProxyListener) {
        //初始化DN SDK基础数据
        initDnData(activity, obvaDexAd, data);

        //上报DN标准平台广告请求
        platFormAdStart(dnSplashPreLoadProxyListener, mDataBean, 1);

        //非空校验
        if (TextUtils.isEmpty(mPositionId)) {
            platFormAdError(dnSplashPreLoadProxyListener, mDataBean, 1, 1, 10009, "广告ID为空");
            return;
        }
        long codeId = 0;
        try {
            // The id must be numeric, so "12345" becomes 12345L. A value such as "12a" is caught
            // below and reported as 10009.
            codeId = Long.parseLong(mPositionId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            platFormAdError(dnSplashPreLoadProxyListener, mDataBean, 1, 1, 10009, "广告ID格式错误");
            return;
        }

        // SDK初始化
        KSAdSDKInitUtils.getInstance().initSDK(activity, mAppId);
        // The mini window is turned off in the scene, as in the non-preload splash adapter.
        KsScene scene = new KsScene.Builder(codeId).needShowMiniWindow(false).build();
        KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int code, String msg) {
                DnLogUtils.dPrint("DnSdk KS SplashPreLoadAd load fail，errMsg:" + msg + "errCode" + code);
                if (!mIsHaveError && !mIsHaveShow) {
                    mIsHaveError = true;
                    //平台标准错误上报
                    platFormAdError(dnSplashPreLoadProxyListener, mDataBean, 1, 1, code, msg);
                } else {
                    //业务方广告错误-上报DN标准业务方错误
                    splashError(dnSplashPreLoadProxyListener, code, msg);
                    platFormAdError(dnSplashPreLoadProxyListener, mDataBean, 1, 2, code, msg);
                }
            }

            @Override
            public void onRequestResult(int adNumber) {
                DnLogUtils.dPrint("DnSdk KS SplashPreLoadAd  request ad num:" + adNumber);
            }

            @Override
            public void onSplashScreenAdLoad(KsSplashScreenAd ksSplashScreenAd) {
                // The view is built from the captured activity at load time, not at show time, so
                // its listener is in place before the view ever reaches the container.
                mKsView = ksSplashScreenAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
                    @Override
                    public void onAdShowError(int code, String msg) {
                        LogStringUtils.printDebug("DnSdk KS SplashPreloadAd  load fail， errMsg:", msg);
                        //平台标准错误上报
                        platFormAdError(dnSplashPreLoadProxyListener, mDataBean, 1, 2, code, msg);
                        //业务方广告错误-上报DN标准业务方错误
                        splashError(dnSplashPreLoadProxyListener, code, msg);
                    }

                    @Override
                    public void onAdShowStart() {
                        DnLogUtils.dPrint(LogStringUtils.startBuilder("DnSdk KS SplashPreloadAd show event time is:")
                                .append(System.currentTimeMillis()).toString());
                        // A real show start sets mIsHaveShow again, and it is followed by status
                        // 10, the show report and the exposure report, in that order.
                        mIsHaveShow = true;
                        DnUnionBean dnUnionBean = new DnUnionBean();
                        dnUnionBean.setPositionId(mCodeId);
                        dnUnionBean.setAppId(mAppId);
                        dnUnionBean.setCurrentPostionId(mPositionId);
                        dnUnionBean.setReqId(mReqid);
                        dnUnionBean.setPlatFormType("1");
                        dnUnionBean.setUnionPlatFormId("7");
                        //DN开屏状态上报
                        splashStatus(dnSplashPreLoadProxyListener, dnUnionBean, 10);
                        //DN开屏广告展示上报
                        splashShow(dnSplashPreLoadProxyListener);
                        //DN开屏广告曝光上报
                        splashExposure(dnSplashPreLoadProxyListener);
                    }

                    @Override
                    public void onAdClicked() {
                        DnLogUtils.dPrint("DnSdk KS SplashPreloadAd  click event");
                        // A click also marks the ad as shown, which keeps later load errors out of
                        // the first-error branch.
                        mIsHaveShow = true;
                        //DN开屏广告点击上报
                        splashClick(dnSplashPreLoadProxyListener);
                    }

                    @Override
                    public void onAdShowEnd() {
                        DnLogUtils.dPrint("DnSdk KS SplashPreloadAd dismiss event");
                        splashDismissed(dnSplashPreLoadProxyListener);
                    }

                    @Override
                    public void onSkippedAd() {
                        DnLogUtils.dPrint("DnSdk KS SplashPreloadAd dismisss event");
                        // A skip and a normal end both lead to the same dismissal report.
                        splashDismissed(dnSplashPreLoadProxyListener);
                    }

                    @Override
                    public void onDownloadTipsDialogShow() {
                        DnLogUtils.dPrint("DnSdk KS SplashPreloadAd downloadTipsDialogShow");
                    }

                    @Override
                    public void onDownloadTipsDialogDismiss() {
                        DnLogUtils.dPrint("DnSdk KS SplashPreloadAd downloadTipsDialogDismiss");
                    }

                    @Override
                    public void onDownloadTipsDialogCancel() {
                        DnLogUtils.dPrint("DnSdk KS SplashPreloadAd downloadTipsDialogCancel");
                    }
                });
                // The ad is marked as shown at load time, before show() has placed the view, so
                // onError already treats the ad as shown.
                mIsHaveShow = true;
                // The view gets match-parent layout parameters so that it fills the container once
                // show() adds it.
                mKsView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                //上报DN标准平台广告请求成功
                platFormAdSuccess(dnSplashPreLoadProxyListener, mDataBean, 1);
                //DN开屏缓存成功上报
                splashAdLoad(dnSplashPreLoadProxyListener);
            }
        });
    }

    @Override
    public void show() {
        DnLogUtils.dPrint("DnSdk KS SplashPreLoadAd call show method");
        // The container is cleared first, so the splash view is its only child.
        mObvaDexAd.getView().removeAllViews();
        mObvaDexAd.getView().addView(mKsView);
    }
}
