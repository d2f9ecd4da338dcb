/*
 * Acts as the go-between for a template feed ad, wrapping the caller's ObvaDexTemplateListener.
 * Each ad-network callback is reported where relevant and then forwarded. Platform callbacks
 * record the bean, report the request outcome and drive the waterfall, and GroMore callbacks store
 * the current bean and report mediation results. This proxy keeps no once-only flags and no
 * countdown, so repeated callbacks are forwarded and reported each time.
 */
package com.obvadex.ads.mediation.v2.framework.proxy;

import android.view.View;

import com.obvadex.ads.mediation.v2.api.ObvaDexAdNative;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.bean.DnGroMoreBean;
import com.obvadex.ads.mediation.v2.framework.listener.DnAdListener;
import com.obvadex.ads.mediation.v2.framework.listener.DnProxyPostDataListener;

import java.util.List;

public class DnTemplateProxyListener extends DnBaseProxyListener
        implements ObvaDexAdNative.ObvaDexTemplateListener, DnProxyPostDataListener {

    //缓存外部的监听
    private final ObvaDexAdNative.ObvaDexTemplateListener mObvaDexTemplateListener;

    public DnTemplateProxyListener(ObvaDexAdNative.ObvaDexTemplateListener obvaDexTemplateListener,
            String placeId, DnAdListener listener) {
        // Tagged with the feed place attribute; no countdown is started, so countDownOver has
        // nothing to do.
        super(DnPlaceAttribute.PLACE_ATTRIBUTE_FEED, placeId, listener);
        mObvaDexTemplateListener = obvaDexTemplateListener;
    }

    @Override
    public void optDataReport(String ruleId, int status) {
        DnLogUtils.dProxy("DnTemplateProxyListener: platFormAdSuccess");
        // ruleId and status go unchanged to the inherited opt report.
        adReportOpt(ruleId, status);
    }

    @Override
    public void platFormAdStart(Object bean, int platFormType) {
        DnLogUtils.dProxy("DnTemplateProxyListener: platFormAdStart");
        checkBeanByPlatFormType(bean, platFormType);
        adReport(DnEventType.REQUEST, "");
    }

    @Override
    public void platFormAdSuccess(Object bean, int platFormType) {
        DnLogUtils.dProxy("DnTemplateProxyListener: platFormAdSuccess");
        checkBeanByPlatFormType(bean, platFormType);
        adReport(DnEventType.REQUEST_SUCCESS, "");
        waterfallSuccess();
    }

    @Override
    public void platFormAdError(Object bean, int platFormType, int reportErrorType,
            int platFormAdCode,
            String msg) {
        DnLogUtils.dProxy("DnTemplateProxyListener: platFormAdError");
        checkBeanByPlatFormType(bean, platFormType);
        // Every platform failure is reported as REQUEST_FAIL whatever reportErrorType is, though
        // the type still reaches waterfallStart.
        adReport(DnEventType.REQUEST_FAIL, msg);
        waterfallStart(reportErrorType, platFormAdCode, msg);
    }


    /**
     * Left empty because this proxy never starts a countdown.
     */
    @Override
    public void countDownOver() {

    }

    @Override
    public void groMoreCurrentAd(DnGroMoreBean bean) {
        // Only stores the bean; nothing is reported.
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
        // Each successful bean gets its own report, while failures above are sent as one batch.
        for (DnGroMoreBean bean : beans) {
            adReport(DnEventType.REQUEST_MEDIATION_SUCCESS, bean);
        }
    }

    @Override
    public void onAdError(int code, String message) {
        DnLogUtils.dProxy("DnTemplateProxyListener: onAdError code: " + code + "  errMsg " + message);
        if (mObvaDexTemplateListener != null) {
            mObvaDexTemplateListener.onAdError(code, message);
        }
    }

    @Override
    public void onAdLoad(List<View> views) {
        DnLogUtils.dProxy("DnTemplateProxyListener: onAdLoad\uff1a");
        if (mObvaDexTemplateListener != null) {
            // The view list is passed through as given, with no null or empty check.
            mObvaDexTemplateListener.onAdLoad(views);
        }
    }

    @Override
    public void onAdExposure() {
        DnLogUtils.dProxy("DnTemplateProxyListener: onAdExposure");
        // With no exposure flag, every exposure call is reported and forwarded again.
        adReport(DnEventType.IMPRESS, "");
        if (mObvaDexTemplateListener != null) {
            mObvaDexTemplateListener.onAdExposure();
        }
    }

    @Override
    public void onAdShow() {
        DnLogUtils.dProxy("DnTemplateProxyListener: onAdShow");
        // Forwarded without a report; the impression is counted at exposure instead.
        if (mObvaDexTemplateListener != null) {
            mObvaDexTemplateListener.onAdShow();
        }
    }

    @Override
    public void onAdStatus(int status, Object obj) {
        DnLogUtils.dProxy("DnTemplateProxyListener: onAdStatus: " + status);
        if (mObvaDexTemplateListener != null) {
            mObvaDexTemplateListener.onAdStatus(status, obj);
        }
    }

    @Override
    public void onAdClicked() {
        DnLogUtils.dProxy("DnTemplateProxyListener: onAdClicked");
        //广告被点击
        adReport(DnEventType.CLICK, "");
        if (mObvaDexTemplateListener != null) {
            mObvaDexTemplateListener.onAdClicked();
        }
    }

    @Override
    public void onAdClose() {
        //广告关闭
        adReport(DnEventType.CLOSE, "");
        // CLOSE is reported before the log line, and every close is forwarded with no once-only
        // guard.
        DnLogUtils.dProxy("DnTemplateProxyListener: onAdClose");
        if (mObvaDexTemplateListener != null) {
            mObvaDexTemplateListener.onAdClose();
        }
    }
}
