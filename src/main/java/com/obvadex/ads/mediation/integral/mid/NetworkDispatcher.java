package com.obvadex.ads.mediation.integral.mid;

/**
 * Runs the requests of the network queue one after another: performs each through the Network,
 * parses the answer, stores it in the cache when the request allows, and delivers the result or
 * the error.
 */
public class NetworkDispatcher implements Runnable {
    public final IntegralRequestQueue queue;

    public NetworkDispatcher(IntegralRequestQueue queue) {
        this.queue = queue;
    }

    @Override
    public void run() {
        while (true) {
            Request<?> request;
            try {
                request = queue.mNetworkQueue.take();
            } catch (InterruptedException e) {
                return;
            }
            try {
                request.addMarker("network-queue-take");
                NetworkResponse networkResponse = queue.mNetwork.performRequest(request);
                IntegralResponse<?> response = request.parseNetworkResponse(networkResponse);
                if (request.shouldCache && response.cacheEntry != null) {
                    queue.mCache.put(request.url, response.cacheEntry);
                }
                queue.mDelivery.postResponse(request, response, null);
            } catch (NetworkError error) {
                queue.mDelivery.postError(request, error);
            } catch (RuntimeException e) {
                queue.mDelivery.postError(request, new NetworkError(e));
            }
        }
    }
}
