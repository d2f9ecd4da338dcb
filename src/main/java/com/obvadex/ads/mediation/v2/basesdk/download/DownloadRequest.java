/*
 * Adapts one download to a DownloadCallback. The worker thread calls started, progressed and
 * finished. These update a DownloadInfo that is built once and shared, then post each event to the
 * main looper. In finished, the posted task installs the file when the callback did not handle it.
 */
package com.obvadex.ads.mediation.v2.basesdk.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.obvadex.ads.mediation.v2.basesdk.utils.DnAppInstallUtils;

import java.io.File;

/**
 * A download with its callback; the callback hears of it on the main thread.
 */
public class DownloadRequest extends DnDownloadRequest {
    /**
     * Every event goes through this handler, so callbacks run on the main thread in the order they
     * were posted.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    DownloadCallback callback;
    private DownloadInfo info;

    DownloadRequest(Context context) {
        super(context);
    }

    /**
     * Built on first use from url and getFile(), so the url must be set before the first event;
     * every later event gets the same object.
     */
    DownloadInfo info() {
        if (info == null) {
            info = new DownloadInfo(url, getFile().getAbsolutePath());
        }
        return info;
    }

    @Override
    void started(long totalBytes) {
        DownloadInfo info = info();
        info.totalBytes = totalBytes;
        if (callback != null) {
            // The user agent, content disposition and mimetype are always passed as empty strings.
            MAIN.post(() -> callback.onStart(url, "", "", "", totalBytes, info));
        }
    }

    @Override
    void progressed(long downloadedBytes, long totalBytes, long speed) {
        // Updated on the worker thread before posting, so info can already be ahead of the
        // onProgress that is still waiting in the queue.
        info().downloadedBytes = downloadedBytes;
        if (callback != null) {
            MAIN.post(() -> callback.onProgress(url, downloadedBytes, totalBytes, speed));
        }
    }

    void finished(Throwable throwable, File file) {
        MAIN.post(() -> {
            boolean handled = callback != null && callback.onResult(throwable, file, url, info());
            // Installs only when there is no callback or it returned false, there was no error,
            // and autoOpen is set.
            if (!handled && throwable == null && autoOpen) {
                DnAppInstallUtils.installApk(context, file);
            }
        });
    }
}
