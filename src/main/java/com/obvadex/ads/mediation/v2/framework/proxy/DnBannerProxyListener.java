/*
 * Sits between a banner platform adapter and the app's banner listener. Adapters call the
 * DnProxyPostDataListener methods to report request start, success and failure, opt data and
 * GroMore results. Those calls also drive the waterfall through waterfallSuccess and
 * waterfallStart. Display events from the platform are reported through adReport and then
 * forwarded to the app. Exposure and close pass through the adExposure and adClosed flags, which
 * are shared with the base class.
 */
package com.obvadex.ads.mediation.v2.framework.proxy;

import com.obvadex.ads.mediation.v2.api.ObvaDexAdNative;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.bean.DnGroMoreBean;
import com.obvadex.ads.mediation.v2.framework.listener.DnAdListener;
import com.obvadex.ads.mediation.v2.framework.listener.DnProxyPostDataListener;

import java.util.List;

/**
 * Banner proxy: reports each event, then forwards it to the caller's listener when there is one.
 * Exposure and close reach the caller once.
 */
public class DnBannerProxyListener extends DnBaseProxyListener
        implements ObvaDexAdNative.ObvaDexBannerADListener, DnProxyPostDataListener {

    /**
     * May be null. Every forwarding method checks it, so a null listener still gets events
     * reported but the app hears nothing.
     */
    private final ObvaDexAdNative.ObvaDexBannerADListener mBannerADListener;

    public DnBannerProxyListener(ObvaDexAdNative.ObvaDexBannerADListener adListener, String codeId, DnAdListener dnListener) {
        super(DnPlaceAttribute.PLACE_ATTRIBUTE_BANNER, codeId, dnListener);
        mBannerADListener = adListener;
    }

    /**
     * Left empty because a banner has no countdown.
     */
    @Override
    public void countDownOver() {
    }

    /**
     * onAdShow is forwarded on every call and is not reported.
     */
    @Override
    public void onAdShow() {
        DnLogUtils.dProxy("DnBannerProxyListener: onAdShow");
        if (mBannerADListener != null) {
            mBannerADListener.onAdShow();
        }
    }

    @Override
    public void onAdExposure() {
        DnLogUtils.dProxy("DnBannerProxyListener: onAdExposure");
        // The report goes out on every call. Only the first call reaches the app, because
        // adExposure is set after the check: the first call sees false, forwards, then sets true,
        // and a second call is reported but not forwarded.
        adReport(DnEventType.IMPRESS, "");
        if (mBannerADListener != null && !adExposure) {
            mBannerADListener.onAdExposure();
        }
        adExposure = true;
    }

    @Override
    public void onAdClicked() {
        DnLogUtils.dProxy("DnBannerProxyListener: onAdClicked");
        adReport(DnEventType.CLICK, "");
        if (mBannerADListener != null) {
            mBannerADListener.onAdClicked();
        }
    }

    @Override
    public void onAdClosed() {
        DnLogUtils.dProxy("DnBannerProxyListener: onAdClosed");
        // Reported on every call and forwarded only the first time, in the same way as exposure.
        adReport(DnEventType.CLOSE, "");
        if (mBannerADListener != null && !adClosed) {
            mBannerADListener.onAdClosed();
        }
        adClosed = true;
    }

    /**
     * Errors go straight to the app without a report here. Platform failures are reported through
     * platFormAdError.
     */
    @Override
    public void onAdError(int code, String message) {
        DnLogUtils.dProxy("DnBannerProxyListener: onAdError " + message);
        if (mBannerADListener != null) {
            mBannerADListener.onAdError(code, message);
        }
    }

    @Override
    public void onAdStatus(int status, Object object) {
        if (mBannerADListener != null) {
            mBannerADListener.onAdStatus(status, object);
        }
    }

    @Override
    public void optDataReport(String optKey, int optValue) {
        adReportOpt(optKey, optValue);
    }

    @Override
    public void platFormAdStart(Object adDataBean, int platformType) {
        checkBeanByPlatFormType(adDataBean, platformType);
        adReport(DnEventType.REQUEST, "");
    }

    /**
     * The success is reported before waterfallSuccess is called, so the report comes before the
     * waterfall ends.
     */
    @Override
    public void platFormAdSuccess(Object adDataBean, int platformType) {
        checkBeanByPlatFormType(adDataBean, platformType);
        adReport(DnEventType.REQUEST_SUCCESS, "");
        waterfallSuccess();
    }

    @Override
    public void platFormAdError(Object adDataBean, int platFormType, int stage, int errorCode, String errorMsg) {
        checkBeanByPlatFormType(adDataBean, platFormType);
        // Stage 1 becomes REQUEST_FAIL and any other value becomes SHOW_FAIL; stage 2, for
        // example, is sent as SHOW_FAIL. The same stage, code and message are then passed to
        // waterfallStart.
        adReport(1 == stage ? DnEventType.REQUEST_FAIL : DnEventType.SHOW_FAIL, errorMsg);
        waterfallStart(stage, errorCode, errorMsg);
    }

    @Override
    public void groMoreCurrentAd(DnGroMoreBean groBean) {
        // Stores the current GroMore bean in the shared field mCurrentGroMoreBean.
        mCurrentGroMoreBean = groBean;
    }

    @Override
    public void groMoreDataFailReport(List<DnGroMoreBean> groMoreBeans) {
        // Null or empty lists send nothing. Failures go out as a single batch report.
        if (groMoreBeans != null && groMoreBeans.size() != 0) {
            groMoreBatchReport(DnEventType.REQUEST_MEDIATION_FAIL, groMoreBeans);
        }
    }

    @Override
    public void groMoreDataSuccessReport(List<DnGroMoreBean> groMoreBeans) {
        if (groMoreBeans != null && groMoreBeans.size() != 0) {
            // Successes are reported one bean at a time, each with REQUEST_MEDIATION_SUCCESS.
            for (DnGroMoreBean adBean : groMoreBeans) {
                adReport(DnEventType.REQUEST_MEDIATION_SUCCESS, adBean);
            }
        }
    }
}
