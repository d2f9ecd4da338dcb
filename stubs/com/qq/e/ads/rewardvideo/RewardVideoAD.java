// Stand-in for the GDT ad SDK (com.qq.e): serves no ads; loads report "no ad" on the main looper.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

public class RewardVideoAD {
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.listener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(new AdError(-1, "no ad")));
    }

    public void showAD() {
    }

    public void showAD(Activity activity) {
    }

    public boolean isValid() {
        return false;
    }

    public int getECPM() {
        return 0;
    }
}
