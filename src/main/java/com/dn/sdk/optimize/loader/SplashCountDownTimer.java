package com.dn.sdk.optimize.loader;

import android.os.CountDownTimer;

import com.dn.sdk.listener.DnOptimizeSplashAdListener;

/**
 * Time limit of a SplashLoader: when it runs out before an ad has loaded, the caller gets the
 * timeout error.
 */
public class SplashCountDownTimer extends CountDownTimer {

    private final SplashLoader loader;
    private final DnOptimizeSplashAdListener listener;

    public SplashCountDownTimer(SplashLoader loader, long millisInFuture, long countDownInterval, DnOptimizeSplashAdListener listener) {
        super(millisInFuture, countDownInterval);
        this.loader = loader;
        this.listener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        loader.onTimeout(listener);
    }
}
