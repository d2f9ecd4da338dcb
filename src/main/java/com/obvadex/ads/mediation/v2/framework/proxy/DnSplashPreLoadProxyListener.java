/*
 * Sits between a splash adapter that loads first and shows later and the app's SplashListener.
 * Adapters report request start, success, failure, opt data and GroMore results through
 * DnProxyPostDataListener, and these drive the waterfall. Splash events are reported where needed
 * and forwarded. Exposure, show and dismissal reach the app once each, through the adExposure,
 * adShowed and adDismissed flags.
 */
package com.obvadex.ads.mediation.v2.framework.proxy;

import com.obvadex.ads.mediation.v2.api.ObvaDexAdNative;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.bean.DnGroMoreBean;
import com.obvadex.ads.mediation.v2.framework.listener.DnAdListener;
import com.obvadex.ads.mediation.v2.framework.listener.DnProxyPostDataListener;

import java.util.List;

/**
 * Proxy of a splash that is loaded first and shown later. It reports each event and forwards it to
 * the caller. No countdown runs here: the caller times the load (SplashLoader) or keeps the ad for
 * later (PreLoadSplashAd).
 */
public class DnSplashPreLoadProxyListener extends DnBaseProxyListener
        implements ObvaDexAdNative.SplashListener, DnProxyPostDataListener {

    /**
     * May be null. Forwarding is skipped then, but reports still go out.
     */
    private final ObvaDexAdNative.SplashListener mSplashListener;

    public DnSplashPreLoadProxyListener(ObvaDexAdNative.SplashListener splashListener, String placeID,
                                        DnAdListener dnAdListener) {
        super(DnPlaceAttribute.PLACE_ATTRIBUTE_SPLASH, placeID, dnAdListener);
        mSplashListener = splashListener;
    }

    @Override
    public void countDownOver() {
    }

    @Override
    public void optDataReport(String ruleId, int status) {
        DnLogUtils.dProxy("DnSplashPreLoadProxyListener: optDataReport ");
        adReportOpt(ruleId, status);
    }

    @Override
    public void platFormAdStart(Object bean, int platFormType) {
        checkBeanByPlatFormType(bean, platFormType);
        adReport(DnEventType.REQUEST, "");
    }

    @Override
    public void platFormAdSuccess(Object bean, int platFormType) {
        checkBeanByPlatFormType(bean, platFormType);
        adReport(DnEventType.REQUEST_SUCCESS, "");
        // The request success is reported before waterfallSuccess is called.
        waterfallSuccess();
    }

    @Override
    public void platFormAdError(Object bean, int platFormType, int reportErrorType, int platFormAdCode, String msg) {
        DnLogUtils.dProxy("DnSplashPreLoadProxyListener: platForm " + platFormType + "  AdError：code "
                + platFormAdCode + "  errMsg : " + msg);
        checkBeanByPlatFormType(bean, platFormType);
        // reportErrorType 1 is sent as REQUEST_FAIL and anything else as SHOW_FAIL; 2, for
        // example, becomes SHOW_FAIL. The same type, code and message then go to waterfallStart.
        adReport(reportErrorType == 1 ? DnEventType.REQUEST_FAIL : DnEventType.SHOW_FAIL, msg);
        waterfallStart(reportErrorType, platFormAdCode, msg);
    }

    @Override
    public void groMoreCurrentAd(DnGroMoreBean bean) {
        // Stores the platform's current GroMore bean in the shared field.
        mCurrentGroMoreBean = bean;
    }

    @Override
    public void groMoreDataFailReport(List<DnGroMoreBean> beans) {
        // A null or empty list sends nothing.
        if (beans == null || beans.size() == 0) {
            return;
        }
        // All failures go out as a single batch.
        groMoreBatchReport(DnEventType.REQUEST_MEDIATION_FAIL, beans);
    }

    @Override
    public void groMoreDataSuccessReport(List<DnGroMoreBean> beans) {
        if (beans == null || beans.size() == 0) {
            return;
        }
        // Each success is reported as its own event.
        for (DnGroMoreBean bean : beans) {
            adReport(DnEventType.REQUEST_MEDIATION_SUCCESS, bean);
        }
    }

    @Override
    public void onAdLoad() {
        // onAdLoad is forwarded on every call, with no once-only flag and no report.
        DnLogUtils.dProxy("DnSplashPreLoadProxyListener: onAdLoad");
        if (mSplashListener != null) {
            mSplashListener.onAdLoad();
        }
    }

    @Override
    public void onAdExposure() {
        DnLogUtils.dProxy("DnSplashPreLoadProxyListener: onAdExposure");
        // Reported on every call. Because adExposure is set after the check, only the first call
        // reaches the app.
        adReport(DnEventType.IMPRESS, "");
        if (mSplashListener != null && !adExposure) {
            mSplashListener.onAdExposure();
        }
        adExposure = true;
    }

    @Override
    public void onAdError(int code, String message) {
        // Errors go to the app without a report here; failures are reported through
        // platFormAdError.
        DnLogUtils.dProxy("DnSplashPreLoadProxyListener: onAdError：" + message);
        if (mSplashListener != null) {
            mSplashListener.onAdError(code, message);
        }
    }

    @Override
    public void onAdShow() {
        DnLogUtils.dProxy("DnSplashPreLoadProxyListener: onAdShow");
        // The show is not reported. It reaches the app once, since adShowed becomes true after the
        // first call.
        if (mSplashListener != null && !adShowed) {
            mSplashListener.onAdShow();
        }
        adShowed = true;
    }

    @Override
    public void onAdStatus(int status, Object obj) {
        // The status and its object are forwarded on every call without a report.
        DnLogUtils.dProxy("DnSplashPreLoadProxyListener: onAdStatus: " + status);
        if (mSplashListener != null) {
            mSplashListener.onAdStatus(status, obj);
        }
    }

    @Override
    public void onAdClicked() {
        DnLogUtils.dProxy("DnSplashPreLoadProxyListener: onAdClicked");
        // Every click is reported and forwarded, with no de-duplication.
        adReport(DnEventType.CLICK, "");
        if (mSplashListener != null) {
            mSplashListener.onAdClicked();
        }
    }

    @Override
    public void onAdDismissed() {
        DnLogUtils.dProxy("DnSplashPreLoadProxyListener: onAdDismissed");
        // The close is reported on every call and forwarded only the first time, guarded by
        // adDismissed.
        adReport(DnEventType.CLOSE, "");
        if (mSplashListener != null && !adDismissed) {
            mSplashListener.onAdDismissed();
        }
        adDismissed = true;
    }
}
