package com.obvadex.network.error;

import com.obvadex.network.NetworkResponse;

/**
 * A failed request: a transport failure (the cause) or an HTTP status outside 2xx (the response).
 */
public class InfinitiesError extends Exception {

    public final NetworkResponse networkResponse;

    public InfinitiesError(Throwable cause) {
        super(cause);
        networkResponse = null;
    }

    public InfinitiesError(NetworkResponse response) {
        super("HTTP " + response.statusCode);
        networkResponse = response;
    }

    /**
     * @return the HTTP status, or -1 when no response arrived
     */
    public int getStatusCode() {
        return networkResponse == null ? -1 : networkResponse.statusCode;
    }
}
