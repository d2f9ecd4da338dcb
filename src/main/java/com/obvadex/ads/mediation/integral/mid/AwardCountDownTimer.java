package com.obvadex.ads.mediation.integral.mid;

import android.os.CountDownTimer;

import com.obvadex.ads.mediation.v2.integral.IntegralWebViewActivity;

/**
 * The award time of an interactive task's page; when it runs out the page's H5Listener is told.
 */
public class AwardCountDownTimer extends CountDownTimer {
    public final IntegralWebViewActivity activity;

    public AwardCountDownTimer(IntegralWebViewActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        if (activity.h5Listener != null) {
            activity.h5Listener.onAwardFinished(activity.url);
        }
    }
}
