package com.obvadex.network.download;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.obvadex.ads.mediation.v2.network.RequestSender;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import vendor.network.http.core.util.ErrorReporter;

/**
 * Downloads one URL into the app's files folder "Download" (external when available) on a
 * background thread and reports to a {@link Listener} on the main thread. The file is written as
 * NAME.tmp and renamed to NAME when complete. autoOpen opens the finished file through the
 * FileProvider with authority PACKAGE.fileprovider.
 */
public class InfinitiesDownload {

    /**
     * Receives the progress and the outcome of a download, on the main thread.
     */
    public abstract static class Listener {
        public void onStart(String url, long contentLength) {
        }

        /**
         * @param percent 0..100, or -1 when the server sent no length
         */
        public void onProgress(String url, long loaded, long length, int percent) {
        }

        /**
         * @param error null on success, else the failure (file is then null)
         */
        public abstract void onResult(Throwable error, File file, String url);
    }

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static OkHttpClient client;

    private final Context context;
    private final String url;
    private boolean forceMonitor;
    private boolean uniquePath;
    private String fileSuffix = "";
    private boolean autoOpen;
    private boolean quickProgress;
    private boolean breakPoint;

    public InfinitiesDownload(Context context, String url) {
        this.context = context.getApplicationContext();
        this.url = url;
    }

    /**
     * Whether onProgress is called.
     */
    public InfinitiesDownload setForceMonitor(boolean forceMonitor) {
        this.forceMonitor = forceMonitor;
        return this;
    }

    /**
     * true: the file is named after a hash of the whole URL; false: after its last path segment.
     */
    public InfinitiesDownload setUniquePath(boolean uniquePath) {
        this.uniquePath = uniquePath;
        return this;
    }

    /**
     * Appended to the file name unless it already ends with it.
     */
    public InfinitiesDownload setFileSuffix(String fileSuffix) {
        this.fileSuffix = fileSuffix == null ? "" : fileSuffix;
        return this;
    }

    public InfinitiesDownload autoOpen(boolean autoOpen) {
        this.autoOpen = autoOpen;
        return this;
    }

    /**
     * Progress after every chunk instead of at most once a second.
     */
    public InfinitiesDownload quickProgress() {
        this.quickProgress = true;
        return this;
    }

    /**
     * Resume a left NAME.tmp with a Range request.
     */
    public InfinitiesDownload setOpenBreakPointDownload(boolean breakPoint) {
        this.breakPoint = breakPoint;
        return this;
    }

    public void enqueue(Listener listener) {
        EXECUTOR.execute(() -> {
            try {
                File file = download(listener);
                MAIN.post(() -> {
                    listener.onResult(null, file, url);
                    if (autoOpen) {
                        open(file);
                    }
                });
            } catch (Exception e) {
                MAIN.post(() -> listener.onResult(e, null, url));
            }
        });
    }

    private File download(Listener listener) throws IOException {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        String name = uniquePath ? Integer.toHexString(url.hashCode())
                : Uri.parse(url).getLastPathSegment();
        if (name == null || name.isEmpty()) {
            name = Integer.toHexString(url.hashCode());
        }
        if (!name.endsWith(fileSuffix)) {
            name += fileSuffix;
        }
        File file = new File(dir, name);
        File tmp = new File(dir, name + ".tmp");
        long offset = breakPoint && tmp.exists() ? tmp.length() : 0;
        Request.Builder request = new Request.Builder().url(RequestSender.resolve(url)); // the base-URL setting
        if (offset > 0) {
            request.header("Range", "bytes=" + offset + "-");
        }
        try (Response response = client().newCall(request.build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            if (response.code() != 206) {
                offset = 0;
            }
            long bodyLength = response.body().contentLength();
            long length = bodyLength < 0 ? -1 : offset + bodyLength;
            MAIN.post(() -> listener.onStart(url, length));
            long loaded = offset;
            long lastReport = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = response.body().byteStream();
                 OutputStream out = new FileOutputStream(tmp, offset > 0)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    loaded += n;
                    long now = SystemClock.uptimeMillis();
                    if (forceMonitor && (quickProgress || now - lastReport >= 1000)) {
                        lastReport = now;
                        long done = loaded;
                        int percent = length > 0 ? (int) (done * 100 / length) : -1;
                        MAIN.post(() -> listener.onProgress(url, done, length, percent));
                    }
                }
            }
        }
        if (file.exists() && !file.delete() || !tmp.renameTo(file)) {
            throw new IOException("cannot write " + file);
        }
        return file;
    }

    private void open(File file) {
        try {
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName());
            String type = "apk".equals(extension) ? "application/vnd.android.package-archive"
                    : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, type)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
        } catch (RuntimeException e) {
            ErrorReporter.report(e);
        }
    }

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }
}
