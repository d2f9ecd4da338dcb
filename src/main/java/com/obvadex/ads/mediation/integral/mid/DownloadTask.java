package com.obvadex.ads.mediation.integral.mid;

import android.content.Context;

import com.obvadex.ads.mediation.v2.integral.network.download.DownloadListenerAdapter;
import com.obvadex.ads.mediation.v2.integral.network.download.Extra;

/**
 * One download run by DownloadImpl. action is the broadcast that pauses or resumes it (see
 * DownloadActionReceiver).
 */
public class DownloadTask {
    public final Context context;
    public final Extra downloadInfo;
    public final DownloadListenerAdapter listener;
    public final String action;

    public DownloadTask(Context context, Extra downloadInfo, DownloadListenerAdapter listener) {
        this.context = context;
        this.downloadInfo = downloadInfo;
        this.listener = listener;
        this.action = context.getPackageName() + ".integral.download." + downloadInfo.getUrl().hashCode();
    }
}
