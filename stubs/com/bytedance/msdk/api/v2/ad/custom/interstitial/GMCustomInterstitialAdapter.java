// Stand-in for the outside mediation ad SDK (com.bytedance.msdk): it serves no ads.
package com.bytedance.msdk.api.v2.ad.custom.interstitial;

import android.app.Activity;
import android.content.Context;

import com.bytedance.msdk.api.v2.GMAdConstant;
import com.bytedance.msdk.api.v2.ad.custom.GMCustomBaseAdapter;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;

public abstract class GMCustomInterstitialAdapter extends GMCustomBaseAdapter {
    public abstract void load(Context context, GMAdSlotInterstitial adSlot, GMCustomServiceConfig serviceConfig);

    public abstract GMAdConstant.AdIsReadyStatus isReadyStatus();

    public abstract void showAd(Activity activity);

    public void callInterstitialShow() {
        event("interstitialShow", null);
    }

    public void callInterstitialAdClick() {
        event("interstitialAdClick", null);
    }

    public void callInterstitialClosed() {
        event("interstitialClosed", null);
    }

    public void callInterstitialAdOpened() {
        event("interstitialAdOpened", null);
    }

    public void callInterstitialAdLeftApplication() {
        event("interstitialAdLeftApplication", null);
    }
}
