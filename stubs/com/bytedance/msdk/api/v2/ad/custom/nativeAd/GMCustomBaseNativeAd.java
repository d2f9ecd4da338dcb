// Stand-in for the outside mediation ad SDK (com.bytedance.msdk): it serves no ads.
package com.bytedance.msdk.api.v2.ad.custom.nativeAd;

import android.view.View;

import com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError;
import com.bytedance.msdk.api.v2.ad.custom.GMCustomAdListener;

public abstract class GMCustomBaseNativeAd {
    public GMCustomAdListener listener;
    private double biddingPrice;
    private int adImageMode;
    private int interactionType;
    private String title;
    private String description;

    public void setBiddingPrice(double biddingPrice) {
        this.biddingPrice = biddingPrice;
    }

    public void setAdImageMode(int adImageMode) {
        this.adImageMode = adImageMode;
    }

    public void setInteractionType(int interactionType) {
        this.interactionType = interactionType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }

    public void callNativeAdShow() {
        event("nativeAdShow", null);
    }

    public void callNativeAdClick() {
        event("nativeAdClick", null);
    }

    public void callNativeRenderSuccess(float width, float height) {
        event("nativeRenderSuccess", new Object[]{width, height});
    }

    public void callNativeRenderFail(View view, String msg, int code) {
        event("nativeRenderFail", new Object[]{view, msg, code});
    }

    public void callNativeDislikeSelected(int position, String value) {
        event("nativeDislikeSelected", new Object[]{position, value});
    }

    public void callNativeVideoStart() {
        event("nativeVideoStart", null);
    }

    public void callNativeVideoPause() {
        event("nativeVideoPause", null);
    }

    public void callNativeVideoCompleted() {
        event("nativeVideoCompleted", null);
    }

    public void callNativeVideoError(GMCustomAdError error) {
        event("nativeVideoError", error);
    }

    private void event(String event, Object value) {
        if (listener != null) {
            listener.onEvent(event, value);
        }
    }
}
