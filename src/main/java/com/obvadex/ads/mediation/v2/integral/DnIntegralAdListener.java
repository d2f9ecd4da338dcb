package com.obvadex.ads.mediation.v2.integral;

/**
 * Events of one wall task.
 */
public interface DnIntegralAdListener {
    void onAdShow();

    void onAdClick();

    /**
     * The task's app has been installed.
     */
    void onInstalled();
}
