package com.dn.sdk.listener;

import android.view.View;

import java.util.List;

/**
 * Events of one template feed request of the Optimize loader.
 */
public interface DnOptimizeFeedTemplateAdListener {

    void onAdLoad(List<View> views);

    void onAdShow();

    void onAdExposure();

    void onAdClicked();

    void onAdClose();

    void onAdError(int code, String msg);

    void onAdStatus(int code, Object obj);
}
