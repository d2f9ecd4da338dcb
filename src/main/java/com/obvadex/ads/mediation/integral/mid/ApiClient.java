/*
 * Sends JSON request bodies through one shared, lazily built HttpClient. sendRequest builds a
 * StringRequest with caching off and adds a DebugInterceptor when ConfigHolder.enabled is false.
 * It then wraps the caller's listener so that a null listener is tolerated, and queues the request
 * on getClient(). ApiClientHolder holds the single instance that callers share.
 */
package com.obvadex.ads.mediation.integral.mid;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class ApiClient {
    public HttpClient client;

    /**
     * The client is built on the first call with 10-second connect and read timeouts, one retry,
     * one thread and retry-on-failure off; later calls return that same object.
     */
    public final HttpClient getClient() {
        if (client == null) {
            HttpClient.Builder builder = new HttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            builder.connectTimeout = Utils.checkDuration("timeout", 10L, unit);
            builder.readTimeout = Utils.checkDuration("timeout", 10L, unit);
            builder.maxRetries = 1;
            builder.threadCount = 1;
            builder.retryOnFailure = false;
            client = new HttpClient(builder);
        }
        return client;
    }

    public void sendRequest(String url, String body, IntegralResponse.ResponseListener<String> listener) {
        // Method code 1 is passed through with the URL; turning caching off makes every call go to
        // the network instead of reusing a stored entry.
        StringRequest.RequestBuilder builder = new StringRequest.RequestBuilder(1, url);
        builder.shouldCache = false;
        builder.body = body;
        if (!ConfigHolder.enabled) {
            DebugInterceptor interceptor = new DebugInterceptor();
            // The interceptor list is created only when it is missing, so any interceptors already
            // on the builder stay in place.
            if (builder.interceptors == null) {
                builder.interceptors = new ArrayList<>();
            }
            builder.interceptors.add(interceptor);
        }
        StringRequest request = new StringRequest(builder);
        // The wrapper adapts the raw-typed request callback to the caller's String listener and
        // drops results when no listener was given.
        request.listener = new IntegralResponse.ResponseListener() {
            @Override
            public void onSuccess(Object r) {
                if (listener != null) {
                    listener.onSuccess((String) r);
                }
            }

            @Override
            public void onError(NetworkError error) {
                if (listener != null) {
                    listener.onError(error);
                }
            }
        };
        getClient().add(request);
    }


    public static final class ApiClientHolder {
        public static final ApiClient instance = new ApiClient();
    }
}
