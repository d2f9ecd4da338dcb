/*
 * Wraps the app's full-screen interstitial listener. Each ad callback is logged, many are reported
 * as tracking events through the inherited adReport helpers, and then passed on to the wrapped
 * listener when it is non-null. The platform start, success and error callbacks only report and
 * drive the inherited waterfall: success ends it, and errors pass their stage on to
 * waterfallStart. Inherited state is shared across calls. isTimeOut stops forwarding in close,
 * click, error, load and show; adClosed and adExposure keep close and show from reaching the app
 * twice; and cancelCountDown runs on load, show, error and request success.
 */
package com.obvadex.ads.mediation.v2.framework.proxy;

import com.obvadex.ads.mediation.v2.api.ObvaDexAdNative;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.bean.DnAdSdkBean;
import com.obvadex.ads.mediation.v2.framework.bean.DnGroMoreBean;
import com.obvadex.ads.mediation.v2.framework.listener.DnAdListener;
import com.obvadex.ads.mediation.v2.framework.listener.DnProxyPostDataListener;

import java.util.List;

/** <pre>
 *     desc   : 全屏广告事件上报
 * </pre>
 */
public class DnInterstitialFullProxyListener extends DnBaseProxyListener
        implements ObvaDexAdNative.InterstitialFullAdListener, DnProxyPostDataListener {
    /**
     * Target of every forwarded callback; it may be null, so each forward checks it first.
     */
    private final ObvaDexAdNative.InterstitialFullAdListener mInterstitialADListener;

    @Override
    public void onAdClose() {
        // CLOSE is reported before the timeout check, so it is sent even after a timeout. adClosed
        // is set after forwarding, so a repeated close reaches the app only once.
        DnLogUtils.dProxy("DnInterstitialFullProxyListener: onAdClosed " + adClosed);
        adReport(DnEventType.CLOSE, "");
        if(isTimeOut) {
            return;
        }
        if (mInterstitialADListener != null && !adClosed) {
            mInterstitialADListener.onAdClose();
        }
        adClosed = true;
    }

    public DnInterstitialFullProxyListener(ObvaDexAdNative.InterstitialFullAdListener adListener, String codeId, DnAdListener dnListener) {
        super(DnPlaceAttribute.PLACE_ATTRIBUTE_INTERSTITIAL_FULL_SCREEN, codeId, dnListener);
        mInterstitialADListener = adListener;
    }

    @Override
    public void countDownOver() {
        if(mInterstitialADListener != null) {
            mInterstitialADListener.onAdError(1, "request timeout");
        }
    }

    @Override
    public void groMoreCurrentAd(DnGroMoreBean groBean) {
        // Only stores the bean in the inherited mCurrentGroMoreBean; nothing is reported here.
        mCurrentGroMoreBean = groBean;
    }

    @Override
    public void groMoreDataFailReport(List<DnGroMoreBean> groMoreBeans) {
        // Null or empty lists send nothing. Failures go out as one batch report, while successes
        // below are reported one bean at a time.
        if (groMoreBeans != null && groMoreBeans.size() != 0) {
            groMoreBatchReport(DnEventType.REQUEST_MEDIATION_FAIL, groMoreBeans);
        }
    }

    @Override
    public void groMoreDataSuccessReport(List<DnGroMoreBean> groMoreBeans) {
        if (groMoreBeans != null && groMoreBeans.size() != 0) {
            // Each bean gets its own REQUEST_MEDIATION_SUCCESS report, so a list of three beans
            // makes three adReport calls.
            for (DnGroMoreBean adBean : groMoreBeans) {
                adReport(DnEventType.REQUEST_MEDIATION_SUCCESS, adBean);
            }
        }
    }

    @Override
    public void onAdCached() {
        DnLogUtils.dProxy("DnInterstitialFullProxyListener: onAdCached ");
        if (mInterstitialADListener != null) {
            mInterstitialADListener.onAdCached();
        }
    }

    @Override
    public void onAdClicked() {
        DnLogUtils.dProxy("DnInterstitialFullProxyListener: onAdClicked");
        adReport(DnEventType.CLICK, "");
        if(isTimeOut) {
            return;
        }
        if (mInterstitialADListener != null) {
            mInterstitialADListener.onAdClicked();
        }
    }

    @Override
    public void onAdComplete() {
        DnLogUtils.dProxy("DnInterstitialFullProxyListener: onAdComplete");
        if (mInterstitialADListener != null) {
            mInterstitialADListener.onAdComplete();
        }
    }

    @Override
    public void onAdError(int code, String message) {
        DnLogUtils.dProxy("DnInterstitialFullProxyListener: onAdError");
        // An error after a timeout is dropped; otherwise the countdown is cancelled before the app
        // hears of it.
        if(isTimeOut) {
            return;
        }
        cancelCountDown();
        if (mInterstitialADListener != null) {
            mInterstitialADListener.onAdError(code, message);
        }
    }

    @Override
    public void onAdLoad() {
        DnLogUtils.dProxy("DnInterstitialFullProxyListener: onAdLoad");
        if(isTimeOut) {
            return;
        }
        cancelCountDown();
        if (mInterstitialADListener != null) {
            mInterstitialADListener.onAdLoad();
        }
    }

    @Override
    public void onAdShow() {
        DnLogUtils.dProxy("DnInterstitialFullProxyListener: onAdShow");
        // IMPRESS is reported on every call, even after a timeout. The app's onAdShow fires at
        // most once because adExposure is set after the first pass.
        adReport(DnEventType.IMPRESS, "");
        if(isTimeOut) {
            return;
        }
        cancelCountDown();
        if (mInterstitialADListener != null && !adExposure) {
            mInterstitialADListener.onAdShow();
        }
        adExposure = true;
    }

    @Override
    public void onAdShowFail(int code, String message) {
        DnLogUtils.dProxy("DnInterstitialFullProxyListener: onAdShowFail,errCode: " + code + ",errMsg: " + message);
        if (mInterstitialADListener != null) {
            mInterstitialADListener.onAdShowFail(code, message);
        }
    }

    @Override
    public void onAdStatus(int status, Object object) {
        DnLogUtils.dProxy("DnInterstitialFullProxyListener: onAdStatus: " + status);
        if (mInterstitialADListener != null) {
            mInterstitialADListener.onAdStatus(status, object);
        }
    }

    @Override
    public void onAdVideoError(int code, String message) {
        DnLogUtils.dProxy("DnInterstitialFullProxyListener: onAdVideoError,errCode: " + code + ",errMsg: " + message);
        if (mInterstitialADListener != null) {
            mInterstitialADListener.onAdVideoError(code, message);
        }
    }

    @Override
    public void onRewardVerify(boolean rewardVerify) {
        DnLogUtils.dProxy("DnInterstitialFullProxyListener: onRewardVerify：" + rewardVerify);
        // Every reward verification, true or false, is reported as
        // INTERSTITIAL_FULL_SCREEN_CONDUCT before forwarding, and isTimeOut is not checked here.
        adReport(DnEventType.INTERSTITIAL_FULL_SCREEN_CONDUCT, "");
        if (mInterstitialADListener != null) {
            mInterstitialADListener.onRewardVerify(rewardVerify);
        }
    }

    @Override
    public void onSkippedVideo() {
        DnLogUtils.dProxy("DnInterstitialFullProxyListener: onSkippedVideo");
        if (mInterstitialADListener != null) {
            mInterstitialADListener.onSkippedVideo();
        }
    }

    @Override
    public void optDataReport(String optKey, int optValue) {
        DnLogUtils.dProxy("DnInterstitialFullProxyListener: optDataReport : " + optValue);
        // Passes key and value straight to adReportOpt; only the value is logged.
        adReportOpt(optKey, optValue);
    }

    @Override
    public void platFormAdError(Object adDataBean, int platFormType, int stage, int errorCode, String errorMsg) {
        DnLogUtils.dProxy("DnInterstitialFullProxyListener: platFormAdError code: " + errorCode + " errMsg " + errorMsg);
        // Runs before adReport, which takes no bean, so any bean state it sets is ready for the
        // report.
        checkBeanByPlatFormType(adDataBean, platFormType);
        // 1: 请求失败, 否则: 展示失败
        adReport(1 == stage ? DnEventType.REQUEST_FAIL : DnEventType.SHOW_FAIL, errorMsg);
        // After the failure report, the stage, code and message are handed to waterfallStart.
        waterfallStart(stage, errorCode, errorMsg);
    }

    @Override
    public void platFormAdStart(Object adDataBean, int platformType) {
        DnLogUtils.dProxy("DnInterstitialFullProxyListener: platFormAdStart platFromType: " + platformType);
        checkBeanByPlatFormType(adDataBean, platformType);
        adReport(DnEventType.REQUEST, "");
    }

    @Override
    public void platFormAdSuccess(Object adDataBean, int platformType) {
        DnLogUtils.dProxy("DnInterstitialFullProxyListener: platFormAdSuccess platFromType: " + platformType);
        // 平台类型 3 只上报缓存成功
        if (platformType == 3) {
            DnAdSdkBean.Aggregate bean = (DnAdSdkBean.Aggregate) adDataBean;
            adCacheReport(DnEventType.CACHE_SUCCESS, bean, "");
            return;
        }
        // For other types the countdown is cancelled first, then the bean is checked so the
        // REQUEST_SUCCESS report follows it.
        cancelCountDown();
        checkBeanByPlatFormType(adDataBean, platformType);
        //接收成功
        adReport(DnEventType.REQUEST_SUCCESS, "");
        //流程返回成功,不再请求下一个平台
        waterfallSuccess();
    }
}
