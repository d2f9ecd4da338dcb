package com.obvadex.ads.mediation.integral.mid;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * A queue of cache entries (see CacheEntry).
 */
public class TaskQueue {
    public final BlockingQueue<CacheEntry> queue = new LinkedBlockingQueue<>();
}
