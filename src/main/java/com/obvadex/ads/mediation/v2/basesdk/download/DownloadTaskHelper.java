/*
 * Runs downloads on a pool of three threads. submit queues a DownloadRequest and schedules one
 * pool task for it. That task polls the queue and passes the request to
 * DownloadRequestBuilder.handleDownloadRequest, which calls back into submit0 on the same pool
 * thread. submit0 streams the url into FILE.tmp, reports start and progress to the request, and
 * renames the finished tmp over the file. Queue order, not scheduling order, decides which request
 * each task takes.
 */
package com.obvadex.ads.mediation.v2.basesdk.download;

import com.obvadex.ads.mediation.v2.basesdk.download.listener.DnDownloadSubmitter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the house-ad downloads on a small thread pool. A file is written as NAME.tmp and renamed to
 * NAME when complete.
 */
public class DownloadTaskHelper implements DnDownloadSubmitter {

    private static final DownloadTaskHelper INSTANCE = new DownloadTaskHelper();

    /**
     * Each accepted submit adds one request and schedules one task; the null check covers a poll
     * that finds the queue empty.
     */
    private final ConcurrentLinkedQueue<DownloadRequest> queue = new ConcurrentLinkedQueue<>();
    /**
     * At most three downloads run at once; further tasks wait in the executor until a thread frees
     * up.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(3);

    public static DownloadTaskHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Queues a download with a callback; anything else is refused.
     */
    @Override
    public boolean submit(DnDownloadRequest dnDownloadRequest) {
        // Only DownloadRequest carries the started/progressed/finished events the handling path
        // uses; any other request gets false and nothing is queued.
        if (!(dnDownloadRequest instanceof DownloadRequest)) {
            return false;
        }
        queue.offer((DownloadRequest) dnDownloadRequest);
        executor.execute(() -> fetchAndExecuteTask(this));
        return true;
    }

    /**
     * Takes the next queued download and runs it on this thread.
     */
    public static void fetchAndExecuteTask(DownloadTaskHelper helper) {
        DownloadRequest request = helper.queue.poll();
        if (request != null) {
            DownloadRequestBuilder.handleDownloadRequest(request);
        }
    }

    /**
     * Downloads on the calling thread.
     *
     * @return the complete file
     */
    @Override
    public File submit0(DnDownloadRequest request) throws Exception {
        File file = request.getFile();
        File dir = file.getParentFile();
        // The isDirectory check comes first because mkdirs returns false for a directory that
        // already exists, which would otherwise count as a failure.
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File tmp = new File(file.getPath() + ".tmp");
        // Resumes from the tmp length only when breakPoint is set; e.g. a 300000-byte tmp sends
        // "Range: bytes=300000-".
        long offset = request.breakPoint && tmp.exists() ? tmp.length() : 0;
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        try {
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(20_000);
            if (offset > 0) {
                connection.setRequestProperty("Range", "bytes=" + offset + "-");
            }
            int code = connection.getResponseCode();
            // Any non-2xx status throws; handleDownloadRequest catches it and may try once more.
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code + " for " + request.url);
            }
            // A 200 means the server ignored the Range header and sends the whole body, so offset
            // 0 makes the stream below overwrite the tmp instead of appending to it.
            if (code != HttpURLConnection.HTTP_PARTIAL) {
                offset = 0;
            }
            long bodyLength = connection.getContentLengthLong();
            // A 206 body length covers only the rest, so the offset is added: 300000 + 700000 =
            // 1000000. An unknown length gives -1.
            long total = bodyLength < 0 ? -1 : offset + bodyLength;
            request.started(total);
            long start = System.currentTimeMillis();
            long loaded = offset;
            // Starting at 0 makes the first chunk always report, since now - 0 exceeds 1000.
            long lastReport = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(tmp, offset > 0)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    loaded += n;
                    long now = System.currentTimeMillis();
                    // progress after every chunk with quickProgress, else at most once a second
                    if (request.quickProgress || now - lastReport >= 1000) {
                        lastReport = now;
                        // Speed counts only this session's bytes over elapsed milliseconds, with
                        // max(1) guarding against division by zero; e.g. 500000 bytes in 2000 ms
                        // gives 250000 bytes/s.
                        request.progressed(loaded, total, (loaded - offset) * 1000 / Math.max(1, now - start));
                    }
                }
            }
        } finally {
            // Runs even when the status check or the stream throws; the tmp file stays on disk for
            // a later resume.
            connection.disconnect();
        }
        // Parsed as (exists && !delete) || !renameTo, so the rename is skipped when the old file
        // cannot be deleted; it runs only after both streams are closed.
        if (file.exists() && !file.delete() || !tmp.renameTo(file)) {
            throw new IOException("cannot write " + file);
        }
        return file;
    }
}
