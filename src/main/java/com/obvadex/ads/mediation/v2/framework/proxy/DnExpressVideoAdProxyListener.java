/*
 * Forwards each video event of a draw feed ad to the caller's ExpressVideoAdListener, unchanged
 * and in the order it arrives. When no listener is given, every event is dropped quietly. No event
 * is reported and no state is kept.
 */
package com.obvadex.ads.mediation.v2.framework.proxy;

import com.obvadex.ads.mediation.v2.framework.listener.ObvaDexExpressDrawFeedAd;

/**
 * Passes a draw ad's video events on to the caller's listener, when there is one.
 */
public class DnExpressVideoAdProxyListener implements ObvaDexExpressDrawFeedAd.ExpressVideoAdListener {

    /**
     * Null is allowed. Each method checks it before forwarding, so a null listener turns the proxy
     * into a no-op.
     */
    private final ObvaDexExpressDrawFeedAd.ExpressVideoAdListener mListener;

    public DnExpressVideoAdProxyListener(ObvaDexExpressDrawFeedAd.ExpressVideoAdListener listener) {
        mListener = listener;
    }

    @Override
    public void onVideoLoad() {
        if (mListener != null) {
            mListener.onVideoLoad();
        }
    }

    @Override
    public void onVideoError(int errorCode, int extraCode) {
        // Both codes are passed on as given, with no mapping.
        if (mListener != null) {
            mListener.onVideoError(errorCode, extraCode);
        }
    }

    @Override
    public void onVideoAdStartPlay() {
        if (mListener != null) {
            mListener.onVideoAdStartPlay();
        }
    }

    @Override
    public void onVideoAdPaused() {
        if (mListener != null) {
            mListener.onVideoAdPaused();
        }
    }

    @Override
    public void onVideoAdContinuePlay() {
        if (mListener != null) {
            mListener.onVideoAdContinuePlay();
        }
    }

    @Override
    public void onProgressUpdate(long current, long duration) {
        // The position and duration are passed through with no unit conversion.
        if (mListener != null) {
            mListener.onProgressUpdate(current, duration);
        }
    }

    @Override
    public void onVideoAdComplete() {
        if (mListener != null) {
            mListener.onVideoAdComplete();
        }
    }

    @Override
    public void onClickRetry() {
        if (mListener != null) {
            mListener.onClickRetry();
        }
    }
}
