/*
 * Adapts a ObvaDexExpressDrawFeedAd to the DnOptimize listener interfaces. Calls from the app go
 * down to the wrapped ad, and callbacks come back up through two inner adapter classes that pass
 * each event to the caller's DnOptimize listener. Registering a listener builds a fresh adapter
 * around it and hands that adapter to the wrapped ad. The adapters are inner, non-static classes,
 * so each one also keeps a reference to the wrapper that created it.
 */
package com.dn.sdk.ad;

import android.app.Activity;
import android.view.View;

import com.dn.sdk.listener.DnOptimizeExpressAdInteractionListener;
import com.dn.sdk.listener.DnOptimizeExpressVideoAdListener;
import com.obvadex.ads.mediation.v2.framework.listener.ObvaDexExpressDrawFeedAd;

import java.util.Map;

/**
 * Wraps a ObvaDexExpressDrawFeedAd and passes every call straight to it. No method checks the
 * wrapped ad, so it must be non-null.
 */
public class DnOptimizeDrawFeedAd {
    /**
     * Public and reassignable, and every method reads it at call time, so replacing it redirects
     * all later calls to the new ad.
     */
    public ObvaDexExpressDrawFeedAd drawFeedAd;

    public DnOptimizeDrawFeedAd(ObvaDexExpressDrawFeedAd drawFeedAd) {
        this.drawFeedAd = drawFeedAd;
    }


    /**
     * 广告来源
     */
    public int adFrom() {
        return drawFeedAd.adFrom();
    }

    public void destroy() {
        drawFeedAd.destroy();
    }

    public View getExpressAdView() {
        return drawFeedAd.getExpressAdView();
    }

    public int getImageMode() {
        return drawFeedAd.getImageMode();
    }

    public int getInteractionType() {
        return drawFeedAd.getInteractionType();
    }

    public Map<String, Object> getMediaExtraInfo() {
        return drawFeedAd.getMediaExtraInfo();
    }

    public void render() {
        drawFeedAd.render();
    }

    public void setCanInterruptVideoPlay(boolean canInterrupt) {
        drawFeedAd.setCanInterruptVideoPlay(canInterrupt);
    }

    /**
     * A null listener is skipped without touching the wrapped ad, so this method cannot be used to
     * clear an interaction listener already registered. Each non-null call wraps the listener in a
     * new adapter.
     */
    public void setExpressInteractionListener(DnOptimizeExpressAdInteractionListener dnExpressAdInteractionListener) {
        if (dnExpressAdInteractionListener != null) {
            DnAdInteractionListener dnAdInteractionListener = new DnAdInteractionListener(dnExpressAdInteractionListener);
            drawFeedAd.setExpressInteractionListener(dnAdInteractionListener);
        }
    }

    public void setSlideIntervalTime(int intervalTime) {
        drawFeedAd.setSlideIntervalTime(intervalTime);
    }

    /**
     * Same pattern as the interaction listener: null is ignored, and a non-null listener is
     * wrapped in a new DrawExpressListener before registration.
     */
    public void setVideoAdListener(DnOptimizeExpressVideoAdListener dnOptimizeExpressVideoAdListener) {
        if (dnOptimizeExpressVideoAdListener != null) {
            DrawExpressListener expressListener = new DrawExpressListener(dnOptimizeExpressVideoAdListener);
            drawFeedAd.setVideoAdListener(expressListener);
        }
    }

    public void showInteractionExpressAd(Activity activity) {
        drawFeedAd.showInteractionExpressAd(activity);
    }

    /**
     * Maps each video callback one to one onto the DnOptimize video listener and keeps no other
     * state. The constructor does not check for null, but setVideoAdListener only builds it with a
     * non-null target.
     */
    public class DrawExpressListener implements ObvaDexExpressDrawFeedAd.ExpressVideoAdListener {
        public DnOptimizeExpressVideoAdListener dnAdExpressListener;

        public DrawExpressListener(DnOptimizeExpressVideoAdListener dnAdExpressListener) {
            this.dnAdExpressListener = dnAdExpressListener;
        }

        @Override
        public void onClickRetry() {
            dnAdExpressListener.onClickRetry();
        }

        @Override
        public void onProgressUpdate(long current, long duration) {
            // Both values are passed through unchanged, so their units are whatever the wrapped ad
            // reports.
            dnAdExpressListener.onProgressUpdate(current, duration);
        }

        @Override
        public void onVideoAdComplete() {
            dnAdExpressListener.onVideoAdComplete();
        }

        @Override
        public void onVideoAdContinuePlay() {
            dnAdExpressListener.onVideoAdContinuePlay();
        }

        @Override
        public void onVideoAdPaused() {
            dnAdExpressListener.onVideoAdPaused();
        }

        @Override
        public void onVideoAdStartPlay() {
            dnAdExpressListener.onVideoAdStartPlay();
        }

        @Override
        public void onVideoError(int errorCode, int extraCode) {
            // Both codes are passed through exactly as the wrapped ad supplies them.
            dnAdExpressListener.onVideoError(errorCode, extraCode);
        }

        @Override
        public void onVideoLoad() {
            dnAdExpressListener.onVideoLoad();
        }

    }

    /**
     * Forwards interaction and render events to the DnOptimize listener, except the two Ks pause
     * and resume callbacks. The adapter is only created around a non-null listener, so the
     * forwarding calls do not check for null.
     */
    public class DnAdInteractionListener implements ObvaDexExpressDrawFeedAd.ExpressAdInteractionListener {

        private DnOptimizeExpressAdInteractionListener dnAdInteractionListener;

        public DnAdInteractionListener(DnOptimizeExpressAdInteractionListener dnAdInteractionListener) {
            this.dnAdInteractionListener = dnAdInteractionListener;
        }

        @Override
        public void onAdClicked() {
            dnAdInteractionListener.onAdClicked();
        }

        @Override
        public void onAdShow() {
            dnAdInteractionListener.onAdShow();
        }

        @Override
        public void onAdStatus(int code, Object object) {
            dnAdInteractionListener.onAdStatus(code, object);
        }

        /**
         * The empty body ends the Ks pause event here, and the DnOptimize listener gets no
         * matching call. onAdVideoKsResume below does the same for resume.
         */
        @Override
        public void onAdVideoKsPaused() {

        }

        @Override
        public void onAdVideoKsResume() {

        }

        @Override
        public void onRenderFail(View view, String message, int code) {
            dnAdInteractionListener.onRenderFail(view, message, code);
        }

        @Override
        public void onRenderSuccess(View view, float width, float height) {
            // The view and its measured size are handed over exactly as the wrapped ad reports
            // them.
            dnAdInteractionListener.onRenderSuccess(view, width, height);
        }
    }
}
