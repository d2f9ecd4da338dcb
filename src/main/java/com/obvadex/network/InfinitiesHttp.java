/*
 * Requests reach four daemon threads through one shared queue in taskHolder: execute adds to it
 * and each thread's takeRequests loop takes from it and calls perform. perform applies
 * interceptors, builds one okhttp Request with toHttpRequest and loops over attempts until it
 * delivers once. Every outcome, whether success, HTTP error, transport error or runtime failure,
 * leaves through deliver or onDeliveryThread. Those post to the main Handler or run inline on the
 * network thread, depending on the request's isRunMainUiThread.
 */
package com.obvadex.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.obvadex.network.download.InfinitiesDownload;
import com.obvadex.network.error.InfinitiesError;
import com.obvadex.network.interceptor.InfinitiesInterceptor;
import com.obvadex.network.toolbox.InfinitiesRequest;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.BufferedSource;
import sdk.network.request.core.dispatch.ResultBox;
import sdk.network.request.core.dispatch.ResultDispatcher;
import sdk.network.request.core.queue.TaskHolder;

/**
 * Runs InfinitiesBaseRequests over okhttp on a small pool of network threads. Per request: the
 * interceptors run once, the request is sent (and sent again up to retryTimes more times when the
 * transport fails), a 2xx response goes through the interceptors' response() and
 * parseNetworkResponse to deliverResponse, anything else to deliverError. A streamed request
 * (flowResponse) answered with a 2xx body that is not application/json gets each line of that
 * body, then the end, through deliverFlowResponse instead (never retried once it has begun).
 * Delivery is on the main thread when the request asks for it.
 */
public class InfinitiesHttp {

    private static final String TAG = "InfinitiesHttp";
    /**
     * All threads take from the same queue, so at most four requests are in flight at once.
     */
    private static final int NETWORK_THREADS = 4;

    public static class Builder {
        private long connectTimeoutMs = 10_000;
        private long readTimeoutMs = 10_000;
        /**
         * Defaults to 0, which means a single send; 2 allows three sends in total.
         */
        private int retryTimes;
        private boolean openLog;

        public Builder connectTimeout(long timeout, TimeUnit unit) {
            connectTimeoutMs = unit.toMillis(timeout);
            return this;
        }

        public Builder readTimeout(long timeout, TimeUnit unit) {
            readTimeoutMs = unit.toMillis(timeout);
            return this;
        }

        public Builder setRetryTimes(int retryTimes) {
            this.retryTimes = retryTimes;
            return this;
        }

        public Builder openLog(boolean openLog) {
            this.openLog = openLog;
            return this;
        }

        public InfinitiesHttp build() {
            return new InfinitiesHttp(this);
        }
    }

    private final OkHttpClient client;
    private final int retryTimes;
    private final boolean openLog;
    private final TaskHolder taskHolder = new TaskHolder();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private InfinitiesHttp(Builder builder) {
        // okhttp's own retry on connection failure is off, so retries are counted only by
        // perform's attempt loop.
        client = new OkHttpClient.Builder()
                .connectTimeout(builder.connectTimeoutMs, TimeUnit.MILLISECONDS)
                .readTimeout(builder.readTimeoutMs, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(false)
                .build();
        retryTimes = builder.retryTimes;
        openLog = builder.openLog;
        // Threads start in the constructor, so a built instance is already taking requests; as
        // daemons they do not keep the process alive.
        for (int i = 0; i < NETWORK_THREADS; i++) {
            Thread thread = new Thread(this::takeRequests, TAG + "-" + i);
            thread.setDaemon(true);
            thread.start();
        }
    }

    /**
     * Downloads url to a file; see InfinitiesDownload.
     */
    public static InfinitiesDownload createDownload(Context context, String url) {
        return new InfinitiesDownload(context, url);
    }

    /**
     * Queues the request; it runs on a network thread.
     */
    public void execute(InfinitiesBaseRequest<?> request) {
        taskHolder.queue.add(request);
    }

    private void takeRequests() {
        while (true) {
            InfinitiesBaseRequest<?> request;
            try {
                // Blocks until a request is queued; an interrupt ends this thread's loop for good.
                request = taskHolder.queue.take();
            } catch (InterruptedException e) {
                return;
            }
            try {
                perform(request);
            } catch (RuntimeException e) {
                // A RuntimeException from interceptors, body building or parsing becomes an error
                // delivery, so the thread survives to take the next request.
                deliver(request, Response.error(new InfinitiesError(e)));
            }
        }
    }

    private void perform(InfinitiesBaseRequest<?> request) {
        if (request.isCanceled()) {
            // A request canceled before it is taken gets no delivery at all.
            return;
        }
        if (request.interceptors != null && request instanceof InfinitiesRequest) {
            for (InfinitiesInterceptor interceptor : request.interceptors) {
                // Each interceptor may return a replacement request that the next one sees; this
                // pass runs only for InfinitiesRequest, while the response pass below runs for any
                // request.
                request = interceptor.request((InfinitiesRequest) request);
            }
        }
        // Built once, so every retry sends the identical request.
        Request httpRequest = toHttpRequest(request);
        for (int attempt = 0; ; attempt++) {
            // try-with-resources closes the response after each attempt, including after a stream
            // has finished.
            try (okhttp3.Response response = client.newCall(httpRequest).execute()) {
                if (openLog) {
                    Log.d(TAG, httpRequest.method() + " " + httpRequest.url() + " -> " + response.code());
                }
                if (request.flowResponse && response.isSuccessful() && !isJson(response)) {
                    stream(request, response.body().source());
                    return;
                }
                // An IOException while reading the body here is also caught below and retried.
                NetworkResponse networkResponse = new NetworkResponse(response.code(),
                        response.body().bytes(), toMap(response.headers()));
                // Non-2xx statuses are never retried and skip the interceptors' response pass.
                if (!response.isSuccessful()) {
                    deliver(request, Response.error(new InfinitiesError(networkResponse)));
                    return;
                }
                if (request.interceptors != null) {
                    for (InfinitiesInterceptor interceptor : request.interceptors) {
                        networkResponse = interceptor.response(networkResponse);
                    }
                }
                deliver(request, request.parseNetworkResponse(networkResponse));
                return;
            } catch (IOException e) {
                // attempt starts at 0: with retryTimes 2, failures on attempts 0 and 1 retry and a
                // failure on attempt 2 is delivered. A request canceled midway stops retrying but
                // still gets the error.
                if (attempt >= retryTimes || request.isCanceled()) {
                    deliver(request, Response.error(new InfinitiesError(e)));
                    return;
                }
                if (openLog) {
                    Log.d(TAG, "retry " + (attempt + 1) + " " + httpRequest.url() + ": " + e);
                }
            }
        }
    }

    private Request toHttpRequest(InfinitiesBaseRequest<?> request) {
        Headers.Builder headers = new Headers.Builder();
        for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
            if (header.getValue() != null) {
                // Headers with null values are dropped; addUnsafeNonAscii lets non-ASCII values
                // through.
                headers.addUnsafeNonAscii(header.getKey(), header.getValue());
            }
        }
        byte[] body = request.getBody();
        RequestBody requestBody = null;
        // POST and PUT always carry a body, empty when getBody is null; DELETE carries one only
        // when getBody returns bytes.
        if (body != null || request.getMethod() == 1 || request.getMethod() == 2) {
            requestBody = RequestBody.create(body == null ? new byte[0] : body,
                    MediaType.parse(request.getBodyContentType()));
        }
        String method;
        switch (request.getMethod()) {
            case 1:
                method = "POST";
                break;
            case 2:
                method = "PUT";
                break;
            case 3:
                method = "DELETE";
                break;
            default:
                // Any unknown method code is sent as GET too, and the body is dropped because
                // okhttp rejects a GET with a body.
                method = "GET";
                requestBody = null;
        }
        return new Request.Builder().url(request.getUrl()).headers(headers.build())
                .method(method, requestBody).build();
    }

    /**
     * Hands each line to deliverFlowResponse, then the end; a transport failure midway goes to
     * deliverError instead of the end.
     */
    @SuppressWarnings("unchecked")
    private void stream(InfinitiesBaseRequest<?> request, BufferedSource source) {
        // Assumes that a request which streams is typed on String, since each line is passed as a
        // String.
        InfinitiesBaseRequest<String> flowRequest = (InfinitiesBaseRequest<String>) request;
        try {
            String line;
            // Cancel is checked before each line; a cancel midway stops reading, but the end is
            // still delivered below.
            while (!request.isCanceled() && (line = source.readUtf8Line()) != null) {
                // Copied into a fresh variable because the lambda needs an effectively final
                // value.
                String chunk = line;
                onDeliveryThread(request, () -> flowRequest.deliverFlowResponse(chunk, false));
            }
        } catch (IOException e) {
            // A failure midway is handled here, not in perform, so a stream that has begun is
            // never retried and gets no end.
            deliver(request, Response.error(new InfinitiesError(e)));
            return;
        }
        onDeliveryThread(request, () -> flowRequest.deliverFlowResponse(null, true));
    }

    /**
     * A streamed request answered with a JSON body (an error envelope) is handled as a plain one.
     */
    private static boolean isJson(okhttp3.Response response) {
        MediaType type = response.body().contentType();
        // Only the exact subtype "json" matches; for example, application/problem+json has subtype
        // problem+json and would be streamed.
        return type != null && "json".equals(type.subtype());
    }

    private void deliver(InfinitiesBaseRequest<?> request, Response<?> response) {
        ResultBox box = new ResultBox(request, response, null);
        // The dispatch runs on the delivery thread, so callbacks see the same thread as the
        // stream's chunks.
        onDeliveryThread(request, () -> ResultDispatcher.dispatch(box));
    }

    private void onDeliveryThread(InfinitiesBaseRequest<?> request, Runnable runnable) {
        if (request.isRunMainUiThread) {
            mainHandler.post(runnable);
        } else {
            // Runs synchronously, so the network thread is blocked until the callback returns.
            runnable.run();
        }
    }

    private static Map<String, String> toMap(Headers headers) {
        // Case-insensitive, so a lookup of "content-type" finds "Content-Type".
        Map<String, String> map = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (String name : headers.names()) {
            // okhttp's get returns the last value, so only one value of a repeated header is kept.
            map.put(name, headers.get(name));
        }
        return map;
    }
}
