package com.obvadex.ads.mediation.integral.mid;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * One background thread for the device-info work of the task wall; tasks run in post order.
 */
public class TaskPool {
    public static final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>();
    private final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 0L,
            TimeUnit.MILLISECONDS, workQueue, new PriorityThreadFactory("IntegralTaskPool"));

    public void post(Runnable runnable) {
        executor.execute(runnable);
    }

    public static class Holder {
        public static final TaskPool instance = new TaskPool();
    }
}
