/*
 * Loads a GDT splash without showing it, and shows it only when show() is called later.
 * loadSplashAd reports the request start and checks the position id. It starts the GDT SDK if that
 * has not been done, builds a SplashAD with a listener and mRequestAdTimeOut, and fetches. The
 * listener turns each GDT callback into the base class's report and splash calls. It shares
 * mIsHaveError and mIsHaveShow to decide whether a failure counts as a load failure or a later
 * one. onADLoaded sets mLoadAdSuccess, which show() needs.
 */
package com.obvadex.ads.mediation.v2.gdt.splash;

import android.app.Activity;
import android.text.TextUtils;

import com.obvadex.ads.mediation.v2.common.utils.DnGDTInitUtils;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.base.DnBasePreloadSplashAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.proxy.DnSplashPreLoadProxyListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

/**
 * 优量汇预加载开屏广告：loadSplashAd only fetches, show() puts the ad into the container.
 */
public class DnGdtPreLoadSplash extends DnBasePreloadSplashAd {

    /**
     * Created by loadSplashAd and stays null when the position id is empty.
     */
    private SplashAD mSplashAD;

    @Override
    public void loadSplashAd(Activity activity, ObvaDexAD obvaDexAd, Object data, DnSplashPreLoadProxyListener listener) {
        //初始化DN SDK基础数据
        initDnData(activity, obvaDexAd, data);
        //上报DN标准平台广告请求
        platFormAdStart(listener, mDataBean, 1);
        // With an empty position id, error 10009 is reported and no SplashAD is made, so a later
        // show() does nothing.
        if (TextUtils.isEmpty(mPositionId)) {
            platFormAdError(listener, mDataBean, 1, 1, 10009, "广告ID为空");
            return;
        }
        // The SDK is started with mAppId only when isAlreadInit is false.
        if (!DnGDTInitUtils.getInstance().isAlreadInit) {
            DnGDTInitUtils.getInstance().initGDT(activity, mAppId);
        }
        mSplashAD = new SplashAD(activity, mPositionId, new SplashADListener() {
            @Override
            public void onNoAD(AdError adError) {
                // If adError is null, code 0 and an empty message are reported.
                int code = 0;
                String msg = "";
                if (adError != null) {
                    code = adError.getErrorCode();
                    msg = adError.getErrorMsg();
                }
                DnLogUtils.dPrint("DnSdk YLH SplashPreLoadAd load fail，errMsg:" + msg + " errCode:" + code);
                // Only the first error before any show is a load failure, with fourth argument 1;
                // it sets mIsHaveError so later calls skip this branch. Any second error, or one
                // after onADPresent or onADExposure, goes to the app through splashError and is
                // reported with 2.
                if (!mIsHaveError && !mIsHaveShow) {
                    mIsHaveError = true;
                    platFormAdError(listener, mDataBean, 1, 1, code, msg);
                } else {
                    splashError(listener, code, msg);
                    platFormAdError(listener, mDataBean, 1, 2, code, msg);
                }
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                DnLogUtils.dPrint("DnSdk YLH SplashPreLoadAd load success");
                // Must be set before show() will display anything.
                mLoadAdSuccess = true;
                platFormAdSuccess(listener, mDataBean, 1);
                splashAdLoad(listener);
            }

            @Override
            public void onADPresent() {
                DnLogUtils.dPrint("DnSdk YLH SplashPreLoadAd present event");
                mIsHaveShow = true;
                splashShow(listener);
            }

            @Override
            public void onADExposure() {
                DnLogUtils.dPrint("DnSdk YLH SplashPreLoadAd exposure event");
                // Exposure also counts as shown, so a later onNoAD takes the second branch.
                mIsHaveShow = true;
                // Collects the ids of this request, with fixed platform codes, to pass as status
                // 10 before the exposure is reported.
                DnUnionBean dnUnionBean = new DnUnionBean();
                dnUnionBean.setPositionId(mCodeId);
                dnUnionBean.setAppId(mAppId);
                dnUnionBean.setCurrentPostionId(mPositionId);
                dnUnionBean.setReqId(mReqid);
                dnUnionBean.setPlatFormType("1");
                dnUnionBean.setUnionPlatFormId("3");
                splashStatus(listener, dnUnionBean, 10);
                splashExposure(listener);
            }

            @Override
            public void onADClicked() {
                DnLogUtils.dPrint("DnSdk YLH SplashPreLoadAd click event");
                splashClick(listener);
            }

            @Override
            public void onADTick(long millisUntilFinished) {
            }

            @Override
            public void onADDismissed() {
                DnLogUtils.dPrint("DnSdk YLH SplashPreLoadAd dismiss event");
                splashDismissed(listener);
            }
        }, mRequestAdTimeOut);
        // Fetches only and does not display, so nothing appears until show() calls showAd.
        mSplashAD.fetchAdOnly();
    }

    @Override
    public void show() {
        DnLogUtils.dPrint("DnSdk YLH SplashPreLoadAd call show method");
        // Ignored when the load has not succeeded or no SplashAD exists. Otherwise the ad is shown
        // in the container view of mObvaDexAd.
        if (mSplashAD != null && mLoadAdSuccess) {
            mSplashAD.showAd(mObvaDexAd.getView());
        }
    }
}
