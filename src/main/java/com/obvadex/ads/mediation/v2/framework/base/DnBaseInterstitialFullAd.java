/*
 * Defines the full-screen interstitial contract: a subclass loads with loadInterstitialFullAd,
 * then displays with show(). It reports through helpers that call DnInterstitialFullProxyListener
 * only when it is non-null. The helpers keep three error paths apart: load errors reach onAdError,
 * show failures reach onAdShowFail and playback errors reach onAdVideoError. The base also carries
 * video events such as cached, complete, skipped and reward verification.
 */
package com.obvadex.ads.mediation.v2.framework.base;

import android.app.Activity;

import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.proxy.DnInterstitialFullProxyListener;

/**
 * <p>Description:插屏全屏基类</p>
 */
public abstract class DnBaseInterstitialFullAd extends BaseDataAd {

    /**
     * Unlike the plain interstitial load, this one takes no loadType.
     */
    public abstract void loadInterstitialFullAd(Activity activity, ObvaDexAD obvaDexAd, Object data, DnInterstitialFullProxyListener dnInterstitialAdLoadListener);

    /**
     * Takes no listener, so events raised during display go to a listener the subclass holds
     * itself.
     */
    public abstract void show();

    public void interstitialFullAdClick(DnInterstitialFullProxyListener dnInterstitialAdLoadListener) {
        if (dnInterstitialAdLoadListener != null) {
            dnInterstitialAdLoadListener.onAdClicked();
        }
    }

    /**
     * Fires onAdCached only and does not also fire onAdLoad, so a subclass that reports both calls
     * both helpers.
     */
    public void interstitialFullAdCached(DnInterstitialFullProxyListener dnInterstitialAdLoadListener) {
        if (dnInterstitialAdLoadListener != null) {
            dnInterstitialAdLoadListener.onAdCached();
        }
    }

    public void interstitialFullAdLoad(DnInterstitialFullProxyListener dnInterstitialAdLoadListener) {
        if (dnInterstitialAdLoadListener != null) {
            dnInterstitialAdLoadListener.onAdLoad();
        }
    }

    /**
     * Handles load-stage errors; show-time failures go through interstitialFullShowError instead.
     */
    public void interstitialFullAdLoadError(DnInterstitialFullProxyListener dnInterstitialAdLoadListener, int code, String msg) {
        if (dnInterstitialAdLoadListener != null) {
            dnInterstitialAdLoadListener.onAdError(code, msg);
        }
    }

    public void interstitialFullAdShow(DnInterstitialFullProxyListener dnInterstitialAdLoadListener) {
        if (dnInterstitialAdLoadListener != null) {
            dnInterstitialAdLoadListener.onAdShow();
        }
    }

    public void interstitialFullClose(DnInterstitialFullProxyListener dnInterstitialAdLoadListener) {
        if (dnInterstitialAdLoadListener != null) {
            dnInterstitialAdLoadListener.onAdClose();
        }
    }

    public void interstitialFullComplete(DnInterstitialFullProxyListener dnInterstitialAdLoadListener) {
        if (dnInterstitialAdLoadListener != null) {
            dnInterstitialAdLoadListener.onAdComplete();
        }
    }

    /**
     * Forwards as onAdStatus(status, obj), which reverses the argument order.
     */
    public void interstitialFullOnAdStatus(DnInterstitialFullProxyListener dnInterstitialAdLoadListener, Object obj, int status) {
        if (dnInterstitialAdLoadListener != null) {
            dnInterstitialAdLoadListener.onAdStatus(status, obj);
        }
    }

    /**
     * Passes the subclass's boolean verdict through; the base does not check it.
     */
    public void interstitialFullRewardVerify(DnInterstitialFullProxyListener dnInterstitialAdLoadListener, boolean isRewardValid) {
        if (dnInterstitialAdLoadListener != null) {
            dnInterstitialAdLoadListener.onRewardVerify(isRewardValid);
        }
    }

    /**
     * Maps to onAdShowFail, not onAdError, so listeners can tell a failed display from a failed
     * load.
     */
    public void interstitialFullShowError(DnInterstitialFullProxyListener dnInterstitialAdLoadListener, int code, String msg) {
        if (dnInterstitialAdLoadListener != null) {
            dnInterstitialAdLoadListener.onAdShowFail(code, msg);
        }
    }

    public void interstitialFullSkipVideo(DnInterstitialFullProxyListener dnInterstitialAdLoadListener) {
        if (dnInterstitialAdLoadListener != null) {
            dnInterstitialAdLoadListener.onSkippedVideo();
        }
    }

    /**
     * Video playback errors get their own callback, onAdVideoError.
     */
    public void interstitialFullVideoError(DnInterstitialFullProxyListener dnInterstitialAdLoadListener, int errorCode, String errorMsg) {
        if (dnInterstitialAdLoadListener != null) {
            dnInterstitialAdLoadListener.onAdVideoError(errorCode, errorMsg);
        }
    }

    /**
     * Reports the same platFormAdSuccess event as platFormAdSuccess below, so the listener cannot
     * tell which of the two a subclass called.
     */
    public void platFormAdCacheSuccess(DnInterstitialFullProxyListener listener, Object bean, int platformType) {
        if (listener != null) {
            listener.platFormAdSuccess(bean, platformType);
        }
    }
    /**
     * Forwards bean, platform type, stage, error code and message unchanged.
     */
    public void platFormAdError(DnInterstitialFullProxyListener listener, Object bean, int platformType, int stage, int errorCode, String errorMsg) {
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
    public void platFormAdStart(DnInterstitialFullProxyListener listener, Object bean, int platformType) {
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
    public void platFormAdSuccess(DnInterstitialFullProxyListener listener, Object bean, int platformType) {
        if (listener != null) {
            listener.platFormAdSuccess(bean, platformType);
        }
    }
}
