/*
 * Runs on the cache thread HttpClient starts. It blocks on the cache queue, looks each request up
 * by its URL and stops only when interrupted while waiting.
 */
package com.obvadex.ads.mediation.integral.mid;

/**
 * Serves the requests of the cache queue: a fresh cached answer is delivered from the cache, any
 * other request moves on to the network queue.
 */
public class CacheDispatcher implements Runnable {
    public final IntegralRequestQueue queue;

    public CacheDispatcher(IntegralRequestQueue queue) {
        this.queue = queue;
    }

    @Override
    public void run() {
        while (true) {
            Request<?> request;
            try {
                request = queue.mCacheQueue.take();
            } catch (InterruptedException e) {
                return;
            }
            Cache.Entry entry = queue.mCache.get(request.url);
            // A missing entry and one past its soft TTL both go to the network, and the marker
            // tells which.
            if (entry == null || entry.refreshNeeded()) {
                request.addMarker(entry == null ? "cache-miss" : "cache-expired");
                queue.mNetworkQueue.put(request);
                continue;
            }
            request.addMarker("cache-hit");
            try {
                // The cached bytes are parsed as a fresh 200 answer. A parse failure becomes a
                // NetworkError, so the loop keeps running.
                IntegralResponse<?> response = request.parseNetworkResponse(new NetworkResponse(200,
                        entry.data, entry.responseHeaders, entry.allResponseHeaders));
                queue.mDelivery.postResponse(request, response, null);
            } catch (RuntimeException e) {
                queue.mDelivery.postError(request, new NetworkError(e));
            }
        }
    }
}
