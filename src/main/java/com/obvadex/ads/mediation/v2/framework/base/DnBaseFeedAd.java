/*
 * Defines the feed contract: subclasses implement loadFeedAd and report per-platform start,
 * success and error through three helpers. Each helper forwards to the DnFeedAdProxyListener only
 * when it is non-null, so a null listener drops the event.
 */
package com.obvadex.ads.mediation.v2.framework.base;

import android.app.Activity;

import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.proxy.DnFeedAdProxyListener;

/**
 * <p>Description:feed基类</p>
 */
public abstract class DnBaseFeedAd extends BaseDataAd {

    public abstract void loadFeedAd(Activity activity, ObvaDexAD obvaDexAd, Object baseAd, DnFeedAdProxyListener dnFeedAdProxyListener);

    /**
     * 平台广告开始加载事件
     *
     * @param bean
     * @param platformType
     */
    public void platFormAdStart(DnFeedAdProxyListener listener, Object bean, int platformType) {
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
    public void platFormAdSuccess(DnFeedAdProxyListener listener, Object bean, int platformType) {
        if (listener != null) {
            listener.platFormAdSuccess(bean, platformType);
        }
    }

    /**
     * Forwards bean, platform type, stage, error code and message unchanged.
     */
    public void platFormAdError(DnFeedAdProxyListener listener, Object bean, int platformType, int stage, int errorCode, String errorMsg) {
        if (listener != null) {
            listener.platFormAdError(bean, platformType, stage, errorCode, errorMsg);
        }
    }


}
