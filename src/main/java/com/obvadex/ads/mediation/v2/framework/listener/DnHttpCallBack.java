package com.obvadex.ads.mediation.v2.framework.listener;

import com.obvadex.ads.mediation.v2.framework.bean.DnErrorInfo;

/**
 * Result of one request to the ad server.
 */
public interface DnHttpCallBack<T> {

    void onSuccess(T t);

    void onError(DnErrorInfo dnErrorInfo);
}
