package com.obvadex.ads.mediation.v2.framework.listener;

/**
 * Result of the OAID lookup.
 */
public interface DnOaidCallBack {

    void onSuccess(String oaid);

    void onFail();
}
