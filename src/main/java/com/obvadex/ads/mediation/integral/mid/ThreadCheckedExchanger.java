/*
 * An Exchanger whose standard exchange methods may be called only on the thread that constructed
 * it; any other thread gets a RuntimeException. The Unchecked variants skip that check, so a
 * second thread has to use them to take part in an exchange with the owner.
 */
package com.obvadex.ads.mediation.integral.mid;

import java.util.concurrent.Exchanger;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import app.common.runtime.support.helpers.text.StringHelpers;

public class ThreadCheckedExchanger<V> extends Exchanger<V> {
  /**
   * Captured at construction, which makes the creating thread the owner.
   */
  public final long threadId = Thread.currentThread().getId();
  public final String threadName = Thread.currentThread().getName();

  @Override
  public V exchange(V x) throws InterruptedException {
    long tId = Thread.currentThread().getId();
    if (tId != threadId) {
      // The message shows the calling thread's id next to the owner thread's name.
      throw new RuntimeException(StringHelpers.newBuilderWithLong("you must call exchange in the thread id:", tId, " thread name:").append(
					threadName).toString());
    }
    return super.exchange(x);
  }

  @Override
  public V exchange(V x, long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
    long tId = Thread.currentThread().getId();
    if (tId != threadId) {
      throw new RuntimeException(StringHelpers.newBuilderWithLong("you must call exchange in the thread id:", tId, " thread name:").append(
					threadName).toString());
    }
    return super.exchange(x, timeout, unit);
  }

  /**
   * Skips the thread check, so any thread may call it.
   */
  public V exchangeUnchecked(V x) throws InterruptedException {
    return super.exchange(x);
  }

  public V exchangeUncheckedTimed(V x, long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
    return super.exchange(x, timeout, unit);
  }
}
