package com.obvadex.ads.mediation.v2.basesdk.listener;

import com.obvadex.ads.mediation.v2.basesdk.bean.DnBaseBanner;

import java.util.List;

/**
 * Result of building the house banner (BannerLoader).
 */
public interface DnBaseBannerLoadListener {

    void onAdLoad(List<DnBaseBanner> banners);

    void onAdFail(int code, String msg);
}
