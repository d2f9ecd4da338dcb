/*
 * Builds worker threads for an executor, each running its task inside a BackgroundPriorityRunnable
 * and named after the factory with a running number.
 */
package com.obvadex.ads.mediation.integral.mid;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Makes daemon threads that run their task at background priority.
 */
public class PriorityThreadFactory implements ThreadFactory {
    private final String name;
    private final AtomicInteger count = new AtomicInteger();

    public PriorityThreadFactory(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // incrementAndGet runs before use, so numbering starts at 1. A factory named
        // "IntegralTaskPool" gives IntegralTaskPool-1, then IntegralTaskPool-2, even when threads
        // are made at the same time.
        Thread thread = new Thread(new BackgroundPriorityRunnable(this, runnable),
                name + "-" + count.incrementAndGet());
        // Daemon threads do not keep the JVM from exiting.
        thread.setDaemon(true);
        return thread;
    }
}
