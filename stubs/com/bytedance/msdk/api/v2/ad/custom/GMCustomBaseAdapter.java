// Stand-in for the outside mediation ad SDK (com.bytedance.msdk): it serves no ads.
package com.bytedance.msdk.api.v2.ad.custom;

import java.util.Map;

public abstract class GMCustomBaseAdapter {
    public GMCustomAdListener listener;
    public int biddingType;

    public int getBiddingType() {
        return biddingType;
    }

    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extra) {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }

    public void callLoadSuccess() {
        event("loadSuccess", null);
    }

    public void callLoadSuccess(double ecpm) {
        event("loadSuccess", ecpm);
    }

    public void callLoadFail(GMCustomAdError error) {
        event("loadFail", error);
    }

    protected void event(String event, Object value) {
        if (listener != null) {
            listener.onEvent(event, value);
        }
    }
}
