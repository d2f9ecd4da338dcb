package com.obvadex.ads.mediation.v2.basesdk.bean;

import android.view.View;

/**
 * A house feed template built from the base floor: render() fills it and reports through
 * FeedTemplateListener.
 */
public interface DnBaseFeedTemp {

    void setTemplateListener(FeedTemplateListener feedTemplateListener);

    void render();

    interface FeedTemplateListener {

        void onRenderFail(int code, String msg);

        void onRenderSuccess(View view, int totalRatio);

        void onAdExposure();

        void onAdClick();

        void onAdClose();
    }
}
