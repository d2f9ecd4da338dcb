package com.obvadex.network.interceptor;

import com.obvadex.network.NetworkResponse;
import com.obvadex.network.toolbox.InfinitiesRequest;

/**
 * Runs once per request before it is sent, and once over its response before it is parsed.
 */
public interface InfinitiesInterceptor {

    InfinitiesRequest request(InfinitiesRequest request);

    NetworkResponse response(NetworkResponse response);
}
