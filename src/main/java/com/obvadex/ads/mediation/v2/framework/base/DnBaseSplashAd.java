/*
 * Defines the splash contract where loading and display happen in one call, loadAndShowSplashAd,
 * so unlike DnBasePreloadSplashAd there is no show(). Load, exposure, show, click, dismiss, error
 * and status events go through helpers that call the DnSplashProxyListener only when it is
 * non-null. Per-platform start, success and error events use the platFormAd helpers.
 */
package com.obvadex.ads.mediation.v2.framework.base;

import android.app.Activity;

import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.proxy.DnSplashProxyListener;

/**
 * <p>Description:开屏基类</p>
 */
public abstract class DnBaseSplashAd extends BaseDataAd {


    /**
     * 加载&&展示开屏广告（一起的）
     *
     * @param activity
     * @param obvaDexAd
     * @param baseAd
     * @param dnSplashAdLoadListener
     */
    public abstract void loadAndShowSplashAd(Activity activity, ObvaDexAD obvaDexAd, Object baseAd, DnSplashProxyListener dnSplashAdLoadListener);

    /**
     * Passes the code and message unchanged. With a null listener the error is dropped, so the
     * caller gets no signal.
     */
    public void splashError(DnSplashProxyListener dnSplashAdLoadListener, int code, String msg) {
        if (dnSplashAdLoadListener != null) {
            dnSplashAdLoadListener.onAdError(code, msg);
        }
    }

    public void splashAdLoad(DnSplashProxyListener dnSplashAdLoadListener) {
        if (dnSplashAdLoadListener != null) {
            dnSplashAdLoadListener.onAdLoad();
        }
    }

    /**
     * Exposure and show are separate callbacks, and each helper fires only its own.
     */
    public void splashExposure(DnSplashProxyListener dnSplashAdLoadListener) {
        if (dnSplashAdLoadListener != null) {
            dnSplashAdLoadListener.onAdExposure();
        }
    }

    public void splashShow(DnSplashProxyListener dnSplashAdLoadListener) {
        if (dnSplashAdLoadListener != null) {
            dnSplashAdLoadListener.onAdShow();
        }
    }

    public void splashClick(DnSplashProxyListener dnSplashAdLoadListener) {
        if (dnSplashAdLoadListener != null) {
            dnSplashAdLoadListener.onAdClicked();
        }
    }

    /**
     * onAdDismissed is the only end-of-display event in this base; there is no close helper.
     */
    public void splashDismissed(DnSplashProxyListener dnSplashAdLoadListener) {
        if (dnSplashAdLoadListener != null) {
            dnSplashAdLoadListener.onAdDismissed();
        }
    }



    /**
     * Forwards as onAdStatus(status, obj), which reverses the two values.
     */
    public void splashStatus(DnSplashProxyListener dnSplashAdLoadListener,Object obj,int status) {
        if (dnSplashAdLoadListener != null) {
            dnSplashAdLoadListener.onAdStatus(status,obj);
        }
    }

    /**
     * Forwards bean, platform type, stage, error code and message unchanged.
     */
    public void platFormAdError(DnSplashProxyListener listener, Object bean, int platformType, int stage, int errorCode, String errorMsg) {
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
    public void platFormAdStart(DnSplashProxyListener listener, Object bean, int platformType) {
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
    public void platFormAdSuccess(DnSplashProxyListener listener, Object bean, int platformType) {
        // Reports a platform load success for the given platform type.
        if (listener != null) {
            listener.platFormAdSuccess(bean, platformType);
        }
    }
}
