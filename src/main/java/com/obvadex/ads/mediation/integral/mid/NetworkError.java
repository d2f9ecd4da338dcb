/*
 * Exception for a failed network call that may carry the raw response. When a response is present,
 * its body bytes, decoded with the platform default charset, become the message.
 */
package com.obvadex.ads.mediation.integral.mid;

import androidx.annotation.Nullable;

public class NetworkError extends Exception {
    public final RawResponse networkResponse;

    public NetworkError() {
        this.networkResponse = null;
    }

    public NetworkError(RawResponse response) {
        this.networkResponse = response;
    }

    /**
     * Wrapping a cause makes super.getMessage() return the cause's toString() when no response is
     * attached.
     */
    public NetworkError(Throwable th) {
        super(th);
        this.networkResponse = null;
    }

    @Override
    @Nullable
    public String getMessage() {
        RawResponse response = this.networkResponse;
        // the message is the raw response body when a response is attached
        return response != null ? new String(response.data) : super.getMessage();
    }
}
