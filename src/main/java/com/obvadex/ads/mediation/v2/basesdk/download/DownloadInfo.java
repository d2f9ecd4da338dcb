package com.obvadex.ads.mediation.v2.basesdk.download;

/**
 * State of one download handed to every DownloadCallback event.
 */
public class DownloadInfo {
    public final String url;
    public final String filePath;
    public long totalBytes = -1;
    public long downloadedBytes;

    public DownloadInfo(String url, String filePath) {
        this.url = url;
        this.filePath = filePath;
    }
}
