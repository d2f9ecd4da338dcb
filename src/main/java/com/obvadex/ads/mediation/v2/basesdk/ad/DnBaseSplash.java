/*
 * Starts a splash ad from a DnAdSdkBean through a SplashLoader and relays each loader callback to
 * the DnSplashProxyListener through the inherited report helpers. loadAndShowSplashAd reports the
 * platform start, builds the loader with an anonymous listener, then calls loadSplash. The ad is
 * shown from inside onAdLoad, so display waits for a successful load. The callbacks read the
 * aggregate and mCodeId, both set before loading, when they build their reports.
 */
package com.obvadex.ads.mediation.v2.basesdk.ad;

import android.app.Activity;

import com.obvadex.ads.mediation.v2.basesdk.listener.DnBaseSplashListener;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseSplashAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnAdSdkBean;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.proxy.DnSplashProxyListener;
import com.obvadex.ads.mediation.v2.mix.loader.SplashLoader;

public class DnBaseSplash extends DnBaseSplashAd {

    /**
     * Assigned before loadSplash runs, so onAdLoad can call showSplash on it.
     */
    private SplashLoader mDnObvadexSplashHelper;
    private DnAdSdkBean.Aggregate mAggregate;

    private DnAdSdkBean.Floor mBaseFloor;
    private DnAdSdkBean mDnAdSdkBean;

    @Override
    public void loadAndShowSplashAd(Activity activity, final ObvaDexAD obvadexAD, final Object data, final DnSplashProxyListener dnSplashProxyListener) {
        // data must be a DnAdSdkBean whose aggregate and baseFloor are non-null. Otherwise the
        // cast or a dereference throws before any callback is sent.
        mDnAdSdkBean = (DnAdSdkBean) data;
        mAggregate = mDnAdSdkBean.aggregate;
        mBaseFloor = mDnAdSdkBean.baseFloor;
        // Copies the floor id into the aggregate before platFormAdStart receives it, so the start,
        // success and error reports that pass mAggregate all carry that baseId.
        mAggregate.baseId = mBaseFloor.id;
        mCodeId = obvadexAD.getPositionId();
        platFormAdStart(dnSplashProxyListener, mAggregate, 0);
        mDnObvadexSplashHelper = new SplashLoader(activity, obvadexAD.getView(), mDnAdSdkBean, obvadexAD.getPositionId(), new DnBaseSplashListener() {
            @Override
            public void onAdDismissed() {
                DnLogUtils.dPrint("DnSDK  Base Splash onAdDismissed");
                splashDismissed(dnSplashProxyListener);
            }

            @Override
            public void onAdLoad() {
                DnLogUtils.dPrint("DnSDK  Base Splash onLoadSuccess");
                // Order within a load: platform success first, then the ad-loaded callback, then
                // the loader is told to show the splash.
                platFormAdSuccess(dnSplashProxyListener, mAggregate, 0);
                splashAdLoad(dnSplashProxyListener);
                mDnObvadexSplashHelper.showSplash();
            }

            @Override
            public void onAdExposure() {
                DnLogUtils.dPrint("DnSDK  Base Splash onAdExposure");
                // Exposure first sends a status report with code 10, built from the position id
                // and the aggregate's app and request ids, and only then the exposure callback.
                DnUnionBean dnUnionBean = new DnUnionBean();
                dnUnionBean.setPositionId(mCodeId);
                dnUnionBean.setAppId(mAggregate.groMoreAppId);
                dnUnionBean.setCurrentPostionId(mCodeId);
                dnUnionBean.setReqId(mAggregate.reqId);
                dnUnionBean.setPlatFormType("5");
                dnUnionBean.setUnionPlatFormId("99");
                splashStatus(dnSplashProxyListener, dnUnionBean, 10);
                splashExposure(dnSplashProxyListener);
            }

            @Override
            public void onAdShow() {
                DnLogUtils.dPrint("DnSDK  Base Splash onAdShow");
                splashShow(dnSplashProxyListener);
            }

            @Override
            public void onAdError(int errorCode, String errorMsg) {
                DnLogUtils.dPrint("DnSDK   Base Splash onAdDismissed");
                // An error is reported twice: once to the splash listener and once as a platform
                // failure on the same aggregate.
                splashError(dnSplashProxyListener, errorCode, errorMsg);
                platFormAdError(dnSplashProxyListener, mAggregate, 0, 1, errorCode, errorMsg);
            }

            @Override
            public void onAdClick() {
                DnLogUtils.dPrint("DnSDK Base Splash onAdClick");
                splashClick(dnSplashProxyListener);
            }
        });
        // Called last, after mDnObvadexSplashHelper is assigned, because the callbacks above rely
        // on that field and on mAggregate being set.
        mDnObvadexSplashHelper.loadSplash();
    }

}
