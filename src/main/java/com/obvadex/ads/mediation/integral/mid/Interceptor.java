package com.obvadex.ads.mediation.integral.mid;

/**
 * Sees each answer of the request it is attached to, before the answer is parsed.
 */
public interface Interceptor {
    void intercept(Request<?> request, NetworkResponse response);
}
