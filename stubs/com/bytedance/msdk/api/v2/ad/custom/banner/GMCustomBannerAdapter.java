// Stand-in for the outside mediation ad SDK (com.bytedance.msdk): it serves no ads.
package com.bytedance.msdk.api.v2.ad.custom.banner;

import android.content.Context;
import android.view.View;

import com.bytedance.msdk.api.v2.GMAdConstant;
import com.bytedance.msdk.api.v2.ad.custom.GMCustomBaseAdapter;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

public abstract class GMCustomBannerAdapter extends GMCustomBaseAdapter {
    public abstract void load(Context context, GMAdSlotBanner adSlot, GMCustomServiceConfig serviceConfig);

    public abstract GMAdConstant.AdIsReadyStatus isReadyStatus();

    public abstract View getAdView();

    public void callBannerAdShow() {
        event("bannerAdShow", null);
    }

    public void callBannerAdClicked() {
        event("bannerAdClicked", null);
    }

    public void callBannerAdClosed() {
        event("bannerAdClosed", null);
    }

    public void callBannerAdLeftApplication() {
        event("bannerAdLeftApplication", null);
    }
}
