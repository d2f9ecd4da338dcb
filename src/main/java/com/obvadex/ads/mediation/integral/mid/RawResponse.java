package com.obvadex.ads.mediation.integral.mid;

/**
 * Status and body of an HTTP answer.
 */
public class RawResponse {
    public final int statusCode;
    public final byte[] data;

    public RawResponse(int statusCode, byte[] data) {
        this.statusCode = statusCode;
        this.data = data;
    }
}
