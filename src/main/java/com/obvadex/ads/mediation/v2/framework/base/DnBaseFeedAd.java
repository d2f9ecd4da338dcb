package com.obvadex.ads.mediation.v2.framework.base;

import android.app.Activity;

import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.proxy.DnFeedAdProxyListener;

/**
 * <p>Description:feed基类</p>
 */
public abstract class DnBaseFeedAd extends BaseDataAd {

    /**
     * Only loading is declared here. Feed ads have no separate show() in this base class.
     */
    public abstract void loadFeedAd(Activity activity, ObvaDexAD obvaDexAd, Object baseAd, DnFeedAdProxyListener dnFeedAdProxyListener);

    /**
     * 平台广告开始加载事件
     *
     * @param o
     * @param platFormId
     */
    public void platFormAdStart(DnFeedAdProxyListener splashProxyListener, Object o, int platFormId) {
        // This is a no-op when the listener is null, as are the other two helpers.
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
    public void platFormAdSuccess(DnFeedAdProxyListener splashProxyListener, Object o, int platFormId) {
        if (splashProxyListener != null) {
            splashProxyListener.platFormAdSuccess(o, platFormId);
        }
    }

    /**
     * Passes all five error values through to the listener unchanged.
     */
    public void platFormAdError(DnFeedAdProxyListener splashProxyListener, Object o, int errorCode, int platFormId, int chacheFailErrorCode, String requestId) {
        if (splashProxyListener != null) {
            splashProxyListener.platFormAdError(o, errorCode, platFormId, chacheFailErrorCode, requestId);
        }
    }


}
