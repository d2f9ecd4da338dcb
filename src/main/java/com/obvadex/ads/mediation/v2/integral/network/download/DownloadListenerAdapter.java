package com.obvadex.ads.mediation.v2.integral.network.download;

import com.obvadex.ads.mediation.integral.mid.DownloadListener2;
import com.obvadex.ads.mediation.integral.mid.ProgressListener;

import java.io.File;

/**
 * A download listener that ignores every event; override the ones wanted.
 */
public class DownloadListenerAdapter implements DownloadListener2, ProgressListener {
    /**
     * @return true when the event has been handled
     */
    @Override
    public boolean onResult(Throwable throwable, File path, String url, Extra extra) {
        return false;
    }

    @Override
    public void onStart(String url, String userAgent, String contentDisposition, String mimeType,
                        long contentLength, Extra extra) {
    }

    /**
     * @param total   length of the file, -1 when unknown
     * @param loaded  bytes downloaded so far
     * @param elapsed milliseconds since this run of the download started
     */
    @Override
    public void onProgress(String url, long total, long loaded, long elapsed) {
    }
}
