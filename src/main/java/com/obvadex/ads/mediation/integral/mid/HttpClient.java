package com.obvadex.ads.mediation.integral.mid;

import android.os.Handler;
import android.os.Looper;

/**
 * The task wall's HTTP client: a request queue with one cache thread and threadCount network
 * threads; results are delivered on the main thread unless a request asks otherwise.
 */
public class HttpClient {
    public final IntegralRequestQueue queue;

    public static class Builder {
        /**
         * Timeouts in milliseconds.
         */
        public int connectTimeout = 10_000;
        public int readTimeout = 10_000;
        /**
         * How often a request is sent again after a transport failure.
         */
        public int maxRetries;
        public int threadCount = 1;
        /**
         * Whether okhttp itself may retry a failed connection.
         */
        public boolean retryOnFailure = true;
    }

    public HttpClient(Builder builder) {
        queue = new IntegralRequestQueue(new Cache(), new Network(builder), builder.threadCount,
                new ExecutorDelivery(new Handler(Looper.getMainLooper())));
        PriorityThreadFactory factory = new PriorityThreadFactory("IntegralHttp");
        queue.mCacheDispatcher = new CacheDispatcher(queue);
        factory.newThread(queue.mCacheDispatcher).start();
        for (int i = 0; i < queue.mNetworkDispatchers.length; i++) {
            queue.mNetworkDispatchers[i] = new NetworkDispatcher(queue);
            factory.newThread(queue.mNetworkDispatchers[i]).start();
        }
    }

    /**
     * Queues the request: through the cache when it may be cached, else straight to the network.
     */
    public void add(Request<?> request) {
        request.requestQueue = queue;
        synchronized (queue.mCurrentRequests) {
            queue.mCurrentRequests.add(request);
        }
        request.sequence = queue.mSequenceGenerator.incrementAndGet();
        request.addMarker("add-to-queue");
        if (request.shouldCache) {
            queue.mCacheQueue.add(request);
        } else {
            queue.mNetworkQueue.add(request);
        }
    }
}
