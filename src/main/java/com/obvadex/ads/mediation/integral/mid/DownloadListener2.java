/*
 * Callback contract for one download: onStart receives the response details when the download
 * begins and onResult receives its outcome, and both are annotated to run on the main thread.
 */
package com.obvadex.ads.mediation.integral.mid;

import androidx.annotation.MainThread;

import com.obvadex.ads.mediation.v2.integral.network.download.Extra;

import java.io.File;

public interface DownloadListener2 {
    @MainThread
    boolean onResult(Throwable throwable, File path, String url, Extra extra);

    @MainThread
    void onStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength, Extra extra);
}
