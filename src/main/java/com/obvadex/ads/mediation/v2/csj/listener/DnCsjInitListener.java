package com.obvadex.ads.mediation.v2.csj.listener;

/**
 * Result of the CSJ SDK init.
 */
public interface DnCsjInitListener {

    void initSuccess();

    void initFail(String msg);
}
