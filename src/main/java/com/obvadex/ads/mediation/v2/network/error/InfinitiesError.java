package com.obvadex.ads.mediation.v2.network.error;

/**
 * The ad client's form of a failed request of the app network layer, which it wraps.
 */
public class InfinitiesError extends com.obvadex.network.error.InfinitiesError {

    public InfinitiesError(com.obvadex.network.error.InfinitiesError error) {
        super(error);
    }

    /**
     * The wrapped error's message, e.g. "HTTP 500" or the transport failure.
     */
    @Override
    public String getMessage() {
        return getCause().getMessage();
    }
}
