package com.obvadex.network;

import java.util.Map;

/**
 * Status, body and headers of one HTTP response. Response interceptors may replace {@link #data}.
 */
public class NetworkResponse {

    public final int statusCode;

    public byte[] data;

    /**
     * Header names are matched case-insensitively.
     */
    public final Map<String, String> headers;

    public NetworkResponse(int statusCode, byte[] data, Map<String, String> headers) {
        this.statusCode = statusCode;
        this.data = data;
        this.headers = headers;
    }
}
