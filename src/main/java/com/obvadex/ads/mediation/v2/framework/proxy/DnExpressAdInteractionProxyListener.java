/*
 * Wraps the caller's express interaction listener for one draw ad. Every callback is forwarded
 * when that listener is non-null, and clicks and shows are also reported under the DRAW place
 * attribute. The base gets no DnAdListener, so waterfall calls on this object do nothing. Until
 * drawReport records a DN data bean, the platform type stays NONE, and reports go to the aggregate
 * path with whatever aggregate is set, which is null in a fresh instance.
 */
package com.obvadex.ads.mediation.v2.framework.proxy;

import android.view.View;

import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.bean.DnAdSdkBean;
import com.obvadex.ads.mediation.v2.framework.listener.ObvaDexExpressDrawFeedAd;

public class DnExpressAdInteractionProxyListener extends DnBaseProxyListener implements ObvaDexExpressDrawFeedAd.ExpressAdInteractionListener {

    private String TAG = "DnExpressAdInteractionProxyListener";
    public ObvaDexExpressDrawFeedAd.ExpressAdInteractionListener mExpressAdInteractionListener;

    public DnExpressAdInteractionProxyListener(ObvaDexExpressDrawFeedAd.ExpressAdInteractionListener expressAdInteractionListener, String positionId) {
        super(DnPlaceAttribute.PLACE_ATTRIBUTE_DRAW, positionId, null);
        this.mExpressAdInteractionListener = expressAdInteractionListener;
    }

    @Override
    public void countDownOver() {

    }

    /**
     * Only records the bean and switches later reports to the DN data-bean path; it sends no
     * report itself.
     */
    public void drawReport(DnAdSdkBean.DataBean dataBean) {
        DnLogUtils.dProxy(TAG + ": nativeReport");
        checkBeanByPlatFormType(dataBean, DN_PLAT_FORM);
    }

    public void drawReportError(DnAdSdkBean.DataBean dataBean, int mediationResult, String adErrorMsg) {
    }

    @Override
    public void onAdClicked() {

        if (mExpressAdInteractionListener != null) {
            mExpressAdInteractionListener.onAdClicked();
        }

        // The click is reported after the caller has been notified.
        adReport(DnEventType.CLICK, "");
    }

    @Override
    public void onAdShow() {
        if (mExpressAdInteractionListener != null) {
            mExpressAdInteractionListener.onAdShow();
        }
        DnLogUtils.dProxy("DnRewardVideoProxyListener: onAdShow");
        // One show produces two reports, an impression followed by a video start.
        adReport(DnEventType.IMPRESS, "");
        adReport(DnEventType.VIDEO_START, "");
    }

    /**
     * Status, pause, resume and render callbacks are only forwarded and are never reported.
     */
    @Override
    public void onAdStatus(int status, Object extraInfo) {
        if (mExpressAdInteractionListener != null) {
            mExpressAdInteractionListener.onAdStatus(status, extraInfo);
        }
    }

    @Override
    public void onAdVideoKsPaused() {
        if (mExpressAdInteractionListener != null) {
            mExpressAdInteractionListener.onAdVideoKsPaused();
        }
    }

    @Override
    public void onAdVideoKsResume() {
        if (mExpressAdInteractionListener != null) {
            mExpressAdInteractionListener.onAdVideoKsResume();
        }
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        if (mExpressAdInteractionListener != null) {
            mExpressAdInteractionListener.onRenderFail(view, msg, code);
        }
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        if (mExpressAdInteractionListener != null) {
            mExpressAdInteractionListener.onRenderSuccess(view, width, height);
        }
    }
}
