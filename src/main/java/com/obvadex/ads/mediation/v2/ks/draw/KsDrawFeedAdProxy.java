/*
 * Wraps one KS draw ad so the mediation layer can show its view and receive its events. The caller
 * gets the view from getExpressAdView and registers a listener through
 * setExpressInteractionListener. That listener is bridged to the SDK's AdInteractionListener: each
 * show builds a DnUnionBean from ids copied in the constructor and sends status 10 before
 * onAdShow, and clicks, pauses and resumes are forwarded. Only a listener of type
 * DnExpressAdInteractionProxyListener receives anything.
 */
package com.obvadex.ads.mediation.v2.ks.draw;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.bean.DnAdSdkBean;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.listener.ObvaDexExpressDrawFeedAd;
import com.obvadex.ads.mediation.v2.framework.proxy.DnExpressAdInteractionProxyListener;
import com.kwad.sdk.api.KsDrawAd;

import java.util.Map;

/**
 * Adapts one KsDrawAd to ObvaDexExpressDrawFeedAd. Only the interaction listener and the view are
 * backed by the ad; the other members are no-ops or fixed values.
 */
public class KsDrawFeedAdProxy implements ObvaDexExpressDrawFeedAd {

    /**
     * Passed to getDrawView each time the view is requested.
     */
    private Context mContext;
    /**
     * The wrapped ad. When it is null, validate fails and both listener setup and view lookup do
     * nothing.
     */
    private KsDrawAd ksDrawAd;
    /**
     * Position id taken from the ObvaDexAD and reported as positionId on each show. mPositionId,
     * by contrast, is the data bean's union position id.
     */
    private String mCodeId;
    private DnAdSdkBean.DataBean mDataBean;
    private String mReqid;
    private String mAppId;
    private String mPositionId;

    /**
     * obvaDexAd and dataBean must be non-null. Their ids are copied here and reused for every show
     * report.
     */
    public KsDrawFeedAdProxy(Context context, KsDrawAd drawAd, ObvaDexAD obvaDexAd, DnAdSdkBean.DataBean dataBean, String reQid) {
        this.ksDrawAd = drawAd;
        mDataBean = dataBean;
        mContext = context;
        mReqid = reQid;
        mCodeId = obvaDexAd.getPositionId();
        mAppId = mDataBean.unionAppId;
        mPositionId = mDataBean.unionPositionId;
    }

    private boolean validate() {
        return ksDrawAd != null;
    }

    @Override
    public void setExpressInteractionListener(ExpressAdInteractionListener onListener) {
        // Without an ad, no SDK listener is registered and no draw report is made.
        if (validate()) {
            DnLogUtils.dPrint("DnSdk Ks DrawFeed setExpressInteractionListener");
            DnExpressAdInteractionProxyListener dnExpressAdInteractionProxyListener = null;
            // Only the proxy listener type is bridged. With any other type, the SDK callbacks
            // below still log but forward nothing.
            if (onListener instanceof DnExpressAdInteractionProxyListener) {
                dnExpressAdInteractionProxyListener = (DnExpressAdInteractionProxyListener) onListener;
            }
            if (dnExpressAdInteractionProxyListener != null) {
                // drawReport runs once, when the listener is registered, not when the ad is shown.
                dnExpressAdInteractionProxyListener.drawReport(mDataBean);
            }
            // Copied into an effectively final local so the anonymous SDK listener can capture it.
            DnExpressAdInteractionProxyListener finalDnExpressAdInteractionProxyListener = dnExpressAdInteractionProxyListener;
            // The SDK listener is the only path by which click, show and video events reach the
            // caller.
            ksDrawAd.setAdInteractionListener(new KsDrawAd.AdInteractionListener() {
                // 广告点击
                @Override
                public void onAdClicked() {
                    DnLogUtils.dPrint("DnSdk Ks DrawFeed onAdClicked");
                    if (finalDnExpressAdInteractionProxyListener != null) {
                        finalDnExpressAdInteractionProxyListener.onAdClicked();
                    }
                }

                @Override
                public void onAdShow() {
                    DnLogUtils.dPrint("DnSdk Ks DrawFeed onAdShow");
                    // 广告展示
                    if (finalDnExpressAdInteractionProxyListener != null) {
                        // A new bean is built for each show from the copied ids; platform type "1"
                        // and union platform id "7" are the same on every KS draw show.
                        DnUnionBean dnUnionBean = new DnUnionBean();
                        dnUnionBean.setPositionId(mCodeId);
                        dnUnionBean.setAppId(mAppId);
                        dnUnionBean.setCurrentPostionId(mPositionId);
                        dnUnionBean.setReqId(mReqid);
                        dnUnionBean.setPlatFormType("1");
                        dnUnionBean.setUnionPlatFormId("7");
                        // On each show the status report with code 10 goes out first, then
                        // onAdShow.
                        finalDnExpressAdInteractionProxyListener.onAdStatus(10, dnUnionBean);
                        finalDnExpressAdInteractionProxyListener.onAdShow();
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    // Playback start, error and end are only logged. The caller hears only of
                    // pause and resume.
                    DnLogUtils.dPrint("DnSdk Ks DrawFeed onVideoPlayStart");
                    // 视频播放开始
                }

                @Override
                public void onVideoPlayResume() {
                    DnLogUtils.dPrint("DnSdk Ks DrawFeed onVideoPlayResume");
                    // 视频播放恢复
                    if (finalDnExpressAdInteractionProxyListener != null) {
                        // Resume and pause map to the KS-specific hooks onAdVideoKsResume and
                        // onAdVideoKsPaused.
                        finalDnExpressAdInteractionProxyListener.onAdVideoKsResume();
                    }
                }

                @Override
                public void onVideoPlayPause() {
                    DnLogUtils.dPrint("DnSdk Ks DrawFeed onVideoPlayPause");
                    // 视频播放暂停
                    if (finalDnExpressAdInteractionProxyListener != null) {
                        finalDnExpressAdInteractionProxyListener.onAdVideoKsPaused();
                    }
                }

                @Override
                public void onVideoPlayError() {
                    DnLogUtils.dPrint("DnSdk Ks DrawFeed onVideoPlayError");
                    // 视频播放错误
                }

                @Override
                public void onVideoPlayEnd() {
                    DnLogUtils.dPrint("DnSdk Ks DrawFeed onVideoPlayEnd");
                    // 视频播放结束
                }
            });
        }
    }

    /**
     * The caller displays the ad by placing the view from getExpressAdView. This method, render,
     * destroy and the slide, interrupt and video-listener setters do nothing.
     */
    @Override
    public void showInteractionExpressAd(Activity activity) {
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        // Returns null rather than an empty map, so callers must handle null.
        return null;
    }

    @Override
    public void render() {

    }

    @Override
    public void setSlideIntervalTime(int time) {
    }

    @Override
    public int getImageMode() {
        // Fixed values independent of the ad: image mode 0, interaction type 0, and 16 from
        // adFrom.
        return 0;
    }

    @Override
    public void setVideoAdListener(ExpressVideoAdListener onListener) {

    }

    @Override
    public View getExpressAdView() {
        // Each call asks the SDK for a draw view built with mContext, and returns null when no ad
        // is held.
        if (validate()) {
            return ksDrawAd.getDrawView(mContext);
        }
        return null;
    }

    @Override
    public void destroy() {

    }

    @Override
    public void setCanInterruptVideoPlay(boolean canInterruptVideoPlay) {
    }

    @Override
    public int getInteractionType() {
        return 0;
    }

    @Override
    public int adFrom() {
        return 16;
    }
}
