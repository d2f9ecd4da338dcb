// Stand-in for the outside mediation ad SDK (com.bytedance.msdk): it serves no ads.
package com.bytedance.msdk.api.v2.ad.custom.splash;

import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.msdk.api.v2.GMAdConstant;
import com.bytedance.msdk.api.v2.ad.custom.GMCustomBaseAdapter;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

public abstract class GMCustomSplashAdapter extends GMCustomBaseAdapter {
    public abstract void load(Context context, GMAdSlotSplash adSlot, GMCustomServiceConfig serviceConfig);

    public abstract GMAdConstant.AdIsReadyStatus isReadyStatus();

    public abstract void showAd(ViewGroup container);

    public void callSplashAdShow() {
        event("splashAdShow", null);
    }

    public void callSplashAdClicked() {
        event("splashAdClicked", null);
    }

    public void callSplashAdDismiss() {
        event("splashAdDismiss", null);
    }

    public void callSplashAdSkip() {
        event("splashAdSkip", null);
    }
}
