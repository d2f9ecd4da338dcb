/*
 * Wraps the app's interstitial listener in the same way as the full-screen variant. Callbacks are
 * logged; click, close and exposure are reported as tracking events; and platform start, success
 * and error callbacks report and drive the inherited waterfall. Once isTimeOut is set, close,
 * click, error, exposure, load and show are no longer forwarded. adClosed and adExposure stop
 * close and exposure from reaching the app twice. Success is handled the same way for every
 * platform type, with no cache-only branch.
 */
package com.obvadex.ads.mediation.v2.framework.proxy;

import com.obvadex.ads.mediation.v2.api.ObvaDexAdNative;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.bean.DnGroMoreBean;
import com.obvadex.ads.mediation.v2.framework.listener.DnAdListener;
import com.obvadex.ads.mediation.v2.framework.listener.DnProxyPostDataListener;

import java.util.List;

/** <pre>
 *     desc   : 插屏广告事件上报
 * </pre>
 */
public class DnInterstitialProxyListener extends DnBaseProxyListener
        implements ObvaDexAdNative.ObvadexInterstitialADListener, DnProxyPostDataListener {
    /**
     * May be null; each forward checks it first.
     */
    private final ObvaDexAdNative.ObvadexInterstitialADListener mInterstitialADListener;

    @Override
    public void onAdClosed() {
        DnLogUtils.dProxy("DnInterstitialProxyListener: onAdClosed " + adClosed);
        // Close is reported even after a timeout, but the app gets onAdClosed at most once,
        // guarded by adClosed.
        adReport(DnEventType.CLOSE, "");
        if (isTimeOut) {
            return;
        }
        if (mInterstitialADListener != null && !adClosed) {
            mInterstitialADListener.onAdClosed();
        }
        adClosed = true;
    }

    public DnInterstitialProxyListener(ObvaDexAdNative.ObvadexInterstitialADListener adListener, String codeId, DnAdListener dnListener) {
        super(DnPlaceAttribute.PLACE_ATTRIBUTE_INTERSTITIAL, codeId, dnListener);
        mInterstitialADListener = adListener;
    }

    @Override
    public void countDownOver() {
        if (mInterstitialADListener != null) {
            mInterstitialADListener.onAdError(1, "request timeout");
        }
    }

    @Override
    public void groMoreCurrentAd(DnGroMoreBean groBean) {
        mCurrentGroMoreBean = groBean;
    }

    @Override
    public void groMoreDataFailReport(List<DnGroMoreBean> groMoreBeans) {
        // Failures are sent as one batch and successes below as one report per bean. Null or empty
        // lists send nothing.
        if (groMoreBeans != null && groMoreBeans.size() != 0) {
            groMoreBatchReport(DnEventType.REQUEST_MEDIATION_FAIL, groMoreBeans);
        }
    }

    @Override
    public void groMoreDataSuccessReport(List<DnGroMoreBean> groMoreBeans) {
        if (groMoreBeans != null && groMoreBeans.size() != 0) {
            for (DnGroMoreBean adBean : groMoreBeans) {
                adReport(DnEventType.REQUEST_MEDIATION_SUCCESS, adBean);
            }
        }
    }

    @Override
    public void onAdClicked() {
        DnLogUtils.dProxy("DnInterstitialProxyListener: onAdClicked");
        adReport(DnEventType.CLICK, "");
        if (isTimeOut) {
            return;
        }
        if (mInterstitialADListener != null) {
            mInterstitialADListener.onAdClicked();
        }
    }

    @Override
    public void onAdError(int code, String message) {
        DnLogUtils.dProxy("DnInterstitialProxyListener: onAdError");
        // Errors after a timeout are dropped; otherwise the countdown is cancelled before
        // forwarding.
        if (isTimeOut) {
            return;
        }
        cancelCountDown();
        if (mInterstitialADListener != null) {
            mInterstitialADListener.onAdError(code, message);
        }
    }

    @Override
    public void onAdExposure() {
        DnLogUtils.dProxy("DnInterstitialProxyListener: onAdExposure");
        // IMPRESS counts every exposure, but the app sees onAdExposure only once. This callback,
        // not onAdShow, is where the countdown is cancelled and impressions are reported.
        adReport(DnEventType.IMPRESS, "");
        if (isTimeOut) {
            return;
        }
        cancelCountDown();
        if (mInterstitialADListener != null && !adExposure) {
            mInterstitialADListener.onAdExposure();
        }
        adExposure = true;
    }

    @Override
    public void onAdLoad() {
        DnLogUtils.dProxy("DnInterstitialProxyListener: onAdLoad");
        if (isTimeOut) {
            return;
        }
        cancelCountDown();
        if (mInterstitialADListener != null) {
            mInterstitialADListener.onAdLoad();
        }
    }

    @Override
    public void onAdShow() {
        DnLogUtils.dProxy("DnInterstitialProxyListener: onAdShow");
        // Forwarded on every call, with no report and no once-only guard, unlike onAdExposure.
        if (isTimeOut) {
            return;
        }
        if (mInterstitialADListener != null) {
            mInterstitialADListener.onAdShow();
        }
    }

    @Override
    public void onAdStatus(int status, Object object) {
        DnLogUtils.dProxy("DnInterstitialProxyListener: onAdStatus: " + status);
        if (mInterstitialADListener != null) {
            mInterstitialADListener.onAdStatus(status, object);
        }
    }

    @Override
    public void optDataReport(String optKey, int optValue) {
        DnLogUtils.dProxy("DnInterstitialProxyListener: optDataReport : " + optValue);
        adReportOpt(optKey, optValue);
    }

    @Override
    public void platFormAdError(Object adDataBean, int platFormType, int stage, int errorCode, String errorMsg) {
        DnLogUtils.dProxy("DnInterstitialProxyListener: platFormAdError code: " + errorCode + " errMsg " + errorMsg);
        // Runs before adReport, which takes no bean, so any bean state it sets is ready for the
        // report.
        checkBeanByPlatFormType(adDataBean, platFormType);
        // 1: 请求失败, 否则: 展示失败
        adReport(1 == stage ? DnEventType.REQUEST_FAIL : DnEventType.SHOW_FAIL, errorMsg);
        // After the failure report, the stage, code and message go on to waterfallStart.
        waterfallStart(stage, errorCode, errorMsg);
    }

    @Override
    public void platFormAdStart(Object adDataBean, int platformType) {
        DnLogUtils.dProxy("DnInterstitialProxyListener: platFormAdStart platFromType: " + platformType);
        checkBeanByPlatFormType(adDataBean, platformType);
        adReport(DnEventType.REQUEST, "");
    }

    @Override
    public void platFormAdSuccess(Object adDataBean, int platformType) {
        DnLogUtils.dProxy("DnInterstitialProxyListener: platFormAdSuccess platFromType: " + platformType);
        // Each success cancels the countdown, reports REQUEST_SUCCESS for the checked bean and
        // ends the waterfall, whatever the platform type.
        cancelCountDown();
        checkBeanByPlatFormType(adDataBean, platformType);
        adReport(DnEventType.REQUEST_SUCCESS, "");
        waterfallSuccess();
    }
}
