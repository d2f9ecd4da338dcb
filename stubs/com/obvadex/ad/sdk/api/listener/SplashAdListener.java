// Stand-in for the ad SDK that ships without source (com.obvadex.ad.sdk): it serves no ads.
package com.obvadex.ad.sdk.api.listener;

import com.obvadex.ad.sdk.api.AdError;

public interface SplashAdListener {

    void onAdLoaded();

    void onAdShow();

    void onAdExposure();

    void onAdClicked();

    void onAdDismissed();

    void onAdError(AdError error);

    void onAdStatus(int code, Object extra);
}
