package com.obvadex.network;

import com.obvadex.network.error.InfinitiesError;

import vendor.network.http.core.parser.HttpHeaderParser;

/**
 * A parsed result or an error, as produced by InfinitiesBaseRequest.parseNetworkResponse.
 */
public class Response<T> {

    /**
     * Receives the outcome of a request; streamed requests also get each chunk and the end.
     */
    public interface Listener<T> {
        void onSuccess(T response);

        void onError(InfinitiesError error);

        default void onFlow(int implicitId, T chunk) {
        }

        default void onFlowCompleted(int implicitId) {
        }
    }

    public final T result;

    public final HttpHeaderParser.Entry cacheEntry;

    public final InfinitiesError error;

    private Response(T result, HttpHeaderParser.Entry cacheEntry, InfinitiesError error) {
        this.result = result;
        this.cacheEntry = cacheEntry;
        this.error = error;
    }

    public static <T> Response<T> success(T result, HttpHeaderParser.Entry cacheEntry) {
        return new Response<>(result, cacheEntry, null);
    }

    public static <T> Response<T> error(InfinitiesError error) {
        return new Response<>(null, null, error);
    }

    public boolean isSuccess() {
        return error == null;
    }
}
