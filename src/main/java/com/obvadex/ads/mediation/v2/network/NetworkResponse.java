package com.obvadex.ads.mediation.v2.network;

import java.util.Map;

/**
 * The ad client's name for the app network layer's response; interceptors may replace data.
 */
public class NetworkResponse extends com.obvadex.network.NetworkResponse {

    public NetworkResponse(int statusCode, byte[] data, Map<String, String> headers) {
        super(statusCode, data, headers);
    }
}
