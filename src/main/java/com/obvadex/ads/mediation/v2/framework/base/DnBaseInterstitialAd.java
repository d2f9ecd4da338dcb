/*
 * Defines the interstitial contract in two steps: a subclass loads with loadInterstitialAd and
 * later displays with show(). Load, show, exposure, click, close, error and status events go
 * through helpers that call the DnInterstitialProxyListener only when it is non-null. mLoadType
 * adds a load mode on top of BaseDataAd's state.
 */
package com.obvadex.ads.mediation.v2.framework.base;

import android.app.Activity;

import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.proxy.DnInterstitialProxyListener;

/**
 * <p>Description:插屏基类</p>
 */
public abstract class DnBaseInterstitialAd extends BaseDataAd {
    /**
     * Starts at 1. Nothing in this class changes it, and loadInterstitialAd receives its loadType
     * as a separate argument.
     */
    public int mLoadType = 1;

    public abstract void loadInterstitialAd(Activity activity, ObvaDexAD obvaDexAd, Object data, int loadType, DnInterstitialProxyListener dnInterstitialAdLoadListener);

    /**
     * Takes no listener, so any event a subclass raises while showing goes to a listener the
     * subclass holds itself.
     */
    public abstract void show();

    public void interstitialShow(DnInterstitialProxyListener dnInterstitialAdLoadListener) {
        if (dnInterstitialAdLoadListener != null) {
            dnInterstitialAdLoadListener.onAdShow();
        }
    }

    public void interstitialExposure(DnInterstitialProxyListener dnInterstitialAdLoadListener) {
        if (dnInterstitialAdLoadListener != null) {
            dnInterstitialAdLoadListener.onAdExposure();
        }
    }

    public void interstitialClick(DnInterstitialProxyListener dnInterstitialAdLoadListener) {
        if (dnInterstitialAdLoadListener != null) {
            dnInterstitialAdLoadListener.onAdClicked();
        }
    }

    /**
     * Unlike bannerError, the listener comes first here, followed by the code and the message.
     */
    public void interstitialError(DnInterstitialProxyListener dnInterstitialAdLoadListener, int code, String msg) {
        if (dnInterstitialAdLoadListener != null) {
            dnInterstitialAdLoadListener.onAdError(code, msg);
        }
    }

    public void interstitialClosed(DnInterstitialProxyListener dnInterstitialAdLoadListener) {
        if (dnInterstitialAdLoadListener != null) {
            dnInterstitialAdLoadListener.onAdClosed();
        }
    }

    public void interstitialAdLoad(DnInterstitialProxyListener dnInterstitialAdLoadListener) {
        if (dnInterstitialAdLoadListener != null) {
            dnInterstitialAdLoadListener.onAdLoad();
        }
    }

    /**
     * Forwards as onAdStatus(status, obj), which swaps the order of the two values.
     */
    public void interstitialStatus(DnInterstitialProxyListener dnInterstitialAdLoadListener, Object obj, int status) {
        if (dnInterstitialAdLoadListener != null) {
            dnInterstitialAdLoadListener.onAdStatus(status, obj);
        }
    }

    /**
     * Passes all five values through unchanged, and a null listener drops the error.
     */
    public void platFormAdError(DnInterstitialProxyListener listener, Object bean, int platformType, int stage, int errorCode, String errorMsg) {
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
    public void platFormAdStart(DnInterstitialProxyListener listener, Object bean, int platformType) {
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
    public void platFormAdSuccess(DnInterstitialProxyListener listener, Object bean, int platformType) {
        if (listener != null) {
            listener.platFormAdSuccess(bean, platformType);
        }
    }
}
