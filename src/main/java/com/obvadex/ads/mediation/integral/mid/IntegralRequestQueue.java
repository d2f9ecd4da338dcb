/*
 * Holds the parts of a request pipeline: two priority queues for cache and network work, a set of
 * live requests, an atomic sequence counter, and the cache, network and delivery objects. It also
 * keeps a dispatcher array and a list of finish listeners. finish hands a finished request and its
 * int code to every listener in turn.
 */
package com.obvadex.ads.mediation.integral.mid;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class IntegralRequestQueue {
    public final AtomicInteger mSequenceGenerator = new AtomicInteger();
    public final Set<Request<?>> mCurrentRequests = new HashSet<>();
    public final PriorityBlockingQueue<Request<?>> mCacheQueue = new PriorityBlockingQueue<>();
    public final PriorityBlockingQueue<Request<?>> mNetworkQueue = new PriorityBlockingQueue<>();
    public final Cache mCache;
    public final ResponseDelivery mDelivery;
    public final Network mNetwork;
    public final NetworkDispatcher[] mNetworkDispatchers;
    public final List<RequestFinishedListener> mFinishedListeners = new ArrayList<>();
    public CacheDispatcher mCacheDispatcher;

    public interface RequestFinishedListener {
        void onRequestFinished(Request<?> request, int i);
    }

    public IntegralRequestQueue(Cache cache, Network network, int i, ResponseDelivery responseDelivery) {
        this.mCache = cache;
        this.mNetwork = network;
        // The array gets one slot per requested dispatcher, but every slot stays null until
        // something fills it.
        this.mNetworkDispatchers = new NetworkDispatcher[i];
        this.mDelivery = responseDelivery;
    }

    public void finish(Request<?> request, int i) {
        // Code that adds or removes listeners must lock this same list. A listener that changes
        // the list from inside its callback would break the iteration with
        // ConcurrentModificationException.
        synchronized (this.mFinishedListeners) {
            for (RequestFinishedListener onRequestFinished : this.mFinishedListeners) {
                onRequestFinished.onRequestFinished(request, i);
            }
        }
    }
}
