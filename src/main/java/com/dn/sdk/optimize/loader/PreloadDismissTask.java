/*
 * Runnable for the main handler that closes the preloader's loading dialog if one exists when it
 * runs.
 */
package com.dn.sdk.optimize.loader;

import com.dn.sdk.optimize.log.Logger2;

public class PreloadDismissTask implements Runnable {
    public final PreloadRewardVideo preloadAd;

    public PreloadDismissTask(PreloadRewardVideo preloadAd){
        this.preloadAd = preloadAd;
    }

    @Override
    public void run() {
        // The dialog field is read when the task runs, so whichever dialog is set at that moment
        // is the one closed.
        if (preloadAd.loadingDialog != null) {
            Logger2.log("OptimizePreLoadRewardVideoAd cacheSuccess 安全模块 " +
                    "resultCode is 100 and dialog is showing need delayed 2000 dimiss");
            preloadAd.loadingDialog.dismissCusDialog();
        }
    }
}
