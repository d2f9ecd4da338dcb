/*
 * Defines the rewarded video contract: a subclass loads with loadRewardVideo, then plays with
 * show(). It reports load, cache, show, click, completion, reward verification, close, error and
 * status events. Each helper calls the DnRewardVideoProxyListener only when it is non-null.
 * Per-platform start, success and error events go through the platFormAd helpers.
 */
package com.obvadex.ads.mediation.v2.framework.base;

import android.app.Activity;

import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.proxy.DnRewardVideoProxyListener;

/**
 * <p>Description:激励视频基类</p>
 */
public abstract class DnBaseRewardAd extends BaseDataAd {

    public abstract void loadRewardVideo(Activity activity, ObvaDexAD obvaDexAd, Object baseAd, DnRewardVideoProxyListener dnRewardAdLoadListener);

    /**
     * Takes no listener, so a subclass that raises events during playback uses a listener it holds
     * itself.
     */
    public abstract void show();

    public void rewardVideoShow(DnRewardVideoProxyListener dnRewardAdLoadListener) {
        if (dnRewardAdLoadListener != null) {
            dnRewardAdLoadListener.onAdShow();
        }
    }

    public void rewardVideoClose(DnRewardVideoProxyListener dnRewardAdLoadListener) {
        if (dnRewardAdLoadListener != null) {
            dnRewardAdLoadListener.onAdClose();
        }
    }

    /**
     * Forwards to onAdVideoClick, not to onAdClicked as the other bases do.
     */
    public void rewardVideoClick(DnRewardVideoProxyListener dnRewardAdLoadListener) {
        if (dnRewardAdLoadListener != null) {
            dnRewardAdLoadListener.onAdVideoClick();
        }
    }

    public void rewardVideoComplete(DnRewardVideoProxyListener dnRewardAdLoadListener) {
        if (dnRewardAdLoadListener != null) {
            dnRewardAdLoadListener.onVideoComplete();
        }
    }

    /**
     * The reward verdict comes first and the listener last. The base passes the boolean through
     * without checking it.
     */
    public void rewardVideoRewardVerify(boolean verify, DnRewardVideoProxyListener dnRewardAdLoadListener) {
        if (dnRewardAdLoadListener != null) {
            dnRewardAdLoadListener.onRewardVerify(verify);
        }
    }

    /**
     * The code and message come first and the listener last, unlike the platFormAdError helper.
     */
    public void rewardVideoError(int code, String msg, DnRewardVideoProxyListener dnRewardAdLoadListener) {
        if (dnRewardAdLoadListener != null) {
            dnRewardAdLoadListener.onAdError(code, msg);
        }
    }

    /**
     * onVideoCached and onAdLoad are separate callbacks, and each helper fires only its own.
     */
    public void rewardVideoCached(DnRewardVideoProxyListener dnRewardAdLoadListener) {
        if (dnRewardAdLoadListener != null) {
            dnRewardAdLoadListener.onVideoCached();
        }
    }

    public void rewardVideoLoad(DnRewardVideoProxyListener dnRewardAdLoadListener) {
        if (dnRewardAdLoadListener != null) {
            dnRewardAdLoadListener.onAdLoad();
        }
    }

    /**
     * Forwards as onAdStatus(status, obj), which reverses the two values.
     */
    public void rewardVideoStatus(DnRewardVideoProxyListener dnRewardAdLoadListener, Object obj, int status) {
        if (dnRewardAdLoadListener != null) {
            dnRewardAdLoadListener.onAdStatus(status, obj);
        }
    }

    /**
     * Passes bean, platform type, stage, error code and message through unchanged.
     */
    public void platFormAdError(DnRewardVideoProxyListener listener, Object bean, int platformType, int stage, int errorCode, String errorMsg) {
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
    public void platFormAdStart(DnRewardVideoProxyListener listener, Object bean, int platformType) {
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
    public void platFormAdSuccess(DnRewardVideoProxyListener listener, Object bean, int platformType) {
        if (listener != null) {
            listener.platFormAdSuccess(bean, platformType);
        }
    }
}
