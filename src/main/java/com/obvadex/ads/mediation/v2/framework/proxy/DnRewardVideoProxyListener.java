/*
 * Acts as the go-between for a rewarded-video ad: it wraps the caller's RewardVideoADListener,
 * reports each ad-network callback as an event and then passes the callback on to the caller. The
 * platform callbacks (start, success, error) record the bean for the platform and report the
 * request outcome. They then either move the waterfall on to its next step or mark it finished.
 * The GroMore callbacks keep the current mediation bean in the inherited field and report
 * mediation results. Inherited flags adShowed and adClosed let the caller receive onAdShow and
 * onAdClose at most once, and onAdShow reaches the caller only after a configured delay.
 */
package com.obvadex.ads.mediation.v2.framework.proxy;

import com.obvadex.ads.mediation.v2.api.ObvaDexAdNative;
import com.obvadex.ads.mediation.v2.common.global.DnGlobalConfigParams;
import com.obvadex.ads.mediation.v2.common.global.DnGlobalVariableParams;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.bean.DnGroMoreBean;
import com.obvadex.ads.mediation.v2.framework.listener.DnAdListener;
import com.obvadex.ads.mediation.v2.framework.listener.DnProxyPostDataListener;

import java.util.List;

/**
 * Serves two sides: the ad network calls the RewardVideoADListener methods, and the mediation
 * layer calls the DnProxyPostDataListener methods with per-platform and GroMore results.
 */
public class DnRewardVideoProxyListener extends DnBaseProxyListener
        implements ObvaDexAdNative.RewardVideoADListener, DnProxyPostDataListener {

    //缓存外部的监听
    private final ObvaDexAdNative.RewardVideoADListener mRewardVideoAdCacheListener;

    public DnRewardVideoProxyListener(ObvaDexAdNative.RewardVideoADListener rewardVideoAdCacheListener,
            String placeId, DnAdListener listener) {
        // No countdown is started here, unlike the splash proxy, so countDownOver below has
        // nothing to handle.
        super(DnPlaceAttribute.PLACE_ATTRIBUTE_REWARDED_VIDEO, placeId, listener);
        mRewardVideoAdCacheListener = rewardVideoAdCacheListener;
    }

    @Override
    public void optDataReport(String ruleId, int status) {
        DnLogUtils.dProxy("DnRewardVideoProxyListener: optDataReport : " + status);
        // The status is only logged here; ruleId and status go unchanged to the inherited opt
        // report.
        adReportOpt(ruleId, status);
    }

    @Override
    public void platFormAdStart(Object bean, int platFormType) {
        DnLogUtils.dProxy("DnRewardVideoProxyListener: platFormAdStart");
        // In each platform callback the bean and platform type go to the base class before the
        // event is reported.
        checkBeanByPlatFormType(bean, platFormType);
        adReport(DnEventType.REQUEST, "");
    }

    @Override
    public void platFormAdSuccess(Object bean, int platFormType) {
        DnLogUtils.dProxy("DnRewardVideoProxyListener: platFormAdSuccess");
        // Cancels any pending countdown on a successful platform load, before the success is
        // reported and the waterfall is closed.
        cancelCountDown();
        checkBeanByPlatFormType(bean, platFormType);
        adReport(DnEventType.REQUEST_SUCCESS, "");
        waterfallSuccess();
    }

    @Override
    public void platFormAdError(Object bean, int platFormType, int reportErrorType,
            int platFormAdCode,
            String msg) {
        DnLogUtils.dProxy("DnRewardVideoProxyListener: platFormAdError");
        checkBeanByPlatFormType(bean, platFormType);
        //请求或展示失败上报
        adReport(reportErrorType == 1 ? DnEventType.REQUEST_FAIL : DnEventType.SHOW_FAIL, msg);
        // Reports first, where reportErrorType 1 gives REQUEST_FAIL and any other value such as 2
        // gives SHOW_FAIL, then hands the same type, code and message to waterfallStart.
        waterfallStart(reportErrorType, platFormAdCode, msg);
    }


    /**
     * Left empty because this proxy never starts its own countdown.
     */
    @Override
    public void countDownOver() {

    }

    @Override
    public void groMoreCurrentAd(DnGroMoreBean bean) {
        // Only stores the bean; nothing is reported at this point.
        mCurrentGroMoreBean = bean;
    }

    @Override
    public void groMoreDataFailReport(List<DnGroMoreBean> beans) {
        // A null or empty list produces no report at all.
        if (beans == null || beans.size() == 0) {
            return;
        }
        // Failures go out as one batch call, while successes below are reported one bean at a
        // time.
        groMoreBatchReport(DnEventType.REQUEST_MEDIATION_FAIL, beans);
    }

    @Override
    public void groMoreDataSuccessReport(List<DnGroMoreBean> beans) {
        if (beans == null || beans.size() == 0) {
            return;
        }
        for (DnGroMoreBean bean : beans) {
            adReport(DnEventType.REQUEST_MEDIATION_SUCCESS, bean);
        }
    }

    @Override
    public void onAdError(int code, String message) {
        DnLogUtils.dProxy("DnRewardVideoProxyListener: onAdError code: " + code + " message: "
                + message);
        // Events are still reported when no external listener was given; only the forwarding is
        // skipped.
        if (mRewardVideoAdCacheListener != null) {
            mRewardVideoAdCacheListener.onAdError(code, message);
        }
    }

    @Override
    public void onAdLoad() {
        DnLogUtils.dProxy("DnRewardVideoProxyListener: onAdLoad");
        if (mRewardVideoAdCacheListener != null) {
            mRewardVideoAdCacheListener.onAdLoad();
        }
    }

    @Override
    public void onVideoCached() {
        DnLogUtils.dProxy("DnRewardVideoProxyListener: onAdLoad");
        // Forwarded with no event report, as are onAdLoad and onAdStatus.
        if (mRewardVideoAdCacheListener != null) {
            mRewardVideoAdCacheListener.onVideoCached();
        }
    }

    @Override
    public void onAdShow() {
        DnLogUtils.dProxy("DnRewardVideoProxyListener: onAdShow");
        adReport(DnEventType.IMPRESS, "");
        // IMPRESS and VIDEO_START are reported at once, but the caller's onAdShow is posted on the
        // global handler and runs rewardVideoDelayTime later.
        adReport(DnEventType.VIDEO_START, "");
        // 延时后再回调onAdShow
        DnGlobalVariableParams.getInstance().dnGlobalHandler
                .postDelayed(() -> fireAdShowFor(this), DnGlobalConfigParams.getInstance().rewardVideoDelayTime);
    }

    private void fireAdShow() {
        // adShowed makes a second delayed post a no-op, so the caller sees at most one onAdShow;
        // the flag is set even when no listener exists.
        if (mRewardVideoAdCacheListener != null && !adShowed) {
            mRewardVideoAdCacheListener.onAdShow();
        }
        adShowed = true;
    }

    /**
     * Static entry point used by the delayed lambda in onAdShow, which passes this proxy in.
     */
    public static void fireAdShowFor(DnRewardVideoProxyListener proxyListener) {
        proxyListener.fireAdShow();
    }

    @Override
    public void onVideoComplete() {
        DnLogUtils.dProxy("DnRewardVideoProxyListener: onVideoComplete");
        adReport(DnEventType.VIDEO_END, "");
        if (mRewardVideoAdCacheListener != null) {
            mRewardVideoAdCacheListener.onVideoComplete();
        }
    }

    @Override
    public void onAdVideoClick() {
        DnLogUtils.dProxy("DnRewardVideoProxyListener: onAdVideoClick");
        adReport(DnEventType.CLICK, "");
        if (mRewardVideoAdCacheListener != null) {
            mRewardVideoAdCacheListener.onAdVideoClick();
        }
    }

    @Override
    public void onAdClose() {
        DnLogUtils.dProxy("DnRewardVideoProxyListener: onAdClose");
        // CLOSE is reported on every call, but adClosed lets the caller's onAdClose through only
        // the first time.
        adReport(DnEventType.CLOSE, "");
        if (mRewardVideoAdCacheListener != null && !adClosed) {
            mRewardVideoAdCacheListener.onAdClose();
        }
        adClosed = true;
    }

    @Override
    public void onAdStatus(int status, Object obj) {
        DnLogUtils.dProxy("DnRewardVideoProxyListener: onAdStatus: " + status);
        if (mRewardVideoAdCacheListener != null) {
            mRewardVideoAdCacheListener.onAdStatus(status, obj);
        }
    }

    @Override
    public void onRewardVerify(boolean hasEnoughWatch) {
        DnLogUtils.dProxy("DnRewardVideoProxyListener: onRewardVerify");
        // VIDEO_CONDUCT is reported whether or not hasEnoughWatch is true; the flag is only passed
        // on.
        adReport(DnEventType.VIDEO_CONDUCT, "");
        if (mRewardVideoAdCacheListener != null) {
            mRewardVideoAdCacheListener.onRewardVerify(hasEnoughWatch);
        }
    }
}
