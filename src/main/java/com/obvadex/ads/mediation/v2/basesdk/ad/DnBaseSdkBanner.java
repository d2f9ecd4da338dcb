/*
 * Loads a base-layer banner and places it in the host view. loadAndShowBannerAd prepares the
 * aggregate, stores the position id and truncated express size, reports a start, and runs a
 * BannerLoader; on load, the first banner gets a listener and is rendered. A successful render
 * records platform success and swaps the rendered view into obvaDexAd's container, replacing any
 * earlier content. Load, render and ad errors all go through platFormAdError and bannerError,
 * while exposure, click and close are relayed to the proxy listener.
 */
package com.obvadex.ads.mediation.v2.basesdk.ad;

import app.common.runtime.support.helpers.text.LogStringUtils;

import android.app.Activity;
import android.view.View;

import com.obvadex.ads.mediation.v2.basesdk.bean.DnBaseBanner;
import com.obvadex.ads.mediation.v2.basesdk.listener.DnBaseBannerLoadListener;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseBannerAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnAdSdkBean;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.proxy.DnBannerProxyListener;
import com.obvadex.ads.mediation.v2.mix.loader.BannerLoader;

import java.util.List;

public class DnBaseSdkBanner extends DnBaseBannerAd {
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
     * Express width and height, truncated to int (e.g. 320.9 becomes 320), then handed to the
     * loader.
     */
    private int mWidth;
    private int mHeight;

    @Override
    public void loadAndShowBannerAd(Activity activity, ObvaDexAD obvaDexAd, Object object, DnBannerProxyListener bannerADListener) {
        // The object must be a DnAdSdkBean with non-null aggregate and baseFloor, or this method
        // throws before any report is made.
        mDnAdSdkBean = (DnAdSdkBean) object;
        mAggregate = mDnAdSdkBean.aggregate;
        mBaseFloor = mDnAdSdkBean.baseFloor;
        // Stamps the base floor id on the aggregate before platFormAdStart receives it.
        mAggregate.baseId = mBaseFloor.id;

        mCodeId = obvaDexAd.getPositionId();
        mWidth = (int) obvaDexAd.getExpressViewWidth();
        mHeight = (int) obvaDexAd.getExpressViewHeight();
        platFormAdStart(bannerADListener, mAggregate, 0);
        new BannerLoader(activity, mWidth, mHeight, mDnAdSdkBean, obvaDexAd.getPositionId(), new DnBaseBannerLoadListener() {
            @Override
            public void onAdLoad(List<DnBaseBanner> dnBaseBannerList) {
                // Only the first banner is used. A null first entry ends the callback with neither
                // a success nor an error report.
                DnBaseBanner dnBaseBanner = dnBaseBannerList.get(0);
                if (dnBaseBanner == null){
                    return;
                }
                // The listener is set before render() below, since the render outcome and later ad
                // events are only reported through it.
                dnBaseBanner.setBannerListener(new DnBaseBanner.BannerListener() {
                    @Override
                    public void onRenderFail(int i, String error) {
                        LogStringUtils.printDebug("DnSDK DnBaseSdkBanner BannerAd onRenderFail:", error);
                        platFormAdError(bannerADListener, mAggregate, 0, 1, i, error);
                        bannerError(i, error, bannerADListener);
                    }

                    @Override
                    public void onRenderSuccess(View adView, int totalRatio) {
                        DnLogUtils.dPrint("DnSDK DnBaseSdkBanner BannerAd onRenderSuccess");
                        // Success is recorded even when obvaDexAd or its view is null; in that
                        // case the rendered view is not attached anywhere.
                        platFormAdSuccess(bannerADListener, mAggregate, 0);
                        if (obvaDexAd != null && obvaDexAd.getView() != null) {
                            // Clearing first keeps a single banner in the container, so a repeated
                            // render replaces the old view instead of stacking.
                            obvaDexAd.getView().removeAllViews();
                            obvaDexAd.getView().addView(adView);
                        }
                    }

                    @Override
                    public void onAdExposure() {
                        DnLogUtils.dPrint("DnSDK DnBaseSdkBanner onAdExposure");
                        // The status record puts the position id in both position fields and takes
                        // the app and request ids from the aggregate. It is sent with status 10
                        // before the exposure callback.
                        DnUnionBean unionBean = new DnUnionBean();
                        unionBean.setPositionId(mCodeId);
                        unionBean.setCurrentPostionId(mCodeId);
                        unionBean.setAppId(mAggregate.groMoreAppId);
                        unionBean.setReqId(mAggregate.reqId);
                        unionBean.setPlatFormType("5");
                        unionBean.setUnionPlatFormId("99");
                        bannerStatus(bannerADListener, unionBean, 10);
                        bannerExposure(bannerADListener);
                    }

                    @Override
                    public void onAdClick() {
                        DnLogUtils.dPrint("DnSDK DnBaseSdkBanner BannerAd onAdClick");
                        bannerClick(bannerADListener);
                    }

                    @Override
                    public void onAdError(String error) {
                        DnLogUtils.dPrint("DnSDK DnBaseSdkBanner BannerAd onAdClose");
                        // This callback carries no code, so the fixed code 10005 is used for both
                        // the platform report and bannerError.
                        platFormAdError(bannerADListener, mAggregate, 0, 1, 10005, error);
                        bannerError(10005, error, bannerADListener);
                    }

                    @Override
                    public void onAdClose() {
                        DnLogUtils.dPrint("DnSDK Base BannerAd onAdClose");
                        bannerClose(bannerADListener);
                    }
                });
                // Starts rendering; onRenderSuccess or onRenderFail above receives the result.
                dnBaseBanner.render();
            }

            @Override
            public void onAdFail(int i, String error) {
                LogStringUtils.printDebug("DnSDK DnBaseSdkBanner load fail：", error);
                // Loader failures are reported the same way as render failures, but with the
                // loader's own code.
                platFormAdError(bannerADListener, mAggregate, 0, 1, i, error);
                bannerError(i, error, bannerADListener);
            }
        }).loadBanner();
    }
}
