// Stand-in for the outside ad SDK com.sigmob.windad: it serves no ads.
package com.sigmob.windad.Splash;

import java.util.Map;

public class WindSplashAdRequest {

    private final String placementId;

    public WindSplashAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setDisableAutoHideAd(boolean disable) {
    }
}
