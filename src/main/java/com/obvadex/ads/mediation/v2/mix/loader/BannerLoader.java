/*
 * Builds the base-SDK banner for a position. The constructor only stores its arguments. loadBanner
 * checks the size and then hands the listener a one-item list holding a DnBaseSdkBannerProxy,
 * synchronously, before it returns.
 */
package com.obvadex.ads.mediation.v2.mix.loader;

import android.app.Activity;

import com.obvadex.ads.mediation.v2.basesdk.baseview.DnBaseSdkBannerProxy;
import com.obvadex.ads.mediation.v2.basesdk.bean.DnBaseBanner;
import com.obvadex.ads.mediation.v2.basesdk.listener.DnBaseBannerLoadListener;
import com.obvadex.ads.mediation.v2.framework.bean.DnAdSdkBean;

import java.util.ArrayList;

/**
 * 封装Banner广告的加载和展示逻辑
 **/
public class BannerLoader {

    private Activity activity;
    private DnAdSdkBean adBean;
    private DnBaseBannerLoadListener loadBanner;
    private String positionId;
    private int width;
    private int height;

    public BannerLoader(Activity activity, int width, int height, DnAdSdkBean dnAdSdkBean, String positionId, DnBaseBannerLoadListener loadBannerListener) {
        this.loadBanner = loadBannerListener;
        this.activity = activity;
        this.adBean = dnAdSdkBean;
        this.positionId = positionId;
        this.width = width;
        this.height = height;
    }

    public void loadBanner() {
        // A zero width or zero height ends the load with code 10003 and no banner. Negative sizes
        // pass these checks. The listener is called without a null check.
        if (width == 0) {
            loadBanner.onAdFail(10003, "兜底广告的宽度不能传0");
            return;
        }
        if (height == 0) {
            loadBanner.onAdFail(10003, "兜底广告的宽度不能传0");
            return;
        }
        // The list always holds exactly one banner, sized from the width and height given to the
        // constructor.
        ArrayList<DnBaseBanner> banners = new ArrayList<>();
        DnBaseSdkBannerProxy baseSdkBannerProxy = new DnBaseSdkBannerProxy(activity, width, height, adBean, positionId);
        banners.add(baseSdkBannerProxy);
        loadBanner.onAdLoad(banners);
    }

}
