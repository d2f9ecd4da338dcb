// Stand-in for the outside mediation ad SDK (com.bytedance.msdk): it serves no ads.
package com.bytedance.msdk.api.v2.ad;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdLoadInfo;
import com.bytedance.msdk.api.GMAdEcpmInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public abstract class GMBaseAd {
    public static final int ERROR_NO_AD = -1;

    protected final String adUnitId;

    protected GMBaseAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    // Nothing is ever shown, so there is no shown ad to describe.
    public GMAdEcpmInfo getShowEcpm() {
        return null;
    }

    // No ad network is behind the stand-in, so no network load was tried.
    public List<AdLoadInfo> getAdLoadInfoList() {
        return new ArrayList<>();
    }

    public void destroy() {
    }

    protected void answerNoAd(Consumer<AdError> failure) {
        AdError error = new AdError(ERROR_NO_AD, "no ad for " + adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> failure.accept(error));
    }
}
