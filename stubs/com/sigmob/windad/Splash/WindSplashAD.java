// Stand-in for the outside ad SDK com.sigmob.windad: it serves no ads.
package com.sigmob.windad.Splash;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.sigmob.windad.WindAdError;

public class WindSplashAD {

    private final WindSplashAdRequest request;
    private final WindSplashADListener listener;

    public WindSplashAD(WindSplashAdRequest request, WindSplashADListener listener) {
        this.request = request;
        this.listener = listener;
    }

    /**
     * onSplashAdLoadSuccess never fires here; the real SDK calls it when an ad loads.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onSplashAdLoadFail(new WindAdError(-1, "no ad: stand-in SDK"), request.getPlacementId()));
    }

    public void show(ViewGroup container) {
    }

    public boolean isReady() {
        return false;
    }

    public String getEcpm() {
        return "";
    }
}
