/*
 * Acts as the go-between for a splash ad, wrapping the caller's SplashListener in the same
 * report-then-forward pattern as the other proxies. It also races a countdown against the ad's own
 * callbacks. The first of onAdLoad, onAdExposure or onAdError that arrives before the timeout
 * cancels the countdown; otherwise countDownOver reports the timeout to the caller. Platform
 * callbacks report request outcomes and drive the waterfall, while GroMore callbacks store the
 * current bean and report mediation results. Inherited flags adShowed, adExposure and adDismissed
 * keep each of those callbacks to one delivery.
 */
package com.obvadex.ads.mediation.v2.framework.proxy;

import com.obvadex.ads.mediation.v2.api.ObvaDexAdNative;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.bean.DnGroMoreBean;
import com.obvadex.ads.mediation.v2.framework.listener.DnAdListener;
import com.obvadex.ads.mediation.v2.framework.listener.DnProxyPostDataListener;

import java.util.List;

/**
 * Splash proxy. Unlike the other proxies, it starts a countdown on construction. While isTimeOut
 * is set, it stops forwarding load, exposure, error, show and dismiss callbacks.
 */
public class DnSplashProxyListener extends DnBaseProxyListener
        implements ObvaDexAdNative.SplashListener, DnProxyPostDataListener {

    //缓存外部的回调
    private final ObvaDexAdNative.SplashListener mSplashListener;

    public DnSplashProxyListener(ObvaDexAdNative.SplashListener splashListener,
            String placeID,
            DnAdListener dnAdListener) {
        super(DnPlaceAttribute.PLACE_ATTRIBUTE_SPLASH, placeID, dnAdListener);
        mSplashListener = splashListener;
        // Started after mSplashListener is assigned, so a timeout can reach the caller's listener.
        startCountDown();
    }

    @Override
    public void countDownOver() {
        // On countdown expiry the caller receives error code 1, "request timeout". onAdError
        // checks isTimeOut, so a later error is not forwarded.
        if (mSplashListener != null) {
            mSplashListener.onAdError(1, "request timeout");
        }
    }


    @Override
    public void optDataReport(String ruleId, int status) {
        DnLogUtils.dProxy("DnSplashProxyListener: optDataReport ");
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
        // A platform success does not cancel the countdown; only onAdLoad, onAdExposure or
        // onAdError do.
        waterfallSuccess();
    }

    @Override
    public void platFormAdError(Object bean, int platFormType, int reportErrorType,
            int platFormAdCode,
            String msg) {
        DnLogUtils.dProxy(
                "DnSplashProxyListener: platForm " + platFormType + "  AdError\uff1acode "
                        + platFormAdCode + "  errMsg : " + msg);
        // Here the waterfall moves on before the bean is checked and the failure reported;
        // reportErrorType 1 reports REQUEST_FAIL, any other value SHOW_FAIL.
        waterfallStart(reportErrorType, platFormAdCode, msg);
        checkBeanByPlatFormType(bean, platFormType);
        //请求或展示失败上报
        adReport(reportErrorType == 1 ? DnEventType.REQUEST_FAIL : DnEventType.SHOW_FAIL, msg);
    }

    @Override
    public void groMoreCurrentAd(DnGroMoreBean bean) {
        // Only stores the bean in the inherited field.
        mCurrentGroMoreBean = bean;
    }

    @Override
    public void groMoreDataFailReport(List<DnGroMoreBean> beans) {
        // A null or empty list produces no report.
        if (beans == null || beans.size() == 0) {
            return;
        }
        groMoreBatchReport(DnEventType.REQUEST_MEDIATION_FAIL, beans);
    }

    @Override
    public void groMoreDataSuccessReport(List<DnGroMoreBean> beans) {
        if (beans == null || beans.size() == 0) {
            return;
        }
        // Successes are reported one bean at a time, whereas failures above go out as a single
        // batch.
        for (DnGroMoreBean bean : beans) {
            adReport(DnEventType.REQUEST_MEDIATION_SUCCESS, bean);
        }
    }


    @Override
    public void onAdLoad() {
        DnLogUtils.dProxy("DnSplashPreLoadProxyListener: onAdLoad");
        // 若超时，直接返回
        if (isTimeOut) {
            return;
        }
        // Cancelled before forwarding, so the timer cannot also report a timeout for an ad that
        // loaded.
        cancelCountDown();
        if (mSplashListener != null) {
            mSplashListener.onAdLoad();
        }
    }


    @Override
    public void onAdExposure() {
        DnLogUtils.dProxy("DnSplashProxyListener: onAdExposure");
        // IMPRESS is reported ahead of the timeout check, so impressions still count after a
        // timeout; only forwarding stops.
        adReport(DnEventType.IMPRESS, "");
        if (isTimeOut) {
            return;
        }
        cancelCountDown();
        // adExposure is set only on the path that did not time out, so the caller gets at most one
        // onAdExposure.
        if (mSplashListener != null && !adExposure) {
            mSplashListener.onAdExposure();
        }
        adExposure = true;
    }

    @Override
    public void onAdError(int code, String message) {
        DnLogUtils.dProxy("DnSplashProxyListener: onAdError\uff1a" + message);
        // 若超时，直接返回
        if (isTimeOut) {
            return;
        }
        //加载失败
        cancelCountDown();
        if (mSplashListener != null) {
            mSplashListener.onAdError(code, message);
        }
    }

    @Override
    public void onAdShow() {
        DnLogUtils.dProxy("DnSplashProxyListener: onAdShow");

        if (isTimeOut) {
            return;
        }

        // Unlike exposure, showing does not cancel the countdown.
        if (mSplashListener != null && !adShowed) {
            mSplashListener.onAdShow();
        }
        adShowed = true;
    }

    @Override
    public void onAdStatus(int status, Object obj) {
        DnLogUtils.dProxy("DnSplashProxyListener: onAdStatus: " + status);
        // onAdStatus and onAdClicked have no timeout check and are forwarded even after a timeout.
        if (mSplashListener != null) {
            mSplashListener.onAdStatus(status, obj);
        }
    }


    @Override
    public void onAdClicked() {
        DnLogUtils.dProxy("DnSplashProxyListener: onAdClicked");
        adReport(DnEventType.CLICK, "");
        if (mSplashListener != null) {
            mSplashListener.onAdClicked();
        }
    }

    @Override
    public void onAdDismissed() {
        DnLogUtils.dProxy("DnSplashProxyListener: onAdDismissed");
        // CLOSE is reported before the timeout check, so it is counted even when the caller hears
        // nothing.
        adReport(DnEventType.CLOSE, "");
        if (isTimeOut) {
            return;
        }
        // adDismissed limits the caller to one onAdDismissed.
        if (mSplashListener != null && !adDismissed) {
            mSplashListener.onAdDismissed();
        }
        adDismissed = true;
    }
}
