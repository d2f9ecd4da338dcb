package com.obvadex.ads.mediation.v2.network.interceptor;

import com.obvadex.ads.mediation.v2.network.NetworkResponse;
import com.obvadex.ads.mediation.v2.network.toolbox.Request;

/**
 * Runs once per request before it is sent, and once over its response before it is parsed.
 */
public interface InfinitiesInterceptor {

    Request request(Request request);

    NetworkResponse response(NetworkResponse response);
}
