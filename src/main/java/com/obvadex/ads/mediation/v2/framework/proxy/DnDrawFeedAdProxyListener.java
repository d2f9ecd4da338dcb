/*
 * Sits between a draw-feed ad source and the caller's DrawFeedAdListener, passing load results and
 * errors through. Platform callbacks from the mediation layer become reports and waterfall
 * notifications through the base class. A load that arrives after the base timer has fired is
 * dropped, because countDownOver has already sent the caller error 1, "request timeout". Each
 * loaded ad is wrapped in DnExpressDrawFeedAdProxyListener with the same position id, so that
 * per-ad interactions are reported too. Each platform callback records the platform and bean
 * before it reports, so reports use the bean from the latest callback.
 */
package com.obvadex.ads.mediation.v2.framework.proxy;

import com.obvadex.ads.mediation.v2.api.ObvaDexAdNative;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.bean.DnGroMoreBean;
import com.obvadex.ads.mediation.v2.framework.listener.DnAdListener;
import com.obvadex.ads.mediation.v2.framework.listener.DnProxyPostDataListener;
import com.obvadex.ads.mediation.v2.framework.listener.ObvaDexExpressDrawFeedAd;

import java.util.ArrayList;
import java.util.List;

public class DnDrawFeedAdProxyListener extends DnBaseProxyListener implements ObvaDexAdNative.DrawFeedAdListener, DnProxyPostDataListener {

    /**
     * This is the caller's listener; onAdError and countDownOver skip the call when it is null.
     */
    public ObvaDexAdNative.DrawFeedAdListener mDrawFeedAdListener;
    private String TAG = "DnDrawFeedAdProxyListener";

    public DnDrawFeedAdProxyListener(ObvaDexAdNative.DrawFeedAdListener dnDrawFeedAdListener, String placeId, DnAdListener dnAdListener) {
        super(DnPlaceAttribute.PLACE_ATTRIBUTE_DRAW, placeId, dnAdListener);
        this.mDrawFeedAdListener = dnDrawFeedAdListener;
    }

    @Override
    public void onAdError(int code, String message) {

        if (mDrawFeedAdListener != null) {
            mDrawFeedAdListener.onAdError(code, message);
        }
    }

    @Override
    public void onAdLoad(List<ObvaDexExpressDrawFeedAd> obvaDexDrawFeedAdList, int from) {

        DnLogUtils.dProxy(TAG + ": onAdLoad ");

        // Once the timeout has fired, the caller already holds an error, so a late result is
        // discarded.
        if (isTimeOut) {
            return;
        }

        // A null list is forwarded without cancelling the countdown, so a timeout error can still
        // follow later.
        if (obvaDexDrawFeedAdList == null) {
            mDrawFeedAdListener.onAdLoad(null, from);
        } else {
            cancelCountDown();
            // Each wrapper gets a null DnAdListener, so the wrappers never fire waterfall
            // callbacks.
            ArrayList<ObvaDexExpressDrawFeedAd> list = new ArrayList<>(obvaDexDrawFeedAdList.size());
            for (ObvaDexExpressDrawFeedAd obvaDexDrawFeedAd : obvaDexDrawFeedAdList) {
                list.add(new DnExpressDrawFeedAdProxyListener(obvaDexDrawFeedAd, mPositionId, null));
            }
            mDrawFeedAdListener.onAdLoad(list, from);
        }
    }

    @Override
    public void countDownOver() {
        if (mDrawFeedAdListener != null) {
            mDrawFeedAdListener.onAdError(1, "request timeout");
        }
    }

    /**
     * 记录当前的groMore广告
     */
    @Override
    public void groMoreCurrentAd(DnGroMoreBean groMoreBean) {

        mCurrentGroMoreBean = groMoreBean;

    }

    @Override
    public void groMoreDataFailReport(List<DnGroMoreBean> groMoreBeans) {

        // A null or empty list produces no report.
        if (null == groMoreBeans || groMoreBeans.size() == 0) {
            return;
        }

        // All failures go out in one batch call, whereas successes are reported one bean at a
        // time.
        groMoreBatchReport(DnEventType.REQUEST_MEDIATION_FAIL, groMoreBeans);

    }

    @Override
    public void groMoreDataSuccessReport(List<DnGroMoreBean> groMoreBeans) {

        if (null == groMoreBeans || groMoreBeans.size() == 0) {
            return;
        }

        for (DnGroMoreBean dnGroMoreBean : groMoreBeans) {
            // REQUEST_MEDIATION_SUCCESS passes through replaceEventType unchanged and always takes
            // the groMore path.
            adReport(DnEventType.REQUEST_MEDIATION_SUCCESS, dnGroMoreBean);
        }

    }

    /**
     * 素材上报
     */
    @Override
    public void optDataReport(String path, int type) {
        DnLogUtils.dProxy(TAG + ": optDataReport : " + type);
        adReportOpt(path, type);
    }

    @Override
    public void platFormAdError(Object dataBean, int platformType, int mediationResult, int errorCode, String adErrorMsg) {

        DnLogUtils.dProxy(TAG + ": platFormAdError");

        // Runs before the bean is recorded; only mediationResult 1 reaches the caller's onError.
        waterfallStart(mediationResult, errorCode, adErrorMsg);

        checkBeanByPlatFormType(dataBean, platformType);

        // A value of 1 gives REQUEST_FAIL and anything else gives SHOW_FAIL; on the GRO_MORE
        // platform, REQUEST_FAIL is then reported as REQUEST_MEDIATION_FAIL.
        DnEventType eventType = mediationResult == 1 ?
                DnEventType.REQUEST_FAIL : DnEventType.SHOW_FAIL;

        adReport(eventType, adErrorMsg);
    }

    @Override
    public void platFormAdStart(Object dataBean, int platformType) {

        DnLogUtils.dProxy(TAG + ": platFormAdStart");

        checkBeanByPlatFormType(dataBean, platformType);

        // On the GRO_MORE platform, adReport reports this as REQUEST_MEDIATION.
        adReport(DnEventType.REQUEST, "");

    }

    @Override
    public void platFormAdSuccess(Object dataBean, int platformType) {

        // The success callback fires for every success, before the bean is recorded.
        waterfallSuccess();

        checkBeanByPlatFormType(dataBean, platformType);

        adReport(DnEventType.REQUEST_SUCCESS, "");
    }
}
