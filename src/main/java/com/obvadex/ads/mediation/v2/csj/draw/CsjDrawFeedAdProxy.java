/*
 * Adapts a single CSJ express draw ad to the framework's ObvaDexExpressDrawFeedAd interface. Each
 * delegating method first checks validate() and then forwards to the wrapped ad. The two listener
 * setters wrap the caller's listener in a new SDK listener that logs each event. That SDK listener
 * forwards events only when the caller's object is one of the framework proxy listener types.
 * Exposure and render-failure events also carry report data built from the ids captured in the
 * constructor.
 */
package com.obvadex.ads.mediation.v2.csj.draw;

import app.common.runtime.support.helpers.text.LogStringUtils;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.bean.DnAdSdkBean;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.listener.ObvaDexExpressDrawFeedAd;
import com.obvadex.ads.mediation.v2.framework.proxy.DnExpressAdInteractionProxyListener;
import com.obvadex.ads.mediation.v2.framework.proxy.DnExpressVideoAdProxyListener;

import java.util.Map;

/**
 * Wraps one TTNativeExpressAd as a ObvaDexExpressDrawFeedAd. When the wrapped ad is null, every
 * method does nothing or returns a default: null for objects, 0 for ints.
 */
public class CsjDrawFeedAdProxy implements ObvaDexExpressDrawFeedAd {

    /**
     * The wrapped SDK ad. It may be null, which validate() checks before every delegated call.
     */
    private TTNativeExpressAd ttNativeExpressAd;
    /**
     * These report ids are copied once in the constructor. mCodeId comes from obvaDexAD, while
     * mAppId and mPositionId come from the union fields of dataBean.
     */
    private String mCodeId;
    private String mAppId;
    private String mPositionId;
    /**
     * Kept whole because drawReport and drawReportError receive it directly.
     */
    private DnAdSdkBean.DataBean mDataBean;
    private String mReqid;


    /**
     * dataBean must be non-null because its union ids are read here. The report position id comes
     * from obvaDexAD, while the union position id comes from dataBean.
     */
    public CsjDrawFeedAdProxy(TTNativeExpressAd ttNativeExpressAd, ObvaDexAD obvaDexAD, DnAdSdkBean.DataBean dataBean, String reqId) {
        this.ttNativeExpressAd = ttNativeExpressAd;
        mDataBean = dataBean;
        mReqid = reqId;

        // obvaDexAD is dereferenced here too, so it must also be non-null. Only ttNativeExpressAd
        // may be null.
        mCodeId = obvaDexAD.getPositionId();
        mAppId = mDataBean.unionAppId;
        mPositionId = mDataBean.unionPositionId;
    }

    /**
     * The single guard used by every delegating method. A proxy built around a null ad does
     * nothing instead of throwing.
     */
    private boolean validate() {
        return null != ttNativeExpressAd;
    }

    @Override
    public int adFrom() {
        // A fixed source id, returned whatever validate() says, unlike the other overridden
        // methods.
        return 3;
    }

    @Override
    public void destroy() {
        if (validate()) {
            ttNativeExpressAd.destroy();
        }
    }

    @Override
    public View getExpressAdView() {
        if (validate()) {
            return ttNativeExpressAd.getExpressAdView();
        }
        // Returns null when there is no wrapped ad, so callers must check before adding the view.
        return null;
    }

    @Override
    public int getImageMode() {
        if (validate()) {
            return ttNativeExpressAd.getImageMode();
        }
        return 0;
    }

    @Override
    public int getInteractionType() {
        if (validate()) {
            return ttNativeExpressAd.getInteractionType();
        }
        return 0;
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        if (validate()) {
            return ttNativeExpressAd.getMediaExtraInfo();
        }
        return null;
    }

    @Override
    public void render() {
        if (validate()) {
            ttNativeExpressAd.render();
        }
    }

    @Override
    public void setCanInterruptVideoPlay(boolean canInterruptVideoPlay) {
        if (validate()) {
            ttNativeExpressAd.setCanInterruptVideoPlay(canInterruptVideoPlay);
        }
    }

    @Override
    public void setExpressInteractionListener(ExpressAdInteractionListener expressAdInteractionListener) {
        if (validate()) {
            DnLogUtils.dPrint("DnSdk Csj DrawFeed setExpressInteractionListener");

            // Only a DnExpressAdInteractionProxyListener receives events. Any other listener type
            // becomes null here, so its callbacks are never invoked and only the logs remain.
            DnExpressAdInteractionProxyListener proxyListener = expressAdInteractionListener instanceof DnExpressAdInteractionProxyListener
                    ? (DnExpressAdInteractionProxyListener) expressAdInteractionListener : null;
            if (null != proxyListener) {
                // The draw report is sent when the listener is registered, before any render or
                // show. It is sent again on each call to this method.
                proxyListener.drawReport(mDataBean);
            }
            // A new SDK listener is built on each call. It captures proxyListener, which is why
            // that local is never reassigned.
            ttNativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                @Override
                public void onAdClicked(View view, int i) {
                    DnLogUtils.dPrint("DnSdk Csj DrawFeed onAdClicked");
                    if (null != proxyListener) {
                        proxyListener.onAdClicked();
                    }
                }

                @Override
                public void onAdShow(View view, int i) {
                    DnLogUtils.dPrint("DnSdk Csj DrawFeed onAdShow");
                    if (null != proxyListener) {
                        // The bean is built on each show from the ids captured in the constructor.
                        // Status 10 is delivered before onAdShow, so the union data comes before
                        // the exposure event.
                        DnUnionBean unionBean = new DnUnionBean();
                        unionBean.setPositionId(mCodeId);
                        unionBean.setAppId(mAppId);
                        unionBean.setCurrentPostionId(mPositionId);
                        unionBean.setReqId(mReqid);
                        unionBean.setPlatFormType("1");
                        unionBean.setUnionPlatFormId("1");
                        proxyListener.onAdStatus(10, unionBean);
                        proxyListener.onAdShow();
                    }
                }

                @Override
                public void onRenderFail(View view, String msg, int code) {
                    LogStringUtils.printDebug("DnSdk Csj DrawFeed onRenderFail: ", msg);
                    if (null != proxyListener) {
                        // The failure goes to the caller first, then is reported with mDataBean
                        // and the SDK's code and message.
                        proxyListener.onRenderFail(view, msg, code);
                        proxyListener.drawReportError(mDataBean, code, msg);
                    }
                }

                @Override
                public void onRenderSuccess(View view, float width, float height) {
                    DnLogUtils.dPrint("DnSdk Csj DrawFeed onRenderSuccess");
                    if (null != proxyListener) {
                        // Forwards the rendered view and its size unchanged. The caller decides
                        // where the view goes.
                        proxyListener.onRenderSuccess(view, width, height);
                    }
                }
            });

        }
    }

    @Override
    public void setSlideIntervalTime(int i) {
        if (validate()) {
            ttNativeExpressAd.setSlideIntervalTime(i);
        }
    }

    @Override
    public void setVideoAdListener(ExpressVideoAdListener expressVideoAdListener) {

        if (validate()) {
            DnLogUtils.dPrint("Csj DrawFeed setVideoAdListener");
            // Applies the same filtering as the interaction setter: a listener that is not a
            // DnExpressVideoAdProxyListener is replaced by null and gets no events. Unlike that
            // setter, nothing is reported here.
            DnExpressVideoAdProxyListener finalDnExpressVideoAdProxyListener = expressVideoAdListener instanceof DnExpressVideoAdProxyListener
                    ? (DnExpressVideoAdProxyListener) expressVideoAdListener : null;
            ttNativeExpressAd.setVideoAdListener(new TTNativeExpressAd.ExpressVideoAdListener() {
                @Override
                public void onVideoAdStartPlay() {
                    DnLogUtils.dPrint("Csj DrawFeed onVideoAdStartPlay");
                    if (null != finalDnExpressVideoAdProxyListener) {
                        finalDnExpressVideoAdProxyListener.onVideoAdStartPlay();
                    }
                }

                @Override
                public void onVideoAdPaused() {
                    DnLogUtils.dPrint("Csj DrawFeed onVideoAdPaused");
                    if (null != finalDnExpressVideoAdProxyListener) {
                        finalDnExpressVideoAdProxyListener.onVideoAdPaused();
                    }
                }

                @Override
                public void onVideoAdContinuePlay() {
                    DnLogUtils.dPrint("Csj DrawFeed onVideoAdContinuePlay");
                    if (null != finalDnExpressVideoAdProxyListener) {
                        finalDnExpressVideoAdProxyListener.onVideoAdContinuePlay();
                    }
                }

                @Override
                public void onProgressUpdate(long current, long duration) {
                    // The only video callback that forwards without logging.
                    if (null != finalDnExpressVideoAdProxyListener) {
                        finalDnExpressVideoAdProxyListener.onProgressUpdate(current, duration);
                    }
                }

                @Override
                public void onVideoLoad() {
                    DnLogUtils.dPrint("Csj DrawFeed onVideoLoad");
                    if (null != finalDnExpressVideoAdProxyListener) {
                        finalDnExpressVideoAdProxyListener.onVideoLoad();
                    }
                }

                @Override
                public void onVideoError(int errorCode, int extraCode) {
                    // Only errorCode is logged, but both codes are forwarded.
                    DnLogUtils.dPrint("Csj DrawFeed onVideoError: " + errorCode);
                    if (null != finalDnExpressVideoAdProxyListener) {
                        finalDnExpressVideoAdProxyListener.onVideoError(errorCode, extraCode);
                    }
                }

                @Override
                public void onVideoAdComplete() {
                    DnLogUtils.dPrint("Csj DrawFeed onVideoAdComplete");
                    if (null != finalDnExpressVideoAdProxyListener) {
                        finalDnExpressVideoAdProxyListener.onVideoAdComplete();
                    }
                }

                @Override
                public void onClickRetry() {
                    DnLogUtils.dPrint("Csj DrawFeed onClickRetry");
                    if (null != finalDnExpressVideoAdProxyListener) {
                        finalDnExpressVideoAdProxyListener.onClickRetry();
                    }
                }
            });

        }
    }

    @Override
    public void showInteractionExpressAd(Activity activity) {
        if (validate()) {
            ttNativeExpressAd.showInteractionExpressAd(activity);
        }
    }
}
