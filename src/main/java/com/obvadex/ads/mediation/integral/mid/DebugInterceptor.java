package com.obvadex.ads.mediation.integral.mid;

import android.util.Log;

/**
 * Writes each request's URL and answer status to the log.
 */
public class DebugInterceptor implements Interceptor {
    @Override
    public void intercept(Request<?> request, NetworkResponse response) {
        Log.d(ConfigHolder.logTag, request.url + " -> " + response.statusCode);
    }
}
