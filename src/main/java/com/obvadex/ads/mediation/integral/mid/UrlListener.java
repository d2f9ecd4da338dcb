package com.obvadex.ads.mediation.integral.mid;

/**
 * Told when the landing page of a non-interactive task starts its app download.
 */
public interface UrlListener {
    void onDownloadStarted(String packageName);
}
