/*
 * Supplies separate task executors for cache, main and network work.
 */
package com.obvadex.ads.mediation.integral.mid;

public interface ExecutorProvider {
    TaskExecutor getCacheExecutor();

    TaskExecutor getMainExecutor();

    TaskExecutor getNetworkExecutor();
}
