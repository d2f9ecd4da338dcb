package com.obvadex.ads.mediation.v2.framework.base;

import android.app.Activity;

import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.proxy.DnBannerProxyListener;

/**
 * <p>Description:banner基类</p>
 */
public abstract class DnBaseBannerAd extends BaseDataAd {

    /**
     * The subclass both loads and shows the banner in this single call. It reports progress
     * through the helpers below.
     */
    public abstract void loadAndShowBannerAd(Activity activity, ObvaDexAD obvaDexAd, Object baseAd, DnBannerProxyListener dnBaseBannerAdListener);

    /**
     * Every helper here does nothing when the listener is null, so callers need not check it
     * first.
     */
    public void bannerClose(DnBannerProxyListener dnBaseBannerAdListener) {
        if (dnBaseBannerAdListener != null) {
            dnBaseBannerAdListener.onAdClosed();
        }
    }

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
     * The argument order is swapped on the way through: status goes first to onAdStatus, then obj.
     */
    public void bannerStatus(DnBannerProxyListener dnBaseBannerAdListener, Object obj, int status) {
        if (dnBaseBannerAdListener != null) {
            dnBaseBannerAdListener.onAdStatus(status, obj);
        }
    }

    /**
     * Passes all five values through unchanged. The caller supplies requestId and the cache-fail
     * code.
     */
    public void platFormAdError(DnBannerProxyListener splashProxyListener, Object o, int errorCode, int platFormId, int chacheFailErrorCode, String requestId) {
        if (splashProxyListener != null) {
            splashProxyListener.platFormAdError(o, errorCode, platFormId, chacheFailErrorCode, requestId);
        }
    }


    /**
     * 平台广告开始加载事件
     *
     * @param o
     * @param platFormId
     */
    public void platFormAdStart(DnBannerProxyListener splashProxyListener, Object o, int platFormId) {
        // Reports the start of loading for the given platform id. This happens before a success or
        // error event for the same platform.
        if (splashProxyListener != null) {
            splashProxyListener.platFormAdStart(o, platFormId);
        }
    }

    /**
     * 平台广告起成功事件
     *
     * @param o
     * @param platFormId
     */
    public void platFormAdSuccess(DnBannerProxyListener splashProxyListener, Object o, int platFormId) {
        if (splashProxyListener != null) {
            splashProxyListener.platFormAdSuccess(o, platFormId);
        }
    }
}
