/*
 * Wraps mediation native-ad data and returns defaults (0, "", false, or null for the image list)
 * when no data was given. bindView hands the SDK a NativeAdListener that records "adShow" on
 * exposure and "adClick" on clicks through the tracker. That listener then forwards its events to
 * the optional DnOptimizeNativeListener. The other methods delegate straight to the data when it
 * is present.
 */
package com.dn.sdk.listener;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dn.sdk.optimize.track.AdEventTracker;
import com.dn.sdk.optimize.track.AdTracker;
import com.obvadex.ads.mediation.v2.framework.listener.ObvaDexAdNativeData;
import com.obvadex.ads.mediation.v2.framework.listener.NativeAdListener;

import java.util.List;
import java.util.Objects;

/**
 * Null-tolerant wrapper over ObvaDexAdNativeData that tracks exposure and clicks through the given
 * AdTracker.
 */
public class DnOptimizeAdNativeData {
    private ObvaDexAdNativeData mAdNativeData;
    /**
     * Must be an AdEventTracker at run time, since the bindView callbacks cast it to that type;
     * any other AdTracker throws ClassCastException when those callbacks fire.
     */
    private AdTracker optimizeITrack;

    public DnOptimizeAdNativeData(AdTracker optimizeITrack, ObvaDexAdNativeData adNativeData) {
        this.mAdNativeData = adNativeData;

        this.optimizeITrack = optimizeITrack;
    }

    public void bindImageViews(List<ImageView> imageViews, int defaultImageRes) {
        if (mAdNativeData != null) {
            mAdNativeData.bindImageViews(imageViews,defaultImageRes);
        }
    }

    public void countDownOver() {



    }

    public void destroy() {
        if (mAdNativeData != null) {
            mAdNativeData.destroy();
        }
    }

    public int getAdFrom() {
        return mAdNativeData == null ? 0 : mAdNativeData.getAdFrom();
    }

    public int getAdPatternType() {
        return mAdNativeData == null ? 0 : mAdNativeData.getAdPatternType();
    }

    public String getDesc() {
        return mAdNativeData == null ? "" : mAdNativeData.getDesc();
    }

    public String getIconUrl() {
        return mAdNativeData == null ? "" : mAdNativeData.getIconUrl();
    }

    public List<String> getImgList() {
        // Unlike the string getters, this returns null rather than an empty value when there is no
        // data, so callers must check before iterating.
        return mAdNativeData == null ? null : mAdNativeData.getImgList();
    }

    public String getImgUrl() {
        return mAdNativeData == null ? "" : mAdNativeData.getImgUrl();
    }

    public String getLogoUrl() {
        return mAdNativeData == null ? "" : mAdNativeData.getLogoUrl();
    }

    public String getTitle() {
        return mAdNativeData == null ? "" : mAdNativeData.getTitle();
    }

    public int getVideoDuration() {
        return mAdNativeData == null ? 0 : mAdNativeData.getVideoDuration();
    }

    public boolean isAPP() {
        return mAdNativeData == null ? false : mAdNativeData.isAPP();
    }


    /**
     * With null data nothing is bound, so no callback fires and listener is never called.
     */
    public void bindView(Context context, ViewGroup viewGroup, FrameLayout logo, List<View> clickViews, DnOptimizeNativeListener listener) {
        if (mAdNativeData != null) {
            mAdNativeData.bindView(context, viewGroup, logo, clickViews, new NativeAdListener() {
                @Override
                public void onAdError(String s) {
                    // requireNonNull throws NullPointerException if no tracker was given, before
                    // the listener is reached; errors themselves record no tracked event.
                    Objects.requireNonNull((AdEventTracker) optimizeITrack);
                    if (listener != null) {
                        listener.onAdError(s);
                    }
                }

                @Override
                public void onAdExposure() {
                    ((AdEventTracker) optimizeITrack).track("adShow");

                    if (listener != null) {
                        listener.onAdExposure();
                    }
                }

                @Override
                public void onAdStatus(int code, Object obj) {
                    // As for errors, status events only check the tracker and record nothing.
                    Objects.requireNonNull((AdEventTracker) optimizeITrack);
                    if (listener != null) {
                        listener.onAdStatus(code, obj);
                    }
                }

                @Override
                public void onAdClicked() {
                    ((AdEventTracker) optimizeITrack).track("adClick");
                    if (listener != null) {
                        listener.onAdClicked();
                    }
                }
            });
        }
    }

    public void resume() {
        if (mAdNativeData != null) {
            mAdNativeData.resume();
        }
    }


}
