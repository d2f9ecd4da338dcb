/*
 * Wraps one deferred call as a Runnable: the integer type picks which static handler receives the
 * target, and the target is cast to the class that handler expects.
 */
package com.obvadex.ads.mediation.v2.basesdk.activity;

public final class DispatchRunnable implements Runnable {

    public final int type;
    public final Object target;

    public DispatchRunnable(Object target, int type) {
        this.type   = type;
        this.target = target;
    }

    @Override
    public final void run() {
        // Types 0 and 1 go to the two callbacks; any other value takes the default branch, so the
        // target must then be a DnBaseRewardVideoActivity or the cast throws.
        switch (this.type) {
            case 0:
                RewardIconCallback.applyFallbackColor((RewardIconCallback) this.target);
                return;
            case 1:
                RewardBgCallback.applyFallbackColor((RewardBgCallback) this.target);
                return;
            default:
                DnBaseRewardVideoActivity.exposeBanner((DnBaseRewardVideoActivity) this.target);
                return;
        }
    }
}
