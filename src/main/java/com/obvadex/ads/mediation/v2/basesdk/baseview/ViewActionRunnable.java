/*
 * Runs one of three static notify calls chosen by an int code, casting the stored target to the
 * type that code expects.
 */
package com.obvadex.ads.mediation.v2.basesdk.baseview;

/**
 * Runnable that delegates actions to the enclosing view.
 */
public final class ViewActionRunnable implements Runnable {
    public final int action;
    public final Object target;

    public ViewActionRunnable(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        // Any code other than 0 or 1 means splash load error; a target of the wrong type throws
        // ClassCastException.
        switch (action) {
            case 0 -> DnBaseSplashImageCallback.callNotifyResourceError((DnBaseSplashImageCallback) target);
            case 1 ->
                DnBaseInterstitialView.notifyAdExposureFor((DnBaseInterstitialView) target);
            default -> DnBaseSplashView.callNotifyLoadError((DnBaseSplashView) target);
        }
    }
}
