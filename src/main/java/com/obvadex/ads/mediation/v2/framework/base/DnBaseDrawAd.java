package com.obvadex.ads.mediation.v2.framework.base;

import android.app.Activity;

import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.proxy.DnDrawFeedAdProxyListener;

/**
 * <p>Description:draw基类</p>
 */
public abstract class DnBaseDrawAd extends BaseDataAd {

    /**
     * Only loading is declared here. Draw ads have no separate show() in this base class.
     */
    public abstract void loadDrawFeedAd(Activity activity, ObvaDexAD obvaDexAd, Object baseAd, DnDrawFeedAdProxyListener dnDrawFeedAdProxyListener);

    /**
     * 平台广告开始加载事件
     *
     * @param o
     * @param platFormId
     */
    public void platFormAdStart(DnDrawFeedAdProxyListener drawFeedAdProxyListener, Object o, int platFormId) {
        // This is a no-op when the listener is null, as are the other two helpers.
        if (drawFeedAdProxyListener != null) {
            drawFeedAdProxyListener.platFormAdStart(o, platFormId);
        }
    }

    /**
     * 平台广告起成功事件
     *
     * @param o
     * @param platFormId
     */
    public void platFormAdSuccess(DnDrawFeedAdProxyListener drawFeedAdProxyListener, Object o, int platFormId) {
        if (drawFeedAdProxyListener != null) {
            drawFeedAdProxyListener.platFormAdSuccess(o, platFormId);
        }
    }

    /**
     * Passes the error code, platform id, cache-fail code and request id through unchanged.
     */
    public void platFormAdError(DnDrawFeedAdProxyListener drawFeedAdProxyListener, Object o, int errorCode, int platFormId, int chacheFailErrorCode, String requestId) {
        if (drawFeedAdProxyListener != null) {
            drawFeedAdProxyListener.platFormAdError(o, errorCode, platFormId, chacheFailErrorCode, requestId);
        }
    }


}
