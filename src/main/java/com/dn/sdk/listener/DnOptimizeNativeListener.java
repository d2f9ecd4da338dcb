package com.dn.sdk.listener;

/**
 * Interaction events of one bound self-render feed ad.
 */
public interface DnOptimizeNativeListener {

    void onAdExposure();

    void onAdClicked();

    void onAdError(String error);

    void onAdStatus(int code, Object obj);
}
