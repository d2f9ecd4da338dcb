package com.obvadex.ads.mediation.v2.basesdk.bean;

import android.view.View;

/**
 * A house banner built from the base floor: render() fills it and reports through BannerListener.
 */
public interface DnBaseBanner {

    void setBannerListener(BannerListener bannerListener);

    void render();

    interface BannerListener {

        void onRenderFail(int code, String msg);

        void onRenderSuccess(View adView, int totalRatio);

        void onAdExposure();

        void onAdClick();

        void onAdError(String msg);

        void onAdClose();
    }
}
