package com.obvadex.ads.mediation.v2.framework.listener;

/**
 * Result of the Opt SDK init.
 */
public interface DnOptInitCallBack {

    void success();

    void error(int code, String msg);
}
