/*
 * Wraps a task so that the thread running it has its priority lowered to the background level
 * first; the priority is not restored after the task returns.
 */
package com.obvadex.ads.mediation.integral.mid;

public class BackgroundPriorityRunnable implements Runnable {
    public final Runnable delegate;

    public BackgroundPriorityRunnable(PriorityThreadFactory factory, Runnable runnable) {
        this.delegate = runnable;
    }

    @Override
    public void run() {
        // 10 is the background thread priority
        android.os.Process.setThreadPriority(10);
        this.delegate.run();
    }
}
