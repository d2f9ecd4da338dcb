// Stand-in for the outside ad SDK com.sigmob.windad: it serves no ads.
package com.sigmob.windad.interstitial;

import android.os.Handler;
import android.os.Looper;

import com.sigmob.windad.WindAdError;

import java.util.HashMap;

public class WindInterstitialAd {

    private final WindInterstitialAdRequest request;
    private WindInterstitialAdListener listener;

    public WindInterstitialAd(WindInterstitialAdRequest request) {
        this.request = request;
    }

    public void setWindInterstitialAdListener(WindInterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * onInterstitialAdLoadSuccess never fires here; the real SDK calls it when an ad loads.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onInterstitialAdLoadError(new WindAdError(-1, "no ad: stand-in SDK"), request.getPlacementId());
            }
        });
    }

    public void show(HashMap<String, String> options) {
    }

    public boolean isReady() {
        return false;
    }

    public String getEcpm() {
        return "";
    }

    public void destroy() {
        listener = null;
    }
}
