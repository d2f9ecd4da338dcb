package com.obvadex.ads.mediation.integral.mid;

import java.util.concurrent.Executor;

/**
 * An executor handed out by an ExecutorProvider.
 */
public interface TaskExecutor extends Executor {
}
