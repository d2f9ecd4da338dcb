/*
 * Runs submitted tasks one at a time, in submission order, on the AsyncTask thread pool. execute
 * queues a wrapper that starts the next queued task when its own task ends or throws. active holds
 * the wrapper that is running, and a new task starts at once only when active is null.
 */
package com.obvadex.ads.mediation.integral.mid;

import android.os.AsyncTask;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class SerialExecutor implements Executor {
  public static final Executor threadPoolExecutor;
  public final ArrayDeque<Runnable> tasks;
  public Runnable active;

  public SerialExecutor() {
    this.tasks = new ArrayDeque<>();
  }

  /**
   * Called under the lock from execute and at the end of each wrapper; an empty queue sets active
   * back to null, so the next execute starts its task directly.
   */
  public synchronized void scheduleNext() {
    this.active = this.tasks.poll();
    if (this.active != null) {
      threadPoolExecutor.execute(this.active);
    }

  }

  @Override
  public synchronized void execute(final Runnable command) {
    this.tasks.offer(new Runnable() {
      @Override
      public void run() {
        try {
          command.run();
        } finally {
          SerialExecutor.this.scheduleNext();
        }

      }
    });
    if (this.active == null) {
      this.scheduleNext();
    }

  }

  static {
    threadPoolExecutor = AsyncTask.THREAD_POOL_EXECUTOR;
  }
}
