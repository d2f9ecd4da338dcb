// Stand-in for the outside ad SDK com.sigmob.windad: it serves no ads.
package com.sigmob.windad.rewardVideo;

import android.os.Handler;
import android.os.Looper;

import com.sigmob.windad.WindAdError;

import java.util.HashMap;

public class WindRewardVideoAd {

    private final WindRewardAdRequest request;
    private WindRewardVideoAdListener listener;

    public WindRewardVideoAd(WindRewardAdRequest request) {
        this.request = request;
    }

    public void setWindRewardVideoAdListener(WindRewardVideoAdListener listener) {
        this.listener = listener;
    }

    /**
     * onRewardAdLoadSuccess never fires here; the real SDK calls it when an ad loads.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onRewardAdLoadError(new WindAdError(-1, "no ad: stand-in SDK"), request.getPlacementId());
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
