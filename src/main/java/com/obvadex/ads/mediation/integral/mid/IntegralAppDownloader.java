package com.obvadex.ads.mediation.integral.mid;

import com.obvadex.ads.mediation.v2.integral.network.download.DownloadListenerAdapter;

/**
 * The app download of a task. Nothing in the project creates one.
 */
public class IntegralAppDownloader {
    /**
     * Package name of the app, checked for installation once downloaded.
     */
    public String packageName;

    public static class DownloadCallback extends DownloadListenerAdapter {
        public final IntegralAppDownloader downloader;

        public DownloadCallback(IntegralAppDownloader downloader) {
            this.downloader = downloader;
        }
    }
}
