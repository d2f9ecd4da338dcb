package com.obvadex.ads.mediation.integral.mid;

/**
 * Hands a request its parsed result or its error.
 */
public interface ResponseDelivery {
    /**
     * runnable, when not null, runs after the result has been delivered.
     */
    void postResponse(IntegralRequest<?> request, IntegralResponse<?> response, Runnable runnable);

    void postError(IntegralRequest<?> request, NetworkError networkError);
}
