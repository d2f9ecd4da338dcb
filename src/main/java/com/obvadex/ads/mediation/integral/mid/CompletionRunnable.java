/*
 * Wraps a Runnable so that, when it finishes or throws, done is set and notifyAll is called under
 * this object's monitor, waking threads that wait on this instance to check done.
 */
package com.obvadex.ads.mediation.integral.mid;

public final class CompletionRunnable implements Runnable {
    public final Runnable delegate;
    public boolean done;

    public CompletionRunnable(Runnable delegate) {
        this.delegate = delegate;
    }

    @Override
    public void run() {
        try {
            this.delegate.run();
        } finally {
            synchronized (this) {
                this.done = true;
                this.notifyAll();
            }
        }

    }
}
