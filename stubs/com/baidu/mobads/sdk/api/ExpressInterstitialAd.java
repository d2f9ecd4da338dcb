// Stand-in for the outside ad SDK com.baidu.mobads.sdk: it serves no ads.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Here load only posts onNoAd(-1) and show does nothing, unlike the SDK, which fetches and shows
 * an interstitial.
 */
public class ExpressInterstitialAd {

    private final String adPlaceId;
    private ExpressInterstitialListener listener;

    public ExpressInterstitialAd(Context context, String adPlaceId) {
        this.adPlaceId = adPlaceId;
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void setDialogFrame(boolean dialogFrame) {
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onNoAd(-1, "no ad for " + adPlaceId + ": stand-in SDK");
            }
        });
    }

    public void show(Activity activity) {
    }

    public boolean isReady() {
        return false;
    }

    public String getECPMLevel() {
        return "";
    }

    public void destroy() {
        listener = null;
    }
}
