package com.dn.sdk.optimize.loader;

import com.dn.sdk.OptimizeLoadingDialog;
import com.dn.sdk.optimize.log.Logger2;

/**
 * State of one load-and-show reward video (OptimizeAdLoadManager.loadAndShowRewardVideo).
 */
public class RewardVideoLoader {

    /**
     * Log prefix read by the manager and RewardVideoCallback.
     */
    public final String tag = "r";
    /**
     * When the video was cached, 0 before.
     */
    public long startTime;
    /**
     * Shown while the video loads; null when the activity can't show one.
     */
    public OptimizeLoadingDialog loadingDialog;

    public RewardVideoLoader() {
        Logger2.log("********************************OptimizeLoadRewardVideo*************************************");
    }

    void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismissCusDialog();
        }
    }
}
