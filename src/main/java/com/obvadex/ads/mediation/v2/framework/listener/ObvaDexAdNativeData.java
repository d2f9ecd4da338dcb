/*
 * Declares one self-render feed ad: the getters expose its text, image URLs and type codes so the
 * app can lay it out itself, and the bind methods attach the app's own image views, container,
 * video frame and click views, with NativeAdListener receiving the ad's events.
 */
package com.obvadex.ads.mediation.v2.framework.listener;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.List;

/**
 * One self-render feed ad: its material, and the binding of the app's views to it.
 */
public interface ObvaDexAdNativeData {

    String getTitle();

    String getDesc();

    String getIconUrl();

    String getImgUrl();

    List<String> getImgList();

    String getLogoUrl();

    int getAdPatternType();

    int getAdFrom();

    int getVideoDuration();

    boolean isAPP();

    /**
     * defaultImageRes is a drawable id handed over with the image views.
     */
    void bindImageViews(List<ImageView> imageViews, int defaultImageRes);

    void bindView(Context context, ViewGroup adContainer, FrameLayout videoContainer, List<View> clickViews,
                  NativeAdListener listener);

    /**
     * resume and destroy are lifecycle calls that the holder of the ad passes on.
     */
    void resume();

    void destroy();
}
