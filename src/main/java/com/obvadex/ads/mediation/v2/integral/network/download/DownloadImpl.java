/*
 * Downloads URLs to files on a two-thread pool and reports to each task's listener through the
 * main-thread handler. with(url) returns an Extra of settings; its enqueue builds a DownloadTask,
 * stores it by URL and runs lambda_download_1, which calls download to stream the body into
 * NAME.tmp and then rename it to NAME. pause only sets the Extra's paused flag, which the read
 * loop checks between chunks. resume clears the flag and submits the same task again, which starts
 * from zero or, with openBreakPointDownload, from the part-file's length.
 */
package com.obvadex.ads.mediation.v2.integral.network.download;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.obvadex.ads.mediation.integral.mid.DownloadTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads files into the app's files folder "Download" (external when available) on background
 * threads, reporting to the listener on the main thread. A file is written as NAME.tmp and renamed
 * to NAME when complete; pause stops a running download, resume runs it again.
 */
public class DownloadImpl {
    private static volatile DownloadImpl instance;
    /**
     * Two threads, so at most two downloads run at once; further ones wait in the pool's queue.
     */
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static OkHttpClient client;

    private final Context context;
    private final Map<String, DownloadTask> tasks = new ConcurrentHashMap<>();

    private DownloadImpl(Context context) {
        // Only the application context is kept, and only from the first getInstance call; contexts
        // passed later are ignored.
        this.context = context.getApplicationContext();
    }

    public static DownloadImpl getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadImpl.class) {
                if (instance == null) {
                    instance = new DownloadImpl(context);
                }
            }
        }
        return instance;
    }

    public Extra with(String url) {
        return new Extra(this, url);
    }

    void enqueue(Extra extra, DownloadListenerAdapter listener) {
        DownloadTask task = new DownloadTask(context, extra, listener);
        // Keyed by URL, so enqueuing the same URL again replaces the entry, and pause and resume
        // then reach only the newest task.
        tasks.put(extra.getUrl(), task);
        EXECUTOR.execute(() -> lambda_download_1(task));
    }

    public void pause(String url) {
        DownloadTask task = tasks.get(url);
        if (task != null && !task.downloadInfo.finished) {
            // The running loop sees this flag after its next read and returns, leaving the .tmp
            // file in place.
            task.downloadInfo.paused = true;
        }
    }

    public void resume(String url) {
        DownloadTask task = tasks.get(url);
        if (task != null && task.downloadInfo.paused) {
            task.downloadInfo.paused = false;
            EXECUTOR.execute(() -> lambda_download_1(task));
        }
    }

    /**
     * Runs the task on the calling thread.
     */
    public static void lambda_download_1(DownloadTask task) {
        // Holding the task's lock makes a resumed run wait until a paused run of the same task has
        // unwound, so two runs of one task never write its .tmp file at once.
        synchronized (task) {
            Extra extra = task.downloadInfo;
            String url = extra.getUrl();
            if (extra.finished) {
                return;
            }
            try {
                File file = download(task);
                // null means the run stopped on pause; no callback is posted, and resume runs the
                // task again.
                if (file == null) {
                    return;
                }
                // Set before the post so that a later resume or rerun returns at the finished
                // check above.
                extra.finished = true;
                MAIN.post(() -> task.listener.onResult(null, file, url, extra));
            } catch (Exception e) {
                MAIN.post(() -> task.listener.onResult(e, null, url, extra));
            }
        }
    }

    /**
     * @return the file, or null when the download was paused
     */
    private static File download(DownloadTask task) throws IOException {
        Extra extra = task.downloadInfo;
        String url = extra.getUrl();
        File dir = task.context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(task.context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // Example: a URL ending in /a/app.apk, with uniquePath false and suffix ".apk", gives
        // app.apk and app.apk.tmp; with uniquePath true the name is the hex of the URL's hashCode.
        String name = extra.uniquePath ? null : Uri.parse(url).getLastPathSegment();
        if (name == null || name.isEmpty()) {
            name = Integer.toHexString(url.hashCode());
        }
        if (!name.endsWith(extra.fileSuffix)) {
            name += extra.fileSuffix;
        }
        File file = new File(dir, name);
        File tmp = new File(dir, name + ".tmp");
        // Without break-point download, a left part-file is ignored and overwritten from its
        // start.
        long offset = extra.openBreakPointDownload && tmp.exists() ? tmp.length() : 0;
        Request.Builder request = new Request.Builder().url(url);
        if (offset > 0) {
            request.header("Range", "bytes=" + offset + "-");
        }
        long start = SystemClock.uptimeMillis();
        try (Response response = client().newCall(request.build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            // A server that ignores Range answers 200 with the whole file, so the offset is reset
            // and the part-file is rewritten rather than appended to.
            if (response.code() != 206) {
                offset = 0;
            }
            long bodyLength = response.body().contentLength();
            // Total size, or -1 when unknown; e.g. 1000 bytes already on disk plus a 206 body of
            // 4000 gives 5000.
            long length = bodyLength < 0 ? -1 : offset + bodyLength;
            String disposition = response.header("Content-Disposition", "");
            String mimeType = response.header("Content-Type", "");
            String userAgent = response.request().header("User-Agent");
            MAIN.post(() -> task.listener.onStart(url, userAgent == null ? "" : userAgent, disposition,
                    mimeType, length, extra));
            long loaded = offset;
            byte[] buffer = new byte[8192];
            try (InputStream in = response.body().byteStream();
                 OutputStream out = new FileOutputStream(tmp, offset > 0)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (extra.paused) {
                        return null;
                    }
                    out.write(buffer, 0, n);
                    loaded += n;
                    if (extra.forceMonitor) {
                        long done = loaded;
                        long elapsed = SystemClock.uptimeMillis() - start;
                        // Posted once per read of up to 8192 bytes, so a large file posts many
                        // progress events.
                        MAIN.post(() -> task.listener.onProgress(url, length, done, elapsed));
                    }
                }
            }
        }
        // The old file is deleted first because renameTo may not replace it; if either step fails,
        // the IOException reaches the listener as an error.
        if (file.exists() && !file.delete() || !tmp.renameTo(file)) {
            throw new IOException("cannot write " + file);
        }
        return file;
    }

    /**
     * One OkHttpClient is shared by all downloads and made on first use under the class lock.
     */
    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }
}
