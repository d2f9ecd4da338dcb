/*
 * Loads a GDT splash and shows it in the container as soon as it arrives. loadAndShowSplashAd
 * reports the request start, checks the position id and starts the GDT SDK if needed. It then
 * builds a SplashAD with a GdtSplashListener that has showOnLoad true, and fetches. The listener
 * maps each GDT callback to the base class's report and splash calls. It shares mIsHaveError and
 * mIsHaveShow with the ad, to tell a first load failure from a later error.
 */
package com.obvadex.ads.mediation.v2.gdt.splash;

import android.app.Activity;
import android.text.TextUtils;

import com.obvadex.ads.mediation.v2.common.utils.DnGDTInitUtils;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseSplashAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.proxy.DnSplashProxyListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

/**
 * 优量汇开屏广告加载并展示
 */
public class DnGdtSplash extends DnBaseSplashAd {

    /**
     * Set in loadAndShowSplashAd before fetchAdOnly, so the listener can use it in onADLoaded.
     */
    private SplashAD mSplashAD;

    /**
     * Load and display happen in one step: the ad is shown in the container as soon as it loads.
     */
    @Override
    public void loadAndShowSplashAd(Activity activity, ObvaDexAD obvaDexAd, Object data, DnSplashProxyListener dnSplashProxyListener) {
        //初始化DN SDK基础数据
        initDnData(activity, obvaDexAd, data);
        //上报DN标准平台广告请求
        platFormAdStart(dnSplashProxyListener, mDataBean, 1);
        if (TextUtils.isEmpty(mPositionId)) {
            // An empty position id reports error 10009 and stops before any SplashAD is made.
            platFormAdError(dnSplashProxyListener, mDataBean, 1, 1, 10009, "广告ID为空");
            return;
        }
        if (!DnGDTInitUtils.getInstance().isAlreadInit) {
            // The SDK is started with mAppId only when isAlreadInit is false.
            DnGDTInitUtils.getInstance().initGDT(activity, mAppId);
        }
        // showOnLoad true makes onADLoaded display the ad. mRequestAdTimeOut is passed as the
        // fetch timeout.
        mSplashAD = new SplashAD(activity, mPositionId, new GdtSplashListener(dnSplashProxyListener, true), mRequestAdTimeOut);
        mSplashAD.fetchAdOnly();
    }

    /**
     * Splash events of one request. With showOnLoad the ad is put into the container when it loads.
     */
    class GdtSplashListener implements SplashADListener {
        /**
         * The proxy that every callback of this request reports to.
         */
        private final DnSplashProxyListener listener;
        /**
         * When false, onADLoaded only reports the load.
         */
        private final boolean showOnLoad;

        GdtSplashListener(DnSplashProxyListener listener, boolean showOnLoad) {
            this.listener = listener;
            this.showOnLoad = showOnLoad;
        }

        @Override
        public void onNoAD(AdError adError) {
            // Code 0 and an empty message are used when adError is null.
            int code = 0;
            String msg = "";
            if (adError != null) {
                code = adError.getErrorCode();
                msg = adError.getErrorMsg();
            }
            DnLogUtils.dPrint("DnSdk YLH SplashAd load fail，errMsg:" + msg + " errCode:" + code);
            // The first error before the ad shows is a platform load failure, which moves the
            // waterfall on; later ones also reach the business listener.
            if (!mIsHaveError && !mIsHaveShow) {
                mIsHaveError = true;
                platFormAdError(listener, mDataBean, 1, 1, code, msg);
            } else {
                // In this branch the failure is reported with stage 2 before splashError tells the
                // app.
                platFormAdError(listener, mDataBean, 1, 2, code, msg);
                splashError(listener, code, msg);
            }
        }

        @Override
        public void onADLoaded(long expireTimestamp) {
            DnLogUtils.dPrint("DnSdk YLH SplashAd load success");
            // The order is load success, then the splash load callback, then showAd, so the load
            // is reported before the ad appears.
            platFormAdSuccess(listener, mDataBean, 1);
            splashAdLoad(listener);
            // showAd puts the ad into the container view of mObvaDexAd.
            if (showOnLoad && mSplashAD != null) {
                mSplashAD.showAd(mObvaDexAd.getView());
            }
        }

        @Override
        public void onADPresent() {
            DnLogUtils.dPrint("DnSdk YLH SplashAd present event");
            // Marks the ad as shown, so any later onNoAD counts as an error after show.
            mIsHaveShow = true;
            splashShow(listener);
        }

        @Override
        public void onADExposure() {
            DnLogUtils.dPrint("DnSdk YLH SplashAd exposure event");
            mIsHaveShow = true;
            // Collects this request's ids with fixed platform codes and passes them as status 10
            // before the exposure.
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
            DnLogUtils.dPrint("DnSdk YLH SplashAd click event");
            splashClick(listener);
        }

        /**
         * The countdown ticks are not used.
         */
        @Override
        public void onADTick(long millisUntilFinished) {
        }

        @Override
        public void onADDismissed() {
            DnLogUtils.dPrint("DnSdk YLH SplashAd dismiss event");
            // Each dismissal is passed to splashDismissed.
            splashDismissed(listener);
        }
    }
}
