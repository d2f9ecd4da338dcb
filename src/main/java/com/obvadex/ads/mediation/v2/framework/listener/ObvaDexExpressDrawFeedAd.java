/*
 * Declares one draw feed ad that the platform lays out itself. The caller registers the two nested
 * listeners, calls render, and places the view from getExpressAdView. The first listener takes
 * clicks, show, status and render results, and the second takes the video's playback events.
 * setCanInterruptVideoPlay and setSlideIntervalTime tune playback before it shows.
 */
package com.obvadex.ads.mediation.v2.framework.listener;

import android.app.Activity;
import android.view.View;

import java.util.Map;

/**
 * One rendered draw (vertical video) feed ad.
 */
public interface ObvaDexExpressDrawFeedAd {

    int adFrom();

    View getExpressAdView();

    int getImageMode();

    int getInteractionType();

    Map<String, Object> getMediaExtraInfo();

    void render();

    void setCanInterruptVideoPlay(boolean canInterruptVideoPlay);

    void setExpressInteractionListener(ExpressAdInteractionListener listener);

    void setSlideIntervalTime(int time);

    void setVideoAdListener(ExpressVideoAdListener listener);

    void showInteractionExpressAd(Activity activity);

    void destroy();

    /**
     * Gets clicks, show, status changes and the render result; onRenderSuccess passes the view
     * with its width and height.
     */
    interface ExpressAdInteractionListener {

        void onAdClicked();

        void onAdShow();

        void onAdStatus(int status, Object extraInfo);

        void onAdVideoKsPaused();

        void onAdVideoKsResume();

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    /**
     * Gets playback events of the ad's video. onVideoError carries two codes and onProgressUpdate
     * carries the current position and the duration.
     */
    interface ExpressVideoAdListener {

        void onVideoLoad();

        void onVideoError(int errorCode, int extraCode);

        void onVideoAdStartPlay();

        void onVideoAdPaused();

        void onVideoAdContinuePlay();

        void onProgressUpdate(long current, long duration);

        void onVideoAdComplete();

        void onClickRetry();
    }
}
