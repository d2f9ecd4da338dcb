/*
 * Toggles a download between paused and running when a broadcast with the task's action arrives. A
 * repeat within 2000 ms of the last accepted action is dropped, and a finished download is left
 * alone. The pause or resume goes through DownloadImpl, keyed by the download's URL.
 */
package com.obvadex.ads.mediation.integral.mid;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obvadex.ads.mediation.v2.integral.network.download.DownloadImpl;

public class DownloadActionReceiver extends BroadcastReceiver {
    public final DownloadTask task;
    /**
     * Time of the last accepted action in milliseconds; starting at 0 lets the first broadcast
     * through.
     */
    public long lastActionTime = 0;

    public DownloadActionReceiver(DownloadTask task) {
        this.task = task;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (task.action.equals(intent.getAction()) && task.downloadInfo != null) {
            if (System.currentTimeMillis() - lastActionTime < 2000) return;
            // The time is recorded before the finished check, so a broadcast for a finished
            // download still starts a new 2-second window.
            lastActionTime = System.currentTimeMillis();
            if (task.downloadInfo.isFinished()) {
                return;
            }
            if (task.downloadInfo.isPaused()) {
                DownloadImpl.getInstance(task.context).resume(task.downloadInfo.getUrl());
            } else {
                DownloadImpl.getInstance(task.context).pause(task.downloadInfo.getUrl());
            }
        }
    }
}
