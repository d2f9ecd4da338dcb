package com.dn.sdk.listener;

/**
 * Events of one splash request of the Optimize loader.
 */
public interface DnOptimizeSplashAdListener {

    void onAdLoad();

    /**
     * @param positionId the position whose ad is shown
     */
    void onAdShow(String positionId);

    void onAdExposure();

    void onAdClicked();

    void onAdDismissed();

    void onAdError(int errCode, String errMsg);

    void onAdStatus(int code, Object object);
}
