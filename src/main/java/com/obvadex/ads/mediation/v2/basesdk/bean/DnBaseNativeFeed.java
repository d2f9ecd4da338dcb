package com.obvadex.ads.mediation.v2.basesdk.bean;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * A house self-render feed ad: the caller draws the views from these values and binds them with
 * registerViewForInteraction.
 */
public interface DnBaseNativeFeed {

    String getTitle();

    String getDesc();

    String getIconUrl();

    String getImgUrl();

    List<String> getImgList();

    String getLogoUrl();

    int getAdPatternType();

    int getAdFrom();

    void registerViewForInteraction(ViewGroup root, List<View> clickViews, AdInteractionListener adInteractionListener);

    void resume();

    void destroy();

    interface AdInteractionListener {

        void onAdClicked();

        void onAdExposed();
    }
}
