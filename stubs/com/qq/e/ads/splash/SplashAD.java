// Stand-in for the GDT ad SDK (com.qq.e): serves no ads; loads report "no ad" on the main looper.
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD {
    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.listener = listener;
    }

    public void fetchAdOnly() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onNoAD(new AdError(-1, "no ad")));
    }

    public void showAd(ViewGroup container) {
    }

    public boolean isValid() {
        return false;
    }

    public int getECPM() {
        return 0;
    }
}
