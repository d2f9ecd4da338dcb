package com.obvadex.ads.mediation.v2.framework.listener;

/**
 * Interaction events of one bound self-render feed ad.
 */
public interface NativeAdListener {

    void onAdExposure();

    void onAdClicked();

    void onAdError(String error);

    void onAdStatus(int status, Object object);
}
