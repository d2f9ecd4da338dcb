/*
 * Defines the preloaded splash contract. Unlike DnBaseSplashAd, loading and display are split: a
 * subclass loads with loadSplashAd and displays later through show(). Load, error, exposure, show,
 * click, dismiss and status events go through helpers that call the DnSplashPreLoadProxyListener
 * only when it is non-null. Per-platform start, success and error events go through the platFormAd
 * helpers.
 */
package com.obvadex.ads.mediation.v2.framework.base;

import android.app.Activity;

import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.proxy.DnSplashPreLoadProxyListener;

/**
 * <p>Description:开屏预加载基类</p>
 */
public abstract class DnBasePreloadSplashAd extends BaseDataAd {


    /**
     * 预加载广告
     *
     * @param activity
     * @param obvaDexAd
     * @param baseAd
     * @param dnSplashAdLoadListener
     */
    public abstract void loadSplashAd(Activity activity, ObvaDexAD obvaDexAd, Object baseAd, DnSplashPreLoadProxyListener dnSplashAdLoadListener);

    /**
     * Takes no listener, so events raised during display go to a listener the subclass holds
     * itself.
     */
    public abstract void show();

    /**
     * The listener comes first, then the code and the message, the same order as in
     * DnBaseSplashAd.
     */
    public void splashError(DnSplashPreLoadProxyListener dnSplashAdLoadListener, int code, String msg) {
        if (dnSplashAdLoadListener != null) {
            dnSplashAdLoadListener.onAdError(code, msg);
        }
    }

    public void splashAdLoad(DnSplashPreLoadProxyListener dnSplashAdLoadListener) {
        if (dnSplashAdLoadListener != null) {
            dnSplashAdLoadListener.onAdLoad();
        }
    }

    public void splashExposure(DnSplashPreLoadProxyListener dnSplashAdLoadListener) {
        if (dnSplashAdLoadListener != null) {
            dnSplashAdLoadListener.onAdExposure();
        }
    }

    public void splashShow(DnSplashPreLoadProxyListener dnSplashAdLoadListener) {
        if (dnSplashAdLoadListener != null) {
            dnSplashAdLoadListener.onAdShow();
        }
    }

    public void splashClick(DnSplashPreLoadProxyListener dnSplashAdLoadListener) {
        if (dnSplashAdLoadListener != null) {
            dnSplashAdLoadListener.onAdClicked();
        }
    }

    /**
     * Reports the end of the splash through onAdDismissed; this base has no separate close event.
     */
    public void splashDismissed(DnSplashPreLoadProxyListener dnSplashAdLoadListener) {
        if (dnSplashAdLoadListener != null) {
            dnSplashAdLoadListener.onAdDismissed();
        }
    }

    /**
     * Forwards as onAdStatus(status, obj), which reverses the order of the two values.
     */
    public void splashStatus(DnSplashPreLoadProxyListener dnSplashAdLoadListener, Object obj, int status) {
        if (dnSplashAdLoadListener != null) {
            dnSplashAdLoadListener.onAdStatus(status, obj);
        }
    }

    /**
     * Forwards all five values unchanged, and a null listener drops the error.
     */
    public void platFormAdError(DnSplashPreLoadProxyListener listener, Object bean, int platformType, int stage, int errorCode, String errorMsg) {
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
    public void platFormAdStart(DnSplashPreLoadProxyListener listener, Object bean, int platformType) {
        // Reports the start of loading for the given platform type.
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
    public void platFormAdSuccess(DnSplashPreLoadProxyListener listener, Object bean, int platformType) {
        // Reports a platform load success for the given platform type.
        if (listener != null) {
            listener.platFormAdSuccess(bean, platformType);
        }
    }

}
