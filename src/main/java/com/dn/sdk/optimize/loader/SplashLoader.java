package com.dn.sdk.optimize.loader;

import com.dn.sdk.listener.DnOptimizeSplashAdListener;
import com.dn.sdk.loadAd.RequestInfo;
import com.dn.sdk.optimize.log.Logger2;
import com.dn.sdk.optimize.track.AdEventTracker;
import com.obvadex.ads.mediation.v2.api.ObvaDexAdNative;

/**
 * Cold-start splash of OptimizeAdLoadManager.loadSplash. The main and the secondary position load
 * at the same time: the first to load is shown and the other is dropped. The caller hears one end
 * of it: the shown ad's events up to its dismissal, or a single error when every requested
 * position fails (a missing position counts as failed) or when countDownTimer runs out first.
 */
public class SplashLoader {

    public SplashCountDownTimer countDownTimer;
    /**
     * Set when the main or the secondary id is empty, so one failure is enough to give up.
     */
    public boolean positionMissing;
    public ObvaDexAdNative mainAdNative;
    public ObvaDexAdNative secondaryAdNative;

    private ObvaDexAdNative shownAdNative;
    private int failedLoads;
    private boolean finished;

    /**
     * Ends the request with a timeout unless an ad has loaded or it has already ended.
     */
    void onTimeout(DnOptimizeSplashAdListener listener) {
        if (finished || shownAdNative != null) {
            return;
        }
        finished = true;
        Logger2.log("OptimizeSdk SplashLoader timeout");
        if (listener != null) {
            listener.onAdError(1, "request timeout");
        }
    }

    private void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Forwards to the caller's listener, which may be null.
     */
    public class SplashCallback {
        public final RequestInfo requestInfo;
        public final DnOptimizeSplashAdListener listener;

        public SplashCallback(RequestInfo requestInfo, DnOptimizeSplashAdListener listener) {
            this.requestInfo = requestInfo;
            this.listener = listener;
        }
    }

    /**
     * Listener of one of the two positions.
     */
    public class SplashLoadListener implements ObvaDexAdNative.SplashListener {
        public final AdEventTracker adEvent;
        public final boolean secondary;
        public final RequestInfo requestInfo;
        public final SplashCallback callback;

        public SplashLoadListener(AdEventTracker adEvent, boolean secondary, RequestInfo requestInfo, SplashCallback callback) {
            this.adEvent = adEvent;
            this.secondary = secondary;
            this.requestInfo = requestInfo;
            this.callback = callback;
        }

        private ObvaDexAdNative adNative() {
            return secondary ? secondaryAdNative : mainAdNative;
        }

        /**
         * Whether this position's ad is the one shown; the other's events are dropped.
         */
        private boolean isShown() {
            return shownAdNative != null && shownAdNative == adNative();
        }

        @Override
        public void onAdLoad() {
            Logger2.log("OptimizeSdk SplashLoader onAdLoad secondary: " + secondary);
            if (finished || shownAdNative != null) {
                return;
            }
            shownAdNative = adNative();
            cancelTimer();
            if (callback.listener != null) {
                callback.listener.onAdLoad();
            }
            shownAdNative.showSplash();
        }

        @Override
        public void onAdError(int code, String msg) {
            Logger2.log("OptimizeSdk SplashLoader onAdError secondary: " + secondary + ", errMsg: " + msg);
            if (finished) {
                return;
            }
            if (!isShown()) {
                if (shownAdNative != null || ++failedLoads < (positionMissing ? 1 : 2)) {
                    return;
                }
                cancelTimer();
            }
            finished = true;
            if (callback.listener != null) {
                callback.listener.onAdError(code, msg);
            }
        }

        @Override
        public void onAdShow() {
            if (isShown() && callback.listener != null) {
                callback.listener.onAdShow(secondary ? requestInfo.getPositionIdSecondary() : requestInfo.getPositionIdMain());
            }
        }

        @Override
        public void onAdExposure() {
            if (isShown()) {
                adEvent.track("adShow");
                if (callback.listener != null) {
                    callback.listener.onAdExposure();
                }
            }
        }

        @Override
        public void onAdClicked() {
            if (isShown()) {
                adEvent.track("adClick");
                if (callback.listener != null) {
                    callback.listener.onAdClicked();
                }
            }
        }

        @Override
        public void onAdDismissed() {
            if (isShown() && !finished) {
                finished = true;
                adEvent.track("adClose");
                if (callback.listener != null) {
                    callback.listener.onAdDismissed();
                }
            }
        }

        @Override
        public void onAdStatus(int status, Object obj) {
            if ((shownAdNative == null || isShown()) && callback.listener != null) {
                callback.listener.onAdStatus(status, obj);
            }
        }
    }
}
