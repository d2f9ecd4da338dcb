package com.obvadex.ads.mediation.v2.integral.network.download;

/**
 * The settings and state of one download; made by DownloadImpl.with(url), started by enqueue.
 */
public class Extra {
    private final DownloadImpl downloader;
    private final String url;
    /**
     * true: the file is named after a hash of the whole URL; false: after its last path segment.
     */
    boolean uniquePath = true;
    /**
     * Appended to the file name unless it already ends with it.
     */
    String fileSuffix = "";
    /**
     * Kept for the download's notification, which this client does not show.
     */
    boolean enableIndicator;
    /**
     * Whether onProgress is called.
     */
    boolean forceMonitor;
    /**
     * Continue a left part-file with a Range request.
     */
    boolean openBreakPointDownload;
    volatile boolean paused;
    volatile boolean finished;

    Extra(DownloadImpl downloader, String url) {
        this.downloader = downloader;
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isFinished() {
        return finished;
    }

    public Extra setUniquePath(boolean uniquePath) {
        this.uniquePath = uniquePath;
        return this;
    }

    public Extra setFileSuffix(String fileSuffix) {
        this.fileSuffix = fileSuffix == null ? "" : fileSuffix;
        return this;
    }

    public Extra setEnableIndicator(boolean enableIndicator) {
        this.enableIndicator = enableIndicator;
        return this;
    }

    public Extra setForceMonitor(boolean forceMonitor) {
        this.forceMonitor = forceMonitor;
        return this;
    }

    public Extra setOpenBreakPointDownload(boolean openBreakPointDownload) {
        this.openBreakPointDownload = openBreakPointDownload;
        return this;
    }

    public void enqueue(DownloadListenerAdapter listener) {
        downloader.enqueue(this, listener);
    }
}
