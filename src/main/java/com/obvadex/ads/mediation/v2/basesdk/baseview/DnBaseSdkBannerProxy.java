/*
 * Adapts DnBaseBannerView to the DnBaseBanner interface. The constructor builds the view from the
 * ad bean and position id, and both interface methods pass straight through to that view.
 */
package com.obvadex.ads.mediation.v2.basesdk.baseview;

import android.app.Activity;

import com.obvadex.ads.mediation.v2.basesdk.bean.DnBaseBanner;
import com.obvadex.ads.mediation.v2.framework.bean.DnAdSdkBean;

/**
 * The house banner as a DnBaseBanner, backed by a DnBaseBannerView (width and height in dp).
 */
public class DnBaseSdkBannerProxy implements DnBaseBanner {

    /**
     * Final and built in the constructor, so every call reaches the same view.
     */
    private final DnBaseBannerView mBannerView;

    public DnBaseSdkBannerProxy(Activity activity, int width, int height, DnAdSdkBean dnAdSdkBean, String positionId) {
        mBannerView = new DnBaseBannerView(activity, width, height, dnAdSdkBean, positionId);
    }

    @Override
    public void setBannerListener(BannerListener bannerListener) {
        mBannerView.setBannerListener(bannerListener);
    }

    @Override
    public void render() {
        mBannerView.render();
    }
}
