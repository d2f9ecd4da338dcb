// Stand-in for the outside mediation ad SDK (com.bytedance.msdk): it serves no ads.
package com.bytedance.msdk.api.v2.ad.custom.nativeAd;

import android.view.View;

public abstract class GMCustomNativeAd extends GMCustomBaseNativeAd {
    public abstract void render();

    public abstract View getExpressView();

    public abstract boolean hasDislike();
}
