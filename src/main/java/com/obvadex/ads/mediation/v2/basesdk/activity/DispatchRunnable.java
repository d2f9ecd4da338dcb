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
        switch (this.type) {
            case 0:
                DnBaseRewardVideoActivity$1.applyFallbackColor((DnBaseRewardVideoActivity$1) this.target);
                return;
            case 1:
                DnBaseRewardVideoActivity$2.applyFallbackColor((DnBaseRewardVideoActivity$2) this.target);
                return;
            default:
                DnBaseRewardVideoActivity.exposeBanner((DnBaseRewardVideoActivity) this.target);
                return;
        }
    }
}
