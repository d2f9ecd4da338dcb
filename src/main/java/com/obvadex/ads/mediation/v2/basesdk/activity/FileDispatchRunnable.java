/*
 * Wraps one deferred two-argument call as a Runnable: type picks the static handler, first is cast
 * to the handler's owner class, and second is cast to its argument, a File for types 0 and 1 or a
 * URL String otherwise.
 */
package com.obvadex.ads.mediation.v2.basesdk.activity;

import java.io.File;

public final class FileDispatchRunnable implements Runnable {
    public final int   type;
    public final Object first;
    public final Object second;

    public FileDispatchRunnable(Object first, Object second, int type) {
        this.type   = type;
        this.first  = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                RewardIconCallback.showIconImage((RewardIconCallback) this.first,
                        (File) this.second);
                return;
            case 1:
                RewardBgCallback.showBigImage((RewardBgCallback) this.first,
                        (File) this.second);
                return;
            // DnBaseWebActivity.onDownload posts type 2, so download URLs reach
            // handleDownloadStart on the UI thread through this branch.
            default:
                DnBaseWebActivity.handleDownloadStart((DnBaseWebActivity) this.first,
                        (String) this.second);
                return;
        }
    }
}
