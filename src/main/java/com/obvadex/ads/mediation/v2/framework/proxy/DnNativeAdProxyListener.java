/*
 * Wraps an app NativeAdListener for feed ads. Clicks and exposures are reported as CLICK and
 * IMPRESS before forwarding, while errors and status changes are forwarded without a report. No
 * callback checks isTimeOut or cancels a countdown, and countDownOver does nothing. nativeReport
 * only selects the platform bean, while nativeReportError selects it and reports a failure.
 */
package com.obvadex.ads.mediation.v2.framework.proxy;

import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.bean.DnAdSdkBean;
import com.obvadex.ads.mediation.v2.framework.listener.DnAdListener;
import com.obvadex.ads.mediation.v2.framework.listener.NativeAdListener;

public class DnNativeAdProxyListener extends DnBaseProxyListener implements NativeAdListener {
    /**
     * May be null; each forward checks it first.
     */
    private final NativeAdListener mNativeAdListener;

    public DnNativeAdProxyListener(NativeAdListener adListener, String codeId, DnAdListener dnListener) {
        super(DnPlaceAttribute.PLACE_ATTRIBUTE_FEED, codeId, dnListener);
        mNativeAdListener = adListener;
    }

    /**
     * Left empty, so feed ads get no timeout error from here.
     */
    @Override
    public void countDownOver() {
    }

    public void nativeReport(Object adDataBean, int platFormType) {
        DnLogUtils.dProxy("DnNativeAdProxyListener: nativeReport");
        // Only selects the bean; no event is reported.
        checkBeanByPlatFormType(adDataBean, platFormType);
    }

    /**
     * This is always reported as SHOW_FAIL with the error message, whatever the stage.
     */
    public void nativeReportError(DnAdSdkBean.DataBean adSdkBean, int platFormType, int stage, String errorMsg) {
        checkBeanByPlatFormType(adSdkBean, platFormType);
        adReport(DnEventType.SHOW_FAIL, errorMsg);
    }

    @Override
    public void onAdClicked() {
        DnLogUtils.dProxy("DnNativeAdProxyListener: onAdClicked");
        // Every click is reported, with no once-only guard.
        adReport(DnEventType.CLICK, "");
        if (mNativeAdListener != null) {
            mNativeAdListener.onAdClicked();
        }
    }

    @Override
    public void onAdError(String error) {
        DnLogUtils.dProxy("DnNativeAdProxyListener: onAdError");
        if (mNativeAdListener != null) {
            mNativeAdListener.onAdError(error);
        }
    }

    @Override
    public void onAdExposure() {
        DnLogUtils.dProxy("DnNativeAdProxyListener: onAdExposure");
        // Every exposure is reported and forwarded; unlike the interstitial listeners, there is no
        // adExposure guard.
        adReport(DnEventType.IMPRESS, "");
        if (mNativeAdListener != null) {
            mNativeAdListener.onAdExposure();
        }
    }

    @Override
    public void onAdStatus(int status, Object object) {
        DnLogUtils.dProxy("DnNativeAdProxyListener: onAdStatus: " + status);
        if (mNativeAdListener != null) {
            mNativeAdListener.onAdStatus(status, object);
        }
    }
}
