package com.obvadex.ads.mediation.integral.mid;

import java.util.List;
import java.util.Map;

/**
 * An HTTP answer with its headers: {@link #headers} holds the last value of each name (matched
 * case-insensitively), {@link #allHeaders} every value.
 */
public class NetworkResponse extends RawResponse {
    public final Map<String, String> headers;
    public final Map<String, List<String>> allHeaders;

    public NetworkResponse(int statusCode, byte[] data, Map<String, String> headers,
                           Map<String, List<String>> allHeaders) {
        super(statusCode, data);
        this.headers = headers;
        this.allHeaders = allHeaders;
    }
}
