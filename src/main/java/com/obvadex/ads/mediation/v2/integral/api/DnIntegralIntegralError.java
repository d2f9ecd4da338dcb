package com.obvadex.ads.mediation.v2.integral.api;

/**
 * Why the task list could not be had: 0 before init, the HTTP status of a failed answer, -1 for a
 * transport failure or an unreadable answer, else the server's code.
 */
public class DnIntegralIntegralError {
    public final int code;
    public final String message;

    public DnIntegralIntegralError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
