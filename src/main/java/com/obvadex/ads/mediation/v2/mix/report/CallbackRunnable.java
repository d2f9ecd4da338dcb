/*
 * Defers one HTTP callback notification to whatever thread runs it. run picks the notifier by
 * callbackType: 0 reports an init error, 1 reports an ad response parse error, and any other value
 * reports a request success. object must have the type that branch casts to, or run throws
 * ClassCastException.
 */
package com.obvadex.ads.mediation.v2.mix.report;

import com.obvadex.ads.mediation.v2.common.utils.JsonWrapper;
import com.obvadex.ads.mediation.v2.framework.bean.DnErrorInfo;
import com.obvadex.ads.mediation.v2.framework.listener.DnHttpCallBack;

/**
 * 网络统一回调，按 callbackType 分发
 */
public final class CallbackRunnable implements Runnable {

    public final DnHttpCallBack callback;
    public final int callbackType;
    public final Object object;

    public CallbackRunnable(DnHttpCallBack callback, Object o, int callbackType) {
        this.callbackType = callbackType;
        this.callback = callback;
        this.object = o;
    }

    @Override
    public final void run() {
        switch (callbackType) {
            case 0:
                InitCallback.notifyError(callback, (DnErrorInfo) object);
                return;
            case 1:
                AdResponseCallback.notifyParseError(callback, (JsonWrapper) object);
                return;
            default:
                RequestListener.notifySuccess(callback, (String) object);
        }
    }

}
