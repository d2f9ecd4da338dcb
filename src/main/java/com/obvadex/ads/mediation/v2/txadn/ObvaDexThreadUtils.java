package com.obvadex.ads.mediation.v2.txadn;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The thread pool of the custom network adapters, and their way onto the main thread.
 */
public final class ObvaDexThreadUtils {
    private static final ExecutorService POOL = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ObvaDexThreadUtils() {
    }

    public static void runOnThreadPool(Runnable runnable) {
        POOL.execute(runnable);
    }

    public static <T> Future<T> runOnThreadPool(Callable<T> callable) {
        return POOL.submit(callable);
    }

    /**
     * Posts the runnable to the main thread.
     */
    public static void runOnUIThreadByThreadPool(Runnable runnable) {
        MAIN.post(runnable);
    }
}
