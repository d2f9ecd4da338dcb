/*
 * Loads a banner ad through the mediation SDK and shows it straight into the request's container
 * view in one call. loadBannerAd builds a request from the RequestInfo position id, size and
 * container, then passes an anonymous listener for the SDK's callbacks. That listener logs each
 * SDK callback and records click, exposure and close events through one AdEventTracker made per
 * call. It then forwards each event to the caller's listener when one is given.
 */
package com.dn.sdk.optimize.loader;

import android.app.Activity;

import com.dn.sdk.listener.DnOptimizeBannerAdListener;
import com.dn.sdk.loadAd.RequestInfo;
import com.dn.sdk.optimize.log.Logger2;
import com.dn.sdk.optimize.track.AdEventTracker;
import com.dn.sdk.optimize.track.AdType;
import com.obvadex.ads.mediation.v2.api.ObvaDexAdManagerHolder;
import com.obvadex.ads.mediation.v2.api.ObvaDexAdNative;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;

/**
 * 横幅广告加载器
 */

public class BannerAdLoader {

    /**
     * 横幅广告
     *
     * @param activity activity
     * @param info     {@link RequestInfo}
     * @param listener {@link DnOptimizeBannerAdListener}
     */
    public void loadBannerAd(Activity activity, RequestInfo info, DnOptimizeBannerAdListener listener) {

        // One tracker per load call; every callback below captures this instance, so all events of
        // this banner are recorded against the same request info and AdType.BANNER.
        AdEventTracker tracker = new AdEventTracker(info, AdType.BANNER, "adActivity");
        // The request is fully built before the SDK call: width and height come straight from
        // RequestInfo, and the container is passed as the view the SDK renders into.
        final ObvaDexAD obvaDexAdParams = new ObvaDexAD.Builder()
                .setPositionId(info.getPositionIdMain())
                .setExpressViewWidth(info.getWidth())
                .setExpressViewHeight(info.getHeight())
                .setView(info.getAdContainer())
                .build();
        // A new native-ad object is made on each call and no reference to it is kept here, so the
        // listener below is the only way results come back.
        ObvaDexAdNative obvaDexAdNative = ObvaDexAdManagerHolder.get().createObvaDexAdNative();
        obvaDexAdNative.loadAndShowBanner(activity, obvaDexAdParams, new ObvaDexAdNative.ObvaDexBannerADListener() {
            /**
             * 广告被点击
             */
            @Override
            public void onAdClicked() {
                Logger2.log(String.format("%s  onAdClicked", "OptimizeLoadBannerAd"));
                // The event is tracked before the listener runs, so an exception thrown by the
                // caller's listener cannot stop the click from being recorded.
                tracker.track("adClick");
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            /**
             * 广告加载失败
             *
             * @param code 错误码
             * @param msg  错误信息
             */
            @Override
            public void onAdError(int code, String msg) {
                Logger2.log(String.format("%s  onAdError  %s", "OptimizeLoadBannerAd", msg));
                if (listener != null) {
                    // The SDK error code is not passed on: the caller always receives 0 together
                    // with the SDK message.
                    listener.onAdError(0, msg);
                }
            }

            /**
             * 广告被曝光
             */
            @Override
            public void onAdExposure() {
                Logger2.log(String.format("%s  onAdExposure", "OptimizeLoadBannerAd"));
                // Exposure is recorded as adShow; onAdShow below logs and forwards but records
                // nothing, so only exposure counts as a show event here.
                tracker.track("adShow");
                if (listener != null) {
                    listener.onAdExposure();
                }
            }

            /**
             * 广告展示
             */
            @Override
            public void onAdShow() {
                Logger2.log(String.format("%s  onAdShow", "OptimizeLoadBannerAd"));
                if (listener != null) {
                    listener.onAdShow();
                }
            }

            /**
             * 广告状态变化
             *
             * @param statusCode 状态码
             * @param data       回调数据
             */
            @Override
            public void onAdStatus(int statusCode, Object data) {
                Logger2.log(String.format("%s  onAdStatus", "OptimizeLoadBannerAd"));
                if (listener != null) {
                    // Status code and data reach the caller exactly as the SDK gave them.
                    listener.onAdStatus(statusCode, data);
                }
            }

            /**
             * 广告关闭，移除横幅广告布局
             */
            @Override
            public void onAdClosed() {
                Logger2.log(String.format("%s  onAdClosed", "OptimizeLoadBannerAd"));
                tracker.track("adClose");
                // Clearing the container takes the rendered banner out of the layout; when the
                // request had no container, only tracking and the listener call happen.
                if (info.getAdContainer() != null) {
                    info.getAdContainer().removeAllViews();
                }
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
        });
    }
}
