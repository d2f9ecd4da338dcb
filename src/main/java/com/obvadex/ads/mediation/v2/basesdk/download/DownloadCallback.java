package com.obvadex.ads.mediation.v2.basesdk.download;

import java.io.File;

/**
 * Events of one download, delivered on the main thread. Override what is needed.
 */
public abstract class DownloadCallback {

    public void onStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, DownloadInfo downloadInfo) {
    }

    /**
     * @param totalBytes -1 when the server sent no length
     * @param speed      bytes per second since the start
     */
    public void onProgress(String url, long downloadedBytes, long totalBytes, long speed) {
    }

    /**
     * @param throwable null on success, else the failure (file is then null)
     * @return true when the file was handled here, so the download does not open it itself
     */
    public boolean onResult(Throwable throwable, File file, String url, DownloadInfo downloadInfo) {
        return false;
    }
}
