/*
 * Preloads a base-layer splash ad and shows it on demand. loadSplashAd prepares the aggregate,
 * reports a start, and builds a SplashLoader bound to the host view from obvaDexAd. The loader's
 * callbacks relay load, error, exposure, show, click and dismiss to the preload proxy listener.
 * The loader is kept in a field so that show() can later display the same ad; calling show()
 * before loadSplashAd does nothing because that field is still null.
 */
package com.obvadex.ads.mediation.v2.basesdk.ad;

import android.app.Activity;

import com.obvadex.ads.mediation.v2.basesdk.listener.DnBaseSplashListener;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.base.DnBasePreloadSplashAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnAdSdkBean;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.proxy.DnSplashPreLoadProxyListener;
import com.obvadex.ads.mediation.v2.mix.loader.SplashLoader;

public class DnBasePreLoadSplash extends DnBasePreloadSplashAd {

    /**
     * @描述 实体类
     */
    private DnAdSdkBean mDnAdSdkBean;
    /**
     * @描述 集合类
     */
    private DnAdSdkBean.Aggregate mAggregate;
    private DnAdSdkBean.Floor mBaseFloor;
    /**
     * Set by loadSplashAd and read by show(). A second load replaces it, so show() then uses the
     * newest loader.
     */
    private SplashLoader dnObvadexSplashHelper;

    /**
     * The object must be a DnAdSdkBean with non-null aggregate and baseFloor. The host view from
     * obvaDexAd is handed to the loader.
     */
    @Override
    public void loadSplashAd(Activity activity, ObvaDexAD obvaDexAd, Object object, DnSplashPreLoadProxyListener dnSplashPreLoadProxyListener) {
        mDnAdSdkBean = (DnAdSdkBean) object;

        mAggregate = mDnAdSdkBean.aggregate;
        mBaseFloor = mDnAdSdkBean.baseFloor;
        // Stamps the base floor id on the aggregate before it is passed to platFormAdStart and the
        // callback reports.
        mAggregate.baseId = mBaseFloor.id;
        // Stored for the exposure status record built in onAdExposure.
        mCodeId = obvaDexAd.getPositionId();

        platFormAdStart(dnSplashPreLoadProxyListener, mAggregate, 0);
        dnObvadexSplashHelper = new SplashLoader(activity, obvaDexAd.getView(), mDnAdSdkBean, obvaDexAd.getPositionId(), new DnBaseSplashListener() {
            @Override
            public void onAdLoad() {
                DnLogUtils.dPrint("DnSdk Base Splash onLoadSuccess");
                platFormAdSuccess(dnSplashPreLoadProxyListener, mAggregate, 0);
                splashAdLoad(dnSplashPreLoadProxyListener);
            }

            @Override
            public void onAdError(int i, String error) {
                DnLogUtils.dPrint("DnSdk Base  Splash onAdDismissed");
                // Here the listener is told of the error before the platform error report; the
                // other base adapters in this package report first.
                splashError(dnSplashPreLoadProxyListener, i, error);
                platFormAdError(dnSplashPreLoadProxyListener, mAggregate, 0, 1, i, error);
            }

            @Override
            public void onAdExposure() {
                DnLogUtils.dPrint("DnSdk Base  Splash onAdExposure");
                // The status record puts the position id in both position fields and takes the app
                // and request ids from the aggregate. It is sent with status 10 before the
                // exposure callback.
                DnUnionBean unionBean = new DnUnionBean();
                unionBean.setPositionId(mCodeId);
                unionBean.setAppId(mAggregate.groMoreAppId);
                unionBean.setCurrentPostionId(mCodeId);
                unionBean.setReqId(mAggregate.reqId);
                unionBean.setPlatFormType("5");
                unionBean.setUnionPlatFormId("99");
                splashStatus(dnSplashPreLoadProxyListener, unionBean, 10);
                splashExposure(dnSplashPreLoadProxyListener);
            }

            @Override
            public void onAdDismissed() {
                DnLogUtils.dPrint("DnSdk Base  Splash onAdDismissed");
                splashDismissed(dnSplashPreLoadProxyListener);
            }

            @Override
            public void onAdClick() {
                DnLogUtils.dPrint("DnSdk Base  Splash onAdExposure");
                splashClick(dnSplashPreLoadProxyListener);
            }

            @Override
            public void onAdShow() {
                DnLogUtils.dPrint("DnSdk Base  Splash onAdShow");
                splashShow(dnSplashPreLoadProxyListener);
            }
        });
        // Loading starts immediately; its outcome arrives through the callbacks above, and display
        // is the separate show() step.
        dnObvadexSplashHelper.loadSplash();
    }

    @Override
    public void show() {
        DnLogUtils.dPrint("DnSdk Base Splash show");
        if (dnObvadexSplashHelper != null) {
            dnObvadexSplashHelper.showSplash();
        }
    }
}
