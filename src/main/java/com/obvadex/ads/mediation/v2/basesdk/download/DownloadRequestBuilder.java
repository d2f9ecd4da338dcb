package com.obvadex.ads.mediation.v2.basesdk.download;

import android.content.Context;

import java.io.File;

/**
 * Builds and starts one house-ad download: DownloadRequestBuilder.with(context).url(url)...
 * .start(callback). The option setters come in several spellings that mean the same thing.
 */
public class DownloadRequestBuilder {

    private final DownloadRequest request;

    private DownloadRequestBuilder(Context context) {
        request = new DownloadRequest(context);
    }

    public static DownloadRequestBuilder with(Context context) {
        return new DownloadRequestBuilder(context);
    }

    public DownloadRequestBuilder url(String url) {
        request.url = url;
        return this;
    }

    public DownloadRequestBuilder setUrl(String url) {
        return url(url);
    }

    /**
     * Appended to the file name unless it already ends with it.
     */
    public DownloadRequestBuilder suffix(String suffix) {
        request.suffix = suffix == null ? "" : suffix;
        return this;
    }

    public DownloadRequestBuilder setSuffix(String suffix) {
        return suffix(suffix);
    }

    public DownloadRequestBuilder setFileSuffix(String suffix) {
        return suffix(suffix);
    }

    public DownloadRequestBuilder extension(String suffix) {
        return suffix(suffix);
    }

    /**
     * Name of the file instead of the md5 of the url.
     */
    public DownloadRequestBuilder setFileName(String fileName) {
        request.fileName = fileName;
        return this;
    }

    /**
     * Expected md5 of the file, kept with the request.
     */
    public DownloadRequestBuilder setMd5(String md5) {
        request.md5 = md5;
        return this;
    }

    /**
     * true: download again even when the file is already there; false: an existing file is the
     * result.
     */
    public DownloadRequestBuilder forceDownload(boolean force) {
        request.forceDownload = force;
        return this;
    }

    public DownloadRequestBuilder setForceDownload(boolean force) {
        return forceDownload(force);
    }

    public DownloadRequestBuilder overwrite(boolean overwrite) {
        return forceDownload(overwrite);
    }

    public DownloadRequestBuilder setOverwrite(boolean overwrite) {
        return forceDownload(overwrite);
    }

    /**
     * true: an existing file is the result (the opposite of forceDownload).
     */
    public DownloadRequestBuilder useCache(boolean useCache) {
        return forceDownload(!useCache);
    }

    public DownloadRequestBuilder setUseCache(boolean useCache) {
        return useCache(useCache);
    }

    /**
     * Continue a left partial file instead of starting over.
     */
    public DownloadRequestBuilder resumable(boolean resumable) {
        request.breakPoint = resumable;
        return this;
    }

    public DownloadRequestBuilder setBreakPointDownload(boolean resumable) {
        return resumable(resumable);
    }

    public DownloadRequestBuilder setOpenBreakPointDownload(boolean resumable) {
        return resumable(resumable);
    }

    /**
     * Try a failed download once more.
     */
    public DownloadRequestBuilder setRetryOnFailure(boolean retry) {
        request.retryOnFailure = retry;
        return this;
    }

    /**
     * Open (install) the finished file when the callback did not handle it.
     */
    public DownloadRequestBuilder autoOpen(boolean autoOpen) {
        request.autoOpen = autoOpen;
        return this;
    }

    public DownloadRequestBuilder setAutoOpen(boolean autoOpen) {
        return autoOpen(autoOpen);
    }

    public DownloadRequestBuilder setAutoInstall(boolean autoInstall) {
        return autoOpen(autoInstall);
    }

    /**
     * Progress after every chunk instead of at most once a second.
     */
    public DownloadRequestBuilder quickProgress(boolean quick) {
        request.quickProgress = quick;
        return this;
    }

    /**
     * Whether the download may be shown to the user; house-ad downloads run in the background.
     */
    public DownloadRequestBuilder showNotification(boolean show) {
        request.showNotification = show;
        return this;
    }

    public DownloadRequestBuilder setShowNotification(boolean show) {
        return showNotification(show);
    }

    public DownloadRequestBuilder setEnableIndicator(boolean show) {
        return showNotification(show);
    }

    public DownloadRequestBuilder setQuietMode(boolean quiet) {
        return showNotification(!quiet);
    }

    public DownloadRequestBuilder setSilent(boolean silent) {
        return showNotification(!silent);
    }

    /**
     * Downloads run on a pool already; kept for the callers that ask for it.
     */
    public DownloadRequestBuilder setParallelDownload(boolean parallel) {
        return this;
    }

    /**
     * Files are named after the url, so names never clash; kept for the callers that ask for it.
     */
    public DownloadRequestBuilder uniquePath(boolean unique) {
        return this;
    }

    public DownloadRequestBuilder autoRename(boolean rename) {
        return this;
    }

    /**
     * Starts the download in the background; callback hears of it on the main thread.
     */
    public void start(DownloadCallback callback) {
        request.callback = callback;
        DownloadTaskHelper.getInstance().submit(request);
    }

    public void enqueue(DownloadCallback callback) {
        start(callback);
    }

    /**
     * Runs one download on the calling thread and reports its result.
     */
    public static void handleDownloadRequest(DownloadRequest request) {
        if (request.url == null || request.url.isEmpty()) {
            request.finished(new IllegalArgumentException("download url is empty"), null);
            return;
        }
        File file = request.getFile();
        if (!request.forceDownload && file.exists()) {
            request.finished(null, file);
            return;
        }
        Throwable error = null;
        for (int attempt = request.retryOnFailure ? 2 : 1; attempt > 0; attempt--) {
            try {
                request.finished(null, DownloadTaskHelper.getInstance().submit0(request));
                return;
            } catch (Exception e) {
                error = e;
            }
        }
        request.finished(error, null);
    }
}
