/*
 * Defines the banner contract: a subclass implements loadAndShowBannerAd and reports events
 * through the helpers here. Each helper forwards to the given DnBannerProxyListener only when that
 * listener is non-null, so a null listener drops the event without error. All state comes from
 * BaseDataAd.
 */
package com.obvadex.ads.mediation.v2.framework.base;

import android.app.Activity;

import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.proxy.DnBannerProxyListener;

/**
 * <p>Description:banner基类</p>
 */
public abstract class DnBaseBannerAd extends BaseDataAd {

    /**
     * Loads and shows in one call. Unlike the interstitial and reward bases, this class declares
     * no separate show method.
     */
    public abstract void loadAndShowBannerAd(Activity activity, ObvaDexAD obvaDexAd, Object baseAd, DnBannerProxyListener dnBaseBannerAdListener);

    public void bannerClose(DnBannerProxyListener dnBaseBannerAdListener) {
        if (dnBaseBannerAdListener != null) {
            dnBaseBannerAdListener.onAdClosed();
        }
    }

    /**
     * The listener comes last here, while bannerStatus and the platFormAd helpers take it first.
     */
    public void bannerError(int code, String errorStr, DnBannerProxyListener dnBaseBannerAdListener) {
        if (dnBaseBannerAdListener != null) {
            dnBaseBannerAdListener.onAdError(code, errorStr);
        }
    }

    public void bannerShow(DnBannerProxyListener dnBaseBannerAdListener) {
        if (dnBaseBannerAdListener != null) {
            dnBaseBannerAdListener.onAdShow();
        }
    }

    public void bannerExposure(DnBannerProxyListener dnBaseBannerAdListener) {
        if (dnBaseBannerAdListener != null) {
            dnBaseBannerAdListener.onAdExposure();
        }
    }

    public void bannerClick(DnBannerProxyListener dnBaseBannerAdListener) {
        if (dnBaseBannerAdListener != null) {
            dnBaseBannerAdListener.onAdClicked();
        }
    }

    /**
     * The argument order flips on the way out: (listener, obj, status) becomes onAdStatus(status,
     * obj).
     */
    public void bannerStatus(DnBannerProxyListener dnBaseBannerAdListener, Object obj, int status) {
        if (dnBaseBannerAdListener != null) {
            dnBaseBannerAdListener.onAdStatus(status, obj);
        }
    }

    /**
     * Passes all five values through unchanged. The caller supplies the error code and the error
     * message.
     */
    public void platFormAdError(DnBannerProxyListener listener, Object bean, int platformType, int stage, int errorCode, String errorMsg) {
        if (listener != null) {
            listener.platFormAdError(bean, platformType, stage, errorCode, errorMsg);
        }
    }


    /**
     * 平台广告开始加载事件
     *
     * @param bean
     * @param platformType
     */
    public void platFormAdStart(DnBannerProxyListener listener, Object bean, int platformType) {
        // Reports the start of loading for the given platform type. This happens before a success or
        // error event for the same platform.
        if (listener != null) {
            listener.platFormAdStart(bean, platformType);
        }
    }

    /**
     * 平台广告起成功事件
     *
     * @param bean
     * @param platformType
     */
    public void platFormAdSuccess(DnBannerProxyListener listener, Object bean, int platformType) {
        // Reports one platform's load success. bean and platformType are passed as given, and only
        // the listener is checked.
        if (listener != null) {
            listener.platFormAdSuccess(bean, platformType);
        }
    }
}
