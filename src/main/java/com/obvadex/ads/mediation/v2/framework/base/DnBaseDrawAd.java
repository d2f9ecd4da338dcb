/*
 * Defines the draw feed contract: subclasses implement loadDrawFeedAd and report per-platform
 * start, success and error through three helpers. Each helper forwards to the
 * DnDrawFeedAdProxyListener only when it is non-null. Beyond these platform-level events, the base
 * offers no show, click or status helpers.
 */
package com.obvadex.ads.mediation.v2.framework.base;

import android.app.Activity;

import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.proxy.DnDrawFeedAdProxyListener;

/**
 * <p>Description:draw基类</p>
 */
public abstract class DnBaseDrawAd extends BaseDataAd {

    public abstract void loadDrawFeedAd(Activity activity, ObvaDexAD obvaDexAd, Object baseAd, DnDrawFeedAdProxyListener dnDrawFeedAdProxyListener);

    /**
     * 平台广告开始加载事件
     *
     * @param bean
     * @param platformType
     */
    public void platFormAdStart(DnDrawFeedAdProxyListener listener, Object bean, int platformType) {
        // With a null listener, the start event is dropped silently.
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
    public void platFormAdSuccess(DnDrawFeedAdProxyListener listener, Object bean, int platformType) {
        if (listener != null) {
            listener.platFormAdSuccess(bean, platformType);
        }
    }

    /**
     * Passes the platform type, stage, error code and error message through unchanged.
     */
    public void platFormAdError(DnDrawFeedAdProxyListener listener, Object bean, int platformType, int stage, int errorCode, String errorMsg) {
        if (listener != null) {
            // Forwards all five values unchanged, and with a null listener the error is dropped.
            listener.platFormAdError(bean, platformType, stage, errorCode, errorMsg);
        }
    }


}
