/*
 * Forwards interstitial ad callbacks from the mediation SDK to a DnOptimizeInterstitialAdListener
 * and logs each one with the owning InterstitialAdLoader's tag as prefix. Every method passes its
 * event on only when a listener is present. Nothing is tracked here, and onAdError is the only
 * method that changes what it forwards.
 */
package com.dn.sdk.optimize.loader;

import com.dn.sdk.listener.DnOptimizeInterstitialAdListener;
import com.dn.sdk.optimize.log.Logger2;
import com.obvadex.ads.mediation.v2.api.ObvaDexAdNative;

public class InterstitialAdRelay implements ObvaDexAdNative.ObvadexInterstitialADListener {
    /**
     * Used only for its tag; a null loader makes any logging callback throw while building its log
     * line.
     */
    public final InterstitialAdLoader loader;
    public final DnOptimizeInterstitialAdListener listener;

    public InterstitialAdRelay(InterstitialAdLoader loader, DnOptimizeInterstitialAdListener listener) {
        this.loader = loader;
        this.listener = listener;
    }

    /**
     * 广告被点击
     */
    @Override
    public void onAdClicked() {
        Logger2.log(loader.tag + " onAdClicked ");
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    /**
     * 广告被关闭
     */
    @Override
    public void onAdClosed() {
        Logger2.log(loader.tag + " onAdClosed ");
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    /**
     * 错误回调
     *
     * @param code 错误码
     * @param msg  错误信息
     */
    @Override
    public void onAdError(int code, String msg) {
        Logger2.log(loader.tag + " onAdError  code: " + msg);
        if (listener != null) {
            // The listener always gets code 0 and the message; the code from the SDK is dropped.
            listener.onAdError(0, msg);
        }
    }

    /**
     * 广告被曝光
     */
    @Override
    public void onAdExposure() {
        Logger2.log(loader.tag + " onAdExposure ");
        if (listener != null) {
            listener.onAdExposure();
        }
    }

    /**
     * 广告对象加载
     */
    @Override
    public void onAdLoad() {
        // Reports that the ad object has loaded; this relay has no separate cached callback.
        Logger2.log(loader.tag + " onAdLoad ");
        if (listener != null) {
            listener.onAdLoad();
        }
    }

    /**
     * 广告展示
     */
    @Override
    public void onAdShow() {
        Logger2.log(loader.tag + " onAdShow ");
        if (listener != null) {
            listener.onAdShow();
        }
    }

    /**
     * 广告状态回调
     *
     * @param statusCode 状态码
     * @param data       回调数据
     */
    @Override
    public void onAdStatus(int statusCode, Object data) {
        // Status is the only callback not logged; statusCode and data pass through exactly as
        // given.
        if (listener != null) {
            listener.onAdStatus(statusCode, data);
        }
    }
}
