/*
 * Defines the template ad contract: a subclass loads and shows in one call, loadAndShowTemplateAd.
 * It reports status, show, exposure, click, error and close through temp* helpers that call the
 * DnTemplateProxyListener only when it is non-null. Per-platform start, success and error events
 * go through the platFormAd helpers.
 */
package com.obvadex.ads.mediation.v2.framework.base;

import android.app.Activity;

import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.proxy.DnTemplateProxyListener;

/**
 * <p>Description:模板基类</p>
 */
public abstract class DnBaseTemplateAd extends BaseDataAd {


    /**
     * This base declares no show(), so display happens inside this call.
     */
    public abstract void loadAndShowTemplateAd(Activity activity, ObvaDexAD obvaDexAd, Object baseAd, DnTemplateProxyListener dnTemplateAdLoadListener);

    /**
     * Forwards as onAdStatus(status, obj), which reverses the order of the two values.
     */
    public void tempStatus(DnTemplateProxyListener dnTemplateAdLoadListener, Object obj, int status) {
        if (dnTemplateAdLoadListener != null) {
            dnTemplateAdLoadListener.onAdStatus(status, obj);
        }
    }

    public void tempShow(DnTemplateProxyListener dnTemplateAdLoadListener) {
        if (dnTemplateAdLoadListener != null) {
            dnTemplateAdLoadListener.onAdShow();
        }
    }

    /**
     * Exposure is reported apart from show, and each helper fires only its own callback.
     */
    public void tempExposure(DnTemplateProxyListener dnTemplateAdLoadListener) {
        if (dnTemplateAdLoadListener != null) {
            dnTemplateAdLoadListener.onAdExposure();
        }
    }

    public void tempClick(DnTemplateProxyListener dnTemplateAdLoadListener) {
        if (dnTemplateAdLoadListener != null) {
            dnTemplateAdLoadListener.onAdClicked();
        }
    }

    /**
     * The code and message come first and the listener last, the reverse of platFormAdError below.
     */
    public void tempError(int code, String msg, DnTemplateProxyListener dnTemplateAdLoadListener) {
        if (dnTemplateAdLoadListener != null) {
            dnTemplateAdLoadListener.onAdError(code, msg);
        }
    }

    /**
     * Maps to onAdClose, and a null listener drops the event.
     */
    public void tempClose(DnTemplateProxyListener dnTemplateAdLoadListener) {
        if (dnTemplateAdLoadListener != null) {
            dnTemplateAdLoadListener.onAdClose();
        }
    }

    /**
     * Passes all five values through unchanged.
     */
    public void platFormAdError(DnTemplateProxyListener listener, Object bean, int platformType, int stage, int errorCode, String errorMsg) {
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
    public void platFormAdStart(DnTemplateProxyListener listener, Object bean, int platformType) {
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
    public void platFormAdSuccess(DnTemplateProxyListener listener, Object bean, int platformType) {
        // Reports a platform load success for the given platform type.
        if (listener != null) {
            listener.platFormAdSuccess(bean, platformType);
        }
    }

}
